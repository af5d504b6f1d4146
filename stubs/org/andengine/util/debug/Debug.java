// Stand-in for AndEngine (stubs/): writes errors to Android's log.
package org.andengine.util.debug;

import android.util.Log;

/**
 * Always logs; in AndEngine, logging depends on its set debug level.
 */
public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(final String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(final String pTag, final String pMessage) {
		Log.e(pTag, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, pThrowable.toString(), pThrowable);
	}
}
