// Stand-in for AndEngine (stubs/): the engine's texture manager; textures need no upload here.
package org.andengine.opengl.texture;

public class TextureManager {
}
