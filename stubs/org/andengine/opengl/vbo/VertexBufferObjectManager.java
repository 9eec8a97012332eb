// Plain stand-in for AndEngine (GLES2 API): nothing to manage without rendering.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
