// Plain stand-in for AndEngine (GLES2 API).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
