/*
 * Reads a steps file line by line. Text after # is dropped, the first word picks the action and
 * the rest gives its numbers or, for dialog, the button label. After each step it prints one
 * status line with the screen, level, score, gun, world, unlock and clear state, high scores,
 * lives of both sides, sound, music, the two ad views, the dialog title and the last link opened.
 * An ad server from stubs/ads runs unless ads=off, and the finally block stops it.
 */
package com.bratetro.game.terrorattack;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AdServer;

/**
 * The game's start under Robolectric, its host here: plays a steps file (-Dsteps=FILE) and prints
 * the game's state after each step. -Dads=off leaves the in-house ad server stand-in out.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Holds the data of the last started intent across steps, because Robolectric hands out each
	 * started intent only once.
	 */
	private String opened = "-";

	@Test
	public void play() throws Exception {
		List<String> steps = Files.readAllLines(new File(System.getProperty("steps", "example.steps")).toPath());
		AdServer ads = "off".equals(System.getProperty("ads")) ? null : AdServer.start(new File("stubs/ads"));
		try {
			Game game = new Game();
			System.out.println("display=" + (int) M.ScreenWidth + "x" + (int) M.ScreenHieght);
			for (String line : steps) {
				// "frames 5 # skip" gives the words frames and 5. A blank or comment-only line
				// gives an empty first word and is skipped.
				String[] w = line.replaceAll("#.*", "").trim().split("\\s+", 2);
				if (w[0].isEmpty())
					continue;
				String arg = w.length > 1 ? w[1] : "";
				float[] n = numbers(arg);
				switch (w[0]) {
				case "frames": game.frames((int) n[0]); break;
				case "touch": game.touch(n[0], n[1]); break;
				case "drag": game.drag(n[0], n[1], n[2], n[3]); break;
				case "key": game.key((int) n[0]); break;
				case "dialog": game.dialog(arg); break;
				case "pause": game.pause(); break;
				case "resume": game.resume(); break;
				case "restart": game.restart(); break;
				case "wait": game.waitSeconds(n[0]); break;
				default: throw new IllegalArgumentException("unknown step: " + line);
				}
				System.out.println(line.trim() + " -> " + status(game));
			}
		} finally {
			if (ads != null)
				ads.stop();
		}
	}

	private static float[] numbers(String arg) {
		// An argument holding anything but digits, minus signs, dots and spaces gives no numbers,
		// so that step then throws when it reads n[0]. A label such as "Later" is one example.
		if (!arg.matches("[-0-9. ]+"))
			return new float[0];
		String[] s = arg.split("\\s+");
		float[] n = new float[s.length];
		for (int i = 0; i < s.length; i++)
			n[i] = Float.parseFloat(s[i]);
		return n;
	}

	private String status(Game game) {
		GameRenderer r = game.renderer();
		StringBuilder players = new StringBuilder(), opponents = new StringBuilder();
		for (int i = 0; i < r.mNoUser; i++)
			players.append(i > 0 ? "," : "").append(r.player[i].life);
		for (int i = 0; i < r.mNoOpp; i++)
			opponents.append(i > 0 ? "," : "").append(r.Opp[i].life);
		String music = "off";
		// The track reads as bg1 only when its source is bg1, and any other playing track reads as
		// bg2.
		if (M.mBgPlayer != null && M.mBgPlayer.isPlaying())
			music = shadowOf(M.mBgPlayer).getSourceResId() == R.drawable.bg1 ? "bg1" : "bg2";
		AlertDialog d = game.dialog();
		Intent started = shadowOf(game.start).getNextStartedActivity();
		if (started != null)
			opened = String.valueOf(started.getData());
		// When nothing is saved yet, the renderer's own UnlockNo is shown.
		int unlocked = game.start.getSharedPreferences("X", 0).getInt("UnLock", r.UnlockNo);
		// The best scores print without brackets or spaces, so [500, 400, 0, 0, 0] becomes
		// 500,400,0,0,0.
		return "screen=" + M.GameScreen + " level=" + r.mLevel + " score=" + r.mScore + " gun=" + game.root().gunNo
				+ " world=" + r.WorldofLevels + " unlocked=" + unlocked + " cleared=" + r.clearLevel + " best="
				+ java.util.Arrays.toString(r.mHighScore).replaceAll("[\\[\\] ]", "") + " players=" + players
				+ " opponents=" + opponents + " sound=" + (M.setValue ? "on" : "off") + " music=" + music
				+ " banner=" + shown(game.start.adView) + " rect=" + shown(game.start.adViewRect) + " dialog="
				+ (d == null ? "-" : shadowOf(d).getTitle()) + " opened=" + opened;
	}

	private static String shown(View v) {
		return v.getVisibility() == View.VISIBLE ? "shown" : "hidden";
	}
}
