// AndEngine stand-in: no GL, no drawing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
