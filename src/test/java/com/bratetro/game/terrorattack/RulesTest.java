/*
 * Checks the level layouts and the turn, hit, cost and unlock rules by laying levels out with
 * g.level and placing the missile directly, so each rule shows within one frame.
 */
package com.bratetro.game.terrorattack;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: level layouts, hits, the power missiles' cost and unlocking. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void everyLevelPlacesEachActivePlayerAndOpponentWithThreeLives() {
		Game g = new Game();
		GameRenderer r = g.renderer();
		int length = 0;
		// Every slot is reset to -1,-1 first, so any slot a level fails to place breaks the x
		// check.
		for (int n = 1; n <= 30; n++) {
			for (Player p : r.player)
				p.set(-1, -1, 0, 0, 0);
			for (Player p : r.Opp)
				p.set(-1, -1, 0, 0, 0);
			g.level(n);
			// The course never gets shorter from one level to the next.
			assertTrue(r.mTotalLengh >= length);
			length = r.mTotalLengh;
			// The turn starts with the last active player and the last active opponent.
			assertEquals(r.mNoUser - 1, r.plyNo);
			assertEquals(r.mNoOpp - 1, r.oppoNo);
			float front = 0;
			for (int i = 0; i < r.mNoUser; i++) {
				Player p = r.player[i];
				// Each one stands on the ground: y is 320 less its half height.
				assertTrue("level " + n + " player " + i + " placed", p.x > 0 && p.y == 320 - p.dy);
				assertEquals(3, p.life);
				front = Math.max(front, p.x);
			}
			for (int i = 0; i < r.mNoOpp; i++) {
				Player o = r.Opp[i];
				// Opponents stand past the front player and inside the course, and opponent 0 is
				// the farthest.
				assertTrue("level " + n + " opponent " + i + " placed", o.x > front && o.x < length && o.y == 320 - o.dy);
				assertEquals(3, o.life);
				assertTrue(i == 0 || o.x < r.Opp[0].x);
			}
		}
	}

	@Test
	public void hitsCostLivesKillOnTheLastAndPassTheTurn() {
		Game g = new Game();
		// Level 5 has two of each side. A kill hands the next shot to the other one on that side,
		// and play goes on at 7 while both sides have someone alive.
		GameRenderer r = g.level(5);
		r.Opp[0].life = 1;
		PlayTest.missileOn(r, r.Opp[0], false);
		g.frames(1);
		assertEquals(0, r.Opp[0].life);
		assertTrue(r.Opp[0].isKill > 0);
		assertEquals(500, r.mScore);
		assertEquals("the other opponent fires next", 1, r.oppoNo);
		assertEquals(7, M.GameScreen);
		r.player[1].life = 1;
		PlayTest.missileOn(r, r.player[1], true);
		g.frames(1);
		assertTrue(r.player[1].isKill > 0);
		assertEquals("the other player plays on", 0, r.plyNo);
		assertEquals(7, M.GameScreen);
		r.player[0].life = 2;
		PlayTest.missileOn(r, r.player[0], true);
		g.frames(1);
		assertEquals(1, r.player[0].life);
		assertEquals(7, M.GameScreen);
	}

	@Test
	public void powerMissilesNeedTheScoreAndAreChargedOnce() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		// From 2500, the first M2 tap costs 1000 and a second tap while it is on costs nothing.
		// The remaining 1500 is short of the 2000 that M3 needs.
		r.mScore = 2500;
		g.tap(0, 0.6f);
		g.frames(1);
		g.tap(0, 0.6f);
		assertTrue(r.Power2On);
		assertEquals(1500, r.mScore);
		g.frames(1);
		g.tap(0.3f, 0.6f);
		assertFalse("M3 needs 2000", r.Power3On);
		assertEquals(1500, r.mScore);
	}

	@Test
	public void unlockIsSavedOnlyPastTheSavedLevel() {
		Game g = new Game();
		// With 5 saved, winning level 2 leaves it at 5, and winning level 5 raises it to 6.
		g.start.getSharedPreferences("X", 0).edit().putInt("UnLock", 5).commit();
		for (int n : new int[] { 2, 5 }) {
			GameRenderer r = g.level(n);
			for (int i = 1; i < r.mNoOpp; i++)
				r.Opp[i].isKill = 1;
			r.Opp[0].life = 1;
			PlayTest.missileOn(r, r.Opp[0], false);
			g.frames(1);
			assertEquals(15, M.GameScreen);
		}
		assertEquals(6, g.start.getSharedPreferences("X", 0).getInt("UnLock", 0));
	}
}
