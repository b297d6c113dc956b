/*
 * Drives the menus by taps and keys on a Game and checks M.GameScreen after each step, along with
 * the sounds played, the dialogs shown and what the next frame draws. Taps are points of the -1..1
 * world, which Game turns into screen pixels. Most checks set M.GameScreen first, because a tap
 * changes it.
 */
package com.bratetro.game.terrorattack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Splash, menus, gun and level selection, and the back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void splashTouchGoesToTheMenuWithAClick() {
		Game g = new Game();
		M.GameScreen = 9;
		g.tap(0, 0);
		assertEquals(1, M.GameScreen);
		assertTrue(shadowOf(M.mSoundPool).wasResourcePlayed(R.drawable.click));
	}

	@Test
	public void mainMenuLeadsToEachScreenAndQuitAsksFirst() {
		Game g = new Game();
		// Three menu rows, from the top down. Each tap starts again from screen 1 because the tap
		// before moved away from it.
		float[] rows = { 0.45f, 0.14f, -0.17f };
		int[] to = { 25, 20, 12 };
		for (int i = 0; i < rows.length; i++) {
			M.GameScreen = 1;
			g.tap(0.41f, rows[i]);
			assertEquals(to[i], M.GameScreen);
		}
		M.GameScreen = 1;
		g.tap(0.41f, -0.48f);
		// The lowest row does not quit at once. Later closes the dialog and stays on 1, and Now
		// finishes the activity.
		assertEquals("Do you want to quit the game?", shadowOf(g.dialog()).getTitle());
		g.dialog("Later");
		assertNull(g.dialog());
		assertEquals(1, M.GameScreen);
		assertFalse(g.start.isFinishing());
		g.tap(0.41f, -0.48f);
		g.dialog("Now");
		assertTrue(g.start.isFinishing());
	}

	@Test
	public void optionsLeadToHelpAndAboutAndBack() {
		Game g = new Game();
		M.GameScreen = 20;
		g.tap(0.41f, -0.08f);
		assertEquals(2, M.GameScreen);
		g.tap(0.88f, -0.8f);
		assertEquals(20, M.GameScreen);
		g.tap(0.41f, -0.37f);
		assertEquals(11, M.GameScreen);
		g.tap(0.88f, -0.8f);
		assertEquals(20, M.GameScreen);
		g.tap(0.88f, -0.87f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void gunArrowsCycleBothWaysAndTheChosenGunIsDrawnInPlay() {
		Game g = new Game();
		M.GameScreen = 25;
		// From gun 0, the left arrow steps down and wraps 0 to 2, which gives 2, 1, 0, 2. The
		// right arrow then wraps 2 to 0 and goes on to 1.
		int[] guns = { 2, 1, 0, 2 };
		for (int gun : guns) {
			g.tap(-0.11f, -0.225f);
			assertEquals(gun, g.root().gunNo);
		}
		g.tap(0.92f, -0.225f);
		assertEquals(0, g.root().gunNo);
		g.tap(0.92f, -0.225f);
		assertEquals(1, g.root().gunNo);
		g.tap(0.402f, -0.325f);
		assertEquals(3, M.GameScreen);
		M.GameScreen = 25;
		g.tap(0.88f, -0.87f);
		assertEquals(1, M.GameScreen);
		g.startLevel(1);
		// Swapped in after the level starts, so the single next frame shows that only the image of
		// gun 1 is drawn.
		Game.Counted chosen = new Game.Counted(g.renderer().mImg_gun[1]);
		Game.Counted other = new Game.Counted(g.renderer().mImg_gun[0]);
		g.renderer().mImg_gun[1] = chosen;
		g.renderer().mImg_gun[0] = other;
		g.frames(1);
		assertEquals(1, chosen.drawn);
		assertEquals(0, other.drawn);
	}

	@Test
	public void levelSelectShowsUnlockedLevelsPagesWorldsAndStartsOnlyClearedOnes() {
		Game g = new Game();
		// UnLock 3 is saved before the first frame, so world 0 draws 3 unlocked tiles and 7 locked
		// ones.
		g.start.getSharedPreferences("X", 0).edit().putInt("UnLock", 3).commit();
		GameRenderer r = g.renderer();
		Game.Counted unlocked = new Game.Counted(r.mTexUnLock), locked = new Game.Counted(r.mTexLock);
		r.mTexUnLock = unlocked;
		r.mTexLock = locked;
		M.GameScreen = 3;
		g.frames(1);
		assertEquals(3, unlocked.drawn);
		assertEquals(7, locked.drawn);
		g.tap(-0.94f, -0.05f);
		assertEquals(0, r.WorldofLevels);
		// The right arrow stops at world 2, and the left tap before it stayed at 0.
		for (int world : new int[] { 1, 2, 2 }) {
			g.tap(0.94f, -0.05f);
			assertEquals(world, r.WorldofLevels);
		}
		// The counters are not reset, so a total still at 3 means world 2 drew no unlocked tile.
		g.frames(1);
		assertEquals(3, unlocked.drawn);
		g.tap(-0.94f, -0.05f);
		g.tap(-0.94f, -0.05f);
		g.tap(-0.29f, 0.38f);
		assertEquals("level 2 is not cleared yet", 3, M.GameScreen);
		g.tap(-0.65f, 0.38f);
		assertEquals(17, M.GameScreen);
		assertEquals(1, r.mLevel);
		assertEquals(1000, r.mTotalLengh);
		float low = 0;
		// The lowest mBack1X seen during the opening scroll of the 1000-long course is 480 - 1000
		// - 0.05 = -520.05, and the scroll ends back at 0.
		while (M.GameScreen == 17) {
			g.frames(1);
			low = Math.min(low, r.mBack1X);
		}
		assertEquals(7, M.GameScreen);
		assertEquals("the course scrolls to its far end", 480 - 1000 - 0.05f, low, 0.001f);
		assertEquals("and back to its start", 0f, r.mBack1X, 0f);
		M.GameScreen = 3;
		g.tap(0.88f, -0.87f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void backKeyFollowsTheScreenMap() {
		Game g = new Game();
		// Pairs of screen before and screen after back. Play (7) stays put, and pause (4) returns
		// to play. Music is started first, so each move to 1 shows that it stops the track.
		int[][] map = { { 2, 20 }, { 11, 20 }, { 3, 1 }, { 12, 1 }, { 17, 1 }, { 20, 1 }, { 4, 7 }, { 5, 3 }, { 6, 3 },
				{ 14, 3 }, { 15, 3 }, { 18, 3 }, { 7, 7 } };
		for (int[] m : map) {
			M.BGplay(g.start, R.drawable.bg2);
			M.GameScreen = m[0];
			g.key(KeyEvent.KEYCODE_BACK);
			assertEquals("back from " + m[0], m[1], M.GameScreen);
			if (m[1] == 1)
				assertNull("music stops going back from " + m[0], M.mBgPlayer);
		}
		// With no track playing, back from pause starts one.
		M.BgStop();
		M.GameScreen = 4;
		g.key(KeyEvent.KEYCODE_BACK);
		assertTrue(M.mBgPlayer.isPlaying());
		// Back on screens 0, 1 and 10 asks to quit instead of moving.
		for (int screen : new int[] { 0, 1, 10 }) {
			M.GameScreen = screen;
			g.key(KeyEvent.KEYCODE_BACK);
			assertEquals("Do you want to quit the game?", shadowOf(g.dialog()).getTitle());
			g.dialog("Later");
			assertEquals(screen, M.GameScreen);
		}
		// Any other key leaves screen 10 as it is and writes a log entry under this tag.
		g.key(KeyEvent.KEYCODE_POWER);
		assertEquals(10, M.GameScreen);
		assertFalse(ShadowLog.getLogsForTag("EEEEEEEEEE").isEmpty());
	}
}
