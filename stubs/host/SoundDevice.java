// Stand-in for the sound device: Robolectric's media player plays only what it has been told
// about, so every sound resource is made known to it as a clip that is ready at once. The clip is
// as long as the player can count (about 24 days), so no session reaches the end of the looping
// background track: at each loop's end Robolectric's player doubles its pending playback events,
// and a short clip would flood the main looper within seconds.
package host;

import org.robolectric.shadows.ShadowMediaPlayer;

public final class SoundDevice {
	private SoundDevice() {
	}

	public static void install() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
	}
}
