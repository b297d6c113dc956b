package com.bratetro.game.terrorattack;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Game-wide state and the sound: the screen shown, the display size, the sound switch, the camera
 * speeds and the gun offsets, with the effects in a SoundPool and the looping background track in
 * a MediaPlayer.
 */
public class M {
	static int GameScreen;
	static float ScreenWidth = 480, ScreenHieght = 320;
	/** Sound on; on at first start. */
	static boolean setValue = true;
	static boolean BgsetValue = true;
	/** Camera scroll speeds in course pixels a frame. */
	static int topspeed = 20;
	static float Normalspeed = 10;
	/** Gun offsets from the body centre, in course pixels, for players 0 and 1 and for opponents. */
	static float PlayerGunX[] = { 12, 12 }, PlayerGunY[] = { -8, -8 };
	static float EnemeyGunX = -12, EnemeyGunY = -8;

	static SoundPool mSoundPool;
	static final SparseIntArray mSounds = new SparseIntArray();
	static MediaPlayer mBgPlayer;

	static void loadSound(Context context) {
		if (mSoundPool != null)
			mSoundPool.release();
		mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mSounds.clear();
		int effects[] = { R.drawable.collision, R.drawable.shoot, R.drawable.gameover, R.drawable.levelwin, R.drawable.click };
		for (int id : effects)
			mSounds.put(id, mSoundPool.load(context, id, 1));
	}

	private static void play(int resId) {
		if (setValue && mSoundPool != null)
			mSoundPool.play(mSounds.get(resId), 1, 1, 0, 0, 1);
	}

	static void sound1Play(Context context, int resId) {
		play(resId);
	}

	static void sound2Play(Context context, int resId) {
		play(resId);
	}

	static void sound3Play(Context context, int resId) {
		play(resId);
	}

	static void sound4Play(Context context, int resId) {
		play(resId);
	}

	static void sound5Play(Context context, int resId) {
		play(resId);
	}

	/** Starts the looping background track in place of the one playing. */
	static void BGplay(Context context, int resId) {
		BgStop();
		if (!setValue)
			return;
		mBgPlayer = MediaPlayer.create(context, resId);
		if (mBgPlayer != null) {
			mBgPlayer.setLooping(true);
			mBgPlayer.start();
		}
	}

	static void BGplay2(Context context, int resId) {
		BGplay(context, resId);
	}

	static void BgStop() {
		if (mBgPlayer != null) {
			mBgPlayer.stop();
			mBgPlayer.release();
			mBgPlayer = null;
		}
	}

	/** Stops every sound: the effects playing and the background track. */
	static void stop(Context context) {
		if (mSoundPool != null)
			mSoundPool.autoPause();
		BgStop();
	}
}
