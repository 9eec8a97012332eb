// Plain stand-in for AndEngine (GLES2 API): with no GL surface, nothing is reported to it.
package org.andengine.opengl.view;

public interface IRendererListener {
}
