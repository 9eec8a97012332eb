// Plain stand-in for AndEngine (GLES2 API): logs errors.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
