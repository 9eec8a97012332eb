// Plain stand-in for AndEngine (GLES2 API): the Engine stretches the camera over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
