// Stand-in for AndEngine (stubs/): the shader a sprite may be given; nothing is drawn.
package org.andengine.opengl.shader;

public class PositionTextureCoordinatesShaderProgram {
	private static final PositionTextureCoordinatesShaderProgram INSTANCE = new PositionTextureCoordinatesShaderProgram();

	public static PositionTextureCoordinatesShaderProgram getInstance() {
		return INSTANCE;
	}
}
