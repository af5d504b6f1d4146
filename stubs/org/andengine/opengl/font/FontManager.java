// Stand-in for AndEngine (stubs/): the engine's font manager; fonts need no upload here.
package org.andengine.opengl.font;

public class FontManager {
}
