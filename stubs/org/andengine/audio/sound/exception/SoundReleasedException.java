// Stand-in for AndEngine (stubs/): thrown when a released sound is played.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
