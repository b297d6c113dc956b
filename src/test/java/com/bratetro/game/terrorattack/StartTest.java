/*
 * Checks what launch sets up: the views, the renderer, every texture, the logo and ad screens, the
 * in-house ad served over HTTP or bundled, the AdView refresh and visibility for each screen, and
 * the analytics calls logged on start and stop.
 */
package com.bratetro.game.terrorattack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import host.AdServer;

/** Launch, the in-house ad, the ad banners and the analytics session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void launchBuildsEveryTextureAndShowsTheLogoThenTheAd() throws Exception {
		Game g = new Game();
		View view = g.start.findViewById(R.id.vortexview);
		assertSame(g.renderer(), ((VortexView) view).mRenderer);
		assertSame(g.start.findViewById(R.id.addgame2), g.start.adView.getParent());
		assertSame(g.start.findViewById(R.id.addgameRect), g.start.adViewRect.getParent());
		// A missing asset is logged with a message that starts with "!!!!", and no such entry may
		// appear.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.tag + " is missing", item.msg.startsWith("!!!!"));
		// Every SimplePlane field outside the listed names must be loaded, and so must each
		// element of a SimplePlane array, nested ones included.
		for (Field f : GameRenderer.class.getDeclaredFields())
			if (f.getType().getName().contains("SimplePlane") && !f.getName().matches("logo|menu|splash|adPlane|bgPlane|img_back"))
				assertFilled(f.getName(), f.get(g.renderer()));
		// After 81 frames the logo (0) still shows, and the 82nd frame moves on to the ad screen
		// (10).
		g.frames(81);
		assertEquals(0, M.GameScreen);
		g.frames(1);
		assertEquals(10, M.GameScreen);
	}

	private static void assertFilled(String name, Object value) {
		assertNotNull(name, value);
		if (value.getClass().isArray())
			for (int i = 0; i < Array.getLength(value); i++)
				assertFilled(name + "[" + i + "]", Array.get(value, i));
	}

	/** Serves the given lines as GooglePlayURL.txt, a full-screen ads2.jpg and a small ads.jpg. */
	private AdServer server(String lines) throws Exception {
		File dir = tmp.newFolder();
		Files.writeString(dir.toPath().resolve("GooglePlayURL.txt"), lines);
		// The image names the game requests are ads2.jpg and ads.jpg, and the second text file
		// holds a different link.
		Files.writeString(dir.toPath().resolve("googleplayurl2.txt"), "market://two\ncom.other\n");
		Files.copy(Path.of("stubs/ads/ads2.jpg"), dir.toPath().resolve("ads2.jpg"));
		Files.copy(Path.of("src/main/assets/skip.png"), dir.toPath().resolve("ads.jpg"), StandardCopyOption.REPLACE_EXISTING);
		return AdServer.start(dir);
	}

	@Test
	public void theAdServersPackageLinePicksTheImageAndTheTapOpensItsStoreLink() throws Exception {
		// Its first line is a store link and its second a package name. This game's package gives
		// the full-size image (width 1), and another package gives the small one (40/480). A tap
		// opens the link from googleplayurl2.txt and stays on 10.
		AdServer ads = server("market://one\ncom.bratetro.game.terrorattack\n");
		try {
			Game g = new Game();
			assertEquals(1f, g.renderer().mTexAdd.width(), 0.001f);
			M.GameScreen = 10;
			g.tap(0, 0);
			Intent opened = shadowOf(g.start).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals("market://two", opened.getDataString());
			assertEquals(10, M.GameScreen);
			// The skip button goes on to the splash (9).
			g.tap(0.8f, -0.85f);
			assertEquals(9, M.GameScreen);
		} finally {
			ads.stop();
		}
		ads = server("market://one\ncom.other\n");
		try {
			assertEquals(40 / 480f, new Game().renderer().mTexAdd.width(), 0.001f);
		} finally {
			ads.stop();
		}
	}

	@Test
	public void anUnreachableAdServerFallsBackToTheBundledAdAndStore() throws Exception {
		// The socket's port is freed and then used as the HTTP proxy, so every request fails. The
		// game then uses its bundled full-size ad and its built-in store link.
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + closed);
		try {
			Game g = new Game();
			assertEquals(1f, g.renderer().mTexAdd.width(), 0.001f);
			M.GameScreen = 10;
			g.tap(0, 0);
			assertEquals("https://play.google.com/store/apps/details?id=com.bratetro.game.jellybellyblast",
					shadowOf(g.start).getNextStartedActivity().getDataString());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/**
	 * An AdView that counts loadAd calls instead of loading.
	 */
	static class CountedAd extends AdView {
		int loads;

		CountedAd(Start start) {
			super(start);
		}

		@Override
		public void loadAd(AdRequest request) {
			loads++;
		}
	}

	@Test
	public void adsRefreshEveryTenSecondsShowPerScreenAndGoWithTheActivity() throws Exception {
		Game g = new Game();
		// The counters go in after half a second, and the next ten seconds hold exactly one
		// refresh of each view.
		g.waitSeconds(0.5);
		CountedAd banner = new CountedAd(g.start), rect = new CountedAd(g.start);
		g.start.adView = banner;
		g.start.adViewRect = rect;
		g.waitSeconds(10);
		assertEquals(1, banner.loads);
		assertEquals(1, rect.loads);
		g.startLevel(1);
		// Each check uses the screen after the frame, which may have moved on. The banner shows on
		// the listed screens and the rectangle on 4, 5 and 18.
		for (int screen : new int[] { 1, 2, 3, 4, 5, 7, 9, 10, 11, 12, 18, 20, 25 }) {
			M.GameScreen = screen;
			g.frames(1);
			assertEquals("banner on " + screen, List.of(1, 2, 3, 7, 11, 12, 17, 20, 25).contains(M.GameScreen),
					banner.getVisibility() == View.VISIBLE);
			assertEquals("rectangle on " + screen, List.of(4, 5, 18).contains(M.GameScreen),
					rect.getVisibility() == View.VISIBLE);
		}
		g.pause();
		g.controller.stop().destroy();
		// Destroying the activity destroys both views, which makes two log entries.
		assertEquals(2, ShadowLog.getLogsForTag("AdView").stream().filter(l -> l.msg.startsWith("destroy")).count());
	}

	@Test
	public void analyticsSessionAndTimedEventOpenOnStartAndCloseOnStop() {
		Game g = new Game();
		g.pause();
		g.controller.stop();
		List<String> calls = ShadowLog.getLogsForTag("PGAgent").stream().map(l -> l.msg).toList();
		// Start opens the session and a timed event, and stop closes them in this order.
		assertEquals(List.of("startSession Start", "logEvent Game Started {Activity=TimerActivity} timed",
				"endSession Start", "endTimedEvent Game Started"), calls);
	}
}
