// Stand-in for AndEngine (stubs/): whether the engine keeps the screen on.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
