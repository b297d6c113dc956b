// Stand-in for the sound device: Robolectric's media player plays only what it has been told
// about, so every sound resource is made known to it as a one-second clip, ready at once.
package host;

import org.robolectric.shadows.ShadowMediaPlayer;

public final class SoundDevice {
	private SoundDevice() {
	}

	public static void install() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
}
