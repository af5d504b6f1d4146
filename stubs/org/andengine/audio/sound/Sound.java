// Stand-in for AndEngine (stubs/): a sound opened from an asset. There is no audio device here, so
// playing it is silent.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class Sound {
	public void play() throws SoundReleasedException {
	}
}
