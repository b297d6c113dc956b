/*
 * Plays level 1 and others through touches, frames and direct placing of the missile, and checks
 * lives, score, screen, sounds and music. missileOn puts the missile at rest on a target so that
 * the next frame counts a hit without a whole flight. AIM_X, AIM_Y is a release point whose shot
 * reaches level 1's opponent.
 */
package com.bratetro.game.terrorattack;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play, power missiles, winning, losing, pausing and the sound. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/** Screen pixel of a shot from level 1's player that hits its opponent. */
	static final int AIM_X = 354, AIM_Y = 236;

	/**
	 * Asks the sound pool's shadow whether this effect was played since its last clear.
	 */
	static boolean played(int sound) {
		return shadowOf(M.mSoundPool).wasResourcePlayed(sound);
	}

	/** Puts the missile, at rest, on the player (by the opponents) or on the opponent (by the player). */
	static void missileOn(GameRenderer r, Player target, boolean byOpponents) {
		// setnewHit tells whose shot it is: 1 for the opponents and 0 for the player. With zero
		// speed on the target's centre, the next frame counts a hit.
		r.setnewHit = byOpponents ? 1 : 0;
		r.sBall[0].x = target.x;
		r.sBall[0].y = target.y;
		r.sBall[0].vx = r.sBall[0].vy = 0;
	}

	@Test
	public void dragAimsReleaseFiresAndHitsCostLives() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		// The trajectory dots appear while dragging, before the release fires.
		g.touch(ACTION_DOWN, 300, 200);
		g.touch(ACTION_MOVE, AIM_X, AIM_Y);
		assertTrue("trajectory dots", r.PathDis > 0);
		g.touch(ACTION_UP, AIM_X, AIM_Y);
		assertTrue(played(R.drawable.shoot));
		assertTrue(r.isOppChance);
		float vy = r.sBall[0].vy;
		g.frames(1);
		// Each frame adds 0.25 to the vertical speed, and the camera moves by minus the horizontal
		// speed.
		assertEquals("gravity", vy + 0.25f, r.sBall[0].vy, 0.001f);
		assertEquals("the camera follows", -r.sBall[0].vx, r.vx1, 0.001f);
		for (int i = 0; i < 80 && r.Opp[0].life == 3; i++)
			g.frames(1);
		assertEquals(2, r.Opp[0].life);
		// The hit scores 100, or 300 when the renderer's points is not zero.
		assertEquals(r.points == 0 ? 100 : 300, r.mScore);
		assertTrue(played(R.drawable.collision));
		// Waits for the opponent's reply, a missile that moves left.
		for (int i = 0; i < 120 && r.sBall[0].vx >= 0; i++)
			g.frames(1);
		assertTrue("the opponent fires back", r.sBall[0].vx < 0);
		assertEquals(1, r.setnewHit);
		missileOn(r, r.player[0], true);
		g.frames(1);
		assertEquals(2, r.player[0].life);
	}

	@Test
	public void soundButtonTogglesTheTrackOfTheBackground() {
		Game g = new Game();
		g.startLevel(1);
		// The track for bgno 0, 1 and 2. Sound off drops the player, and sound back on starts that
		// background's track.
		int[] track = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg2 };
		for (int bg = 0; bg < 3; bg++) {
			g.root().bgno = bg;
			g.tap(-0.9f, -0.85f);
			assertFalse(M.setValue);
			assertNull(M.mBgPlayer);
			g.frames(1);
			g.tap(-0.9f, -0.85f);
			g.frames(1);
			assertTrue(M.setValue);
			assertEquals(track[bg], shadowOf(M.mBgPlayer).getSourceResId());
			assertTrue(M.mBgPlayer.isPlaying());
		}
		// With the sound left off, the splash tap plays no click, and an activity pause saves
		// SetValue false in preferences "File".
		g.tap(-0.9f, -0.85f);
		shadowOf(M.mSoundPool).clearPlayed();
		M.GameScreen = 9;
		g.tap(0, 0);
		assertFalse("no click with the sound off", played(R.drawable.click));
		g.pause();
		assertFalse(g.start.getSharedPreferences("File", 0).getBoolean("SetValue", true));
		// Playing music is released by a later pause even when the sound is on.
		M.setValue = true;
		M.BGplay(g.start, R.drawable.bg1);
		g.resume();
		g.pause();
		assertNull("everything stops on pause", M.mBgPlayer);
	}

	@Test
	public void powerMissilesCostScoreAndKill() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		// Tapping M2 with 1000 leaves 0. One missile takes level 1's opponent from 3 lives to 0,
		// scores 500 and leads to 15.
		r.mScore = 1000;
		g.tap(0, 0.6f);
		assertTrue(r.Power2On);
		assertEquals(0, r.mScore);
		g.frames(1);
		g.touch(AIM_X, AIM_Y);
		for (int i = 0; i < 80 && M.GameScreen == 7; i++)
			g.frames(1);
		assertEquals(0, r.Opp[0].life);
		assertTrue(r.Opp[0].isKill > 0);
		assertEquals(500, r.mScore);
		assertEquals(15, M.GameScreen);

		// Level 4 has two opponents and M3 costs 2000. One missile placed on opponent 1 kills both
		// and scores 1000. With the tick count at 5, the frame draws blast image 5 once.
		g.startLevel(4);
		r.mScore = 2000;
		g.tap(0.3f, 0.6f);
		assertTrue(r.Power3On);
		assertEquals(0, r.mScore);
		g.frames(1);
		g.touch(AIM_X, AIM_Y);
		missileOn(r, r.Opp[1], false);
		r.mBack1X = 480 - r.mTotalLengh;
		Game.Counted blast = new Game.Counted(r.Img_Blast[5]);
		r.Img_Blast[5] = blast;
		g.start.countTime = 5;
		g.frames(1);
		assertEquals(0, r.Opp[0].life + r.Opp[1].life);
		assertEquals(1000, r.mScore);
		assertEquals("the blast frame of the one-second tick", 1, blast.drawn);
		assertEquals(15, M.GameScreen);
	}

	@Test
	public void winningUnlocksTheNextLevelAndLevelThirtyEndsTheGame() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		// With one life left, one aimed shot wins. Screen 15 saves UnLock 2, and then screen 18
		// follows with the win sound.
		r.Opp[0].life = 1;
		g.touch(AIM_X, AIM_Y);
		assertEquals(15, g.framesUntil(15, 80));
		assertEquals(2, g.start.getSharedPreferences("X", 0).getInt("UnLock", 0));
		assertEquals(18, g.framesUntil(18, 200));
		assertTrue(played(R.drawable.levelwin));
		assertTrue("the camera came back", r.mBack1X + r.vx1 >= 0);
		// On screen 18, the left button opens level 2 (17) and counts level 1 cleared, and the
		// right button goes to level select.
		g.tap(-0.9f, -0.85f);
		assertEquals(17, M.GameScreen);
		assertEquals(2, r.mLevel);
		assertEquals(1, r.clearLevel);
		M.GameScreen = 18;
		g.tap(0.9f, -0.85f);
		assertEquals(3, M.GameScreen);

		// On level 30 with opponents 1 to 3 already dead, the last kill leads to 19 and then 6
		// instead of 15.
		g.level(30);
		for (int i = 1; i < 4; i++)
			r.Opp[i].isKill = 1;
		r.Opp[0].life = 1;
		missileOn(r, r.Opp[0], false);
		r.sBall[0].vx = 10;
		g.frames(1);
		assertEquals(19, M.GameScreen);
		assertEquals(6, g.framesUntil(6, 200));
	}

	@Test
	public void losingEndsInGameOverWithRetryAndMenu() {
		Game g = new Game();
		g.startLevel(1);
		GameRenderer r = g.renderer();
		// Losing the last life leads to 14 and then to game over (5) with its sound. Retry resets
		// the score to 0 and the lives to 3, and the right button goes to level select.
		r.mScore = 300;
		r.player[0].life = 1;
		missileOn(r, r.player[0], true);
		g.frames(1);
		assertEquals(14, M.GameScreen);
		assertEquals(5, g.framesUntil(5, 200));
		assertTrue(played(R.drawable.gameover));
		g.tap(-0.9f, -0.85f);
		assertEquals(17, M.GameScreen);
		assertEquals(0, r.mScore);
		assertEquals(3, r.player[0].life);
		M.GameScreen = 5;
		g.tap(0.9f, -0.85f);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void pauseContinuesWithMusicOrLeavesForLevelSelect() {
		Game g = new Game();
		g.startLevel(1);
		// The pause button stops the music, and a second tap resumes both play and music. The left
		// button on pause leaves for level select. An activity pause during play moves to 4 and
		// saves it.
		g.tap(0.9f, -0.85f);
		assertEquals(4, M.GameScreen);
		assertNull(M.mBgPlayer);
		g.tap(0.9f, -0.85f);
		assertEquals(7, M.GameScreen);
		assertTrue(M.mBgPlayer.isPlaying());
		g.frames(1);
		g.tap(0.9f, -0.85f);
		g.tap(-0.9f, -0.85f);
		assertEquals(3, M.GameScreen);
		M.GameScreen = 7;
		g.pause();
		assertEquals(4, M.GameScreen);
		assertEquals(4, g.start.getSharedPreferences("File", 0).getInt("GameScreen", 0));
	}
}
