// Stand-in for AndEngine (stubs/): keeps the master volume of sounds or music; nothing is played.
package org.andengine.audio;

public class BaseAudioManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() { return mMasterVolume; }

	/**
	 * Only stores the volume here; AndEngine also applies it to each managed sound or music.
	 */
	public void setMasterVolume(final float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
