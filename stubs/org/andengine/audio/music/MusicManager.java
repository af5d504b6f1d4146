// Stand-in for AndEngine (stubs/): the engine's music manager, with its master volume.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
