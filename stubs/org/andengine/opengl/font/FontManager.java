// Plain stand-in for AndEngine (GLES2 API): nothing to manage without rendering.
package org.andengine.opengl.font;

public class FontManager {
}
