/*
 * Checks the five sorted best scores and their keys in preferences "X", and that a game paused in
 * one activity comes back whole in a new one.
 */
package com.bratetro.game.terrorattack;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** High scores, and the game saved on pause and restored by a new activity. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@Test
	public void highScoresStaySortedAreSavedLoadedAndDrawn() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		// A score that rises within one game updates that game's entry: 300 and then 400 leave
		// only 400.
		for (int score : new int[] { 300, 400 }) {
			r.mScore = score;
			g.frames(1);
		}
		assertArrayEquals("one game, one entry", new int[] { 400, 0, 0, 0, 0 }, r.mHighScore);
		M.GameScreen = 5;
		// Retry from game over starts a new game, so 500 becomes a second entry above 400.
		g.tap(-0.9f, -0.85f);
		g.framesUntil(7, 400);
		r.mScore = 500;
		g.frames(1);
		assertArrayEquals(new int[] { 500, 400, 0, 0, 0 }, r.mHighScore);
		SharedPreferences x = g.start.getSharedPreferences("X", 0);
		assertEquals(500, x.getInt("mHighScore0", 0));
		assertEquals(400, x.getInt("mHighScore1", 0));
		// The new activity loads the scores, and screen 12 draws the digit 5 once, for 500.
		g.restart();
		r = g.renderer();
		assertArrayEquals(new int[] { 500, 400, 0, 0, 0 }, r.mHighScore);
		Game.Counted five = new Game.Counted(r.mTex_LevFont[5]);
		r.mTex_LevFont[5] = five;
		M.GameScreen = 12;
		g.frames(1);
		assertEquals(1, five.drawn);
	}

	@Test
	public void aPausedGameGoesOnInANewActivity() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		g.touch(PlayTest.AIM_X, PlayTest.AIM_Y);
		for (int i = 0; i < 80 && r.Opp[0].life == 3; i++)
			g.frames(1);
		M.setValue = false;
		g.pause();
		// A snapshot after one hit with the sound off. The new activity comes back on pause (4)
		// with every value equal, and the old activity's tick is removed.
		Object[] before = { r.mLevel, r.mScore, r.Opp[0].life, r.player[0].life, r.Opp[0].x, r.mBack1X, r.mTotalLengh,
				r.blastCount, r.Count4all, r.sBall[0].x, r.root.bgno, r.clearLevel, r.mScoreListed };
		Start old = g.start;
		g.restart();
		assertFalse("the tick stops with its activity", old.handler.hasCallbacks(old.rn));
		r = g.renderer();
		assertEquals(4, M.GameScreen);
		assertFalse(M.setValue);
		assertEquals(Arrays.asList(before), Arrays.asList(r.mLevel, r.mScore, r.Opp[0].life, r.player[0].life,
				r.Opp[0].x, r.mBack1X, r.mTotalLengh, r.blastCount, r.Count4all, r.sBall[0].x, r.root.bgno, r.clearLevel, r.mScoreListed));
	}
}
