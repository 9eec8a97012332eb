// Plain stand-in for AndEngine (GLES2 API): nothing to manage without rendering.
package org.andengine.opengl.texture;

public class TextureManager {
}
