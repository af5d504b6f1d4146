/*
 * Holds the game's two sound effects and the mute and volume state for sounds and music, and
 * pushes every change to AndEngine's sound and music managers. The static instance is built when
 * the class loads, and its constructor loads coin.ogg and jump.ogg from the sounds/ asset folder,
 * so ResourcesManager's activity must already be available at that point. The volume setters
 * remember a level, apply it and persist it in shared preferences. The mute setters drop the
 * master volume to zero or restore the remembered level.
 */
package com.melsavio.monkeyandlionrun.managers;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SFXManager {

	public static final float MAX_MUSIC_VOLUME = 1.0F;
	public static final float MAX_SOUND_VOLUME = 1.0F;
	private  static final SFXManager INSTANCE = new SFXManager();
	
	// music and sound
	private boolean mMusicMuted;
	private boolean mSoundsMuted;
	public float currentPlaySoundVolume;
	public float currentPlayMusicVolume;

	public static SFXManager getInstance(){
		return INSTANCE;
	}
	
	public SFXManager(){
		// Both base paths are set before any sound is created, so the bare file names below
		// resolve inside sounds/.
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");
				
		try
		{
			sound_coin = SoundFactory.createSoundFromAsset(ResourcesManager.getActivity().getSoundManager(), ResourcesManager.getActivity(), "coin.ogg");
			sound_jump = SoundFactory.createSoundFromAsset(ResourcesManager.getActivity().getSoundManager(), ResourcesManager.getActivity(), "jump.ogg");
			
		} catch (final IOException e)
		{
			// A failed load is only logged, and any sound field not yet assigned stays null.
			Debug.e(e);
		}
		
	}
	  
	public boolean isSoundMuted(){
		return getInstance().mSoundsMuted;
	}
	
	public boolean isMusicMuted(){
		return getInstance().mMusicMuted;
	}
	
	/**
	 * The level is remembered, applied as the master volume at once (even while muted) and stored
	 * under SOUNDS_VOLUME_PREFS; apply() writes the preference asynchronously.
	 */
	public void setSoundsVolumeWithPref(float pVolume){
		getInstance().currentPlaySoundVolume = pVolume;
		ResourcesManager.getActivity().getSoundManager().setMasterVolume(pVolume);
		ResourcesManager.getInstance().getSharedPreference().edit().putFloat(ResourcesManager.SOUNDS_VOLUME_PREFS, pVolume).apply();
	}
	
	public void setMusicsVolumeWithPref(float pVolume)
	{
		getInstance().currentPlayMusicVolume = pVolume;
		ResourcesManager.getActivity().getMusicManager().setMasterVolume(pVolume);
		ResourcesManager.getInstance().getSharedPreference().edit().putFloat(ResourcesManager.MUSICS_VOLUME_PREFS, pVolume).apply();
	}	
	
	/**
	 * Unmuting restores currentPlaySoundVolume, which defaults to 0.0, so it must be set first,
	 * for example through setCurrentSoundVolume, or the sound stays silent. Passing writePref as
	 * false applies a stored state without writing it back.
	 */
	public void setSoundsMuted(boolean isMuted, boolean writePref){
		getInstance().mSoundsMuted = isMuted;
		
		if (isMuted)
			ResourcesManager.getActivity().getSoundManager().setMasterVolume(0.0f);
		else
		{
			ResourcesManager.getActivity().getSoundManager().setMasterVolume(currentPlaySoundVolume);
		}
		if (writePref)
		{
			ResourcesManager.getInstance().getSharedPreference().edit().putBoolean(ResourcesManager.SOUNDS_MUTED, isMuted).apply();
		}
	}
	
	public void setMusicMuted(boolean isMuted, boolean writePref){
		getInstance().mMusicMuted = isMuted;
		
		if (isMuted)
			ResourcesManager.getActivity().getMusicManager().setMasterVolume(0.0f);
		else
			ResourcesManager.getActivity().getMusicManager().setMasterVolume(currentPlayMusicVolume);
		
		if (writePref)
		{
			ResourcesManager.getInstance().getSharedPreference().edit().putBoolean(ResourcesManager.MUSIC_MUTED, isMuted).apply();
		}
	}
	
	/**
	 * Only records the level that unmuting restores; unlike setSoundsVolumeWithPref it changes
	 * neither the engine volume nor the preferences.
	 */
	public void setCurrentSoundVolume(float pVolume){
		getInstance().currentPlaySoundVolume = pVolume;
	}
	
	public void setCurrentMusicVolume(float pVolume){
		getInstance().currentPlayMusicVolume = pVolume;
	}
	
	
	public Sound sound_coin;
	public Sound sound_jump;
}
