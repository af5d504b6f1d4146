// Stand-in for AndEngine (stubs/): the engine's sound manager, with its master volume.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
