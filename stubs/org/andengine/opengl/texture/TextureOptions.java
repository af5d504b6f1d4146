// Stand-in for AndEngine (stubs/): how a texture is filtered; textures only keep sizes here.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
