// Stand-in for AndEngine (stubs/): the vertex buffer manager that entities are given; nothing is drawn.
package org.andengine.opengl.vbo;

/**
 * Empty here; AndEngine's manages vertex buffers.
 */
public class VertexBufferObjectManager {
}
