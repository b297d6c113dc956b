package com.bratetro.game.terrorattack;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import host.NullGL;
import host.SoundDevice;

/**
 * Plays the host's part for one game: creates Start, gives its renderer a GL device (the stand-in
 * that draws nothing), runs frames, and sends touches and keys the way Android does.
 */
class Game {
	final GL10 gl = NullGL.create();
	ActivityController<Start> controller;
	Start start;
	boolean paused;

	Game() {
		SoundDevice.install();
		M.setValue = true;
		GameRenderer.adStoreUrl = GameRenderer.adPackage = null;
		create();
	}

	private void create() {
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		paused = false;
		start.mGR.onSurfaceCreated(gl, null);
		start.mGR.onSurfaceChanged(gl, (int) M.ScreenWidth, (int) M.ScreenHieght);
	}

	GameRenderer renderer() {
		return start.mGR;
	}

	Group root() {
		return start.mGR.root;
	}

	/** Each frame: the renderer draws, then the main looper runs what is due in the next 33 ms. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			start.mGR.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		}
	}

	/** Runs frames until the screen is the one given, at most max frames; returns the screen. */
	int framesUntil(int screen, int max) {
		for (int i = 0; i < max && M.GameScreen != screen; i++)
			frames(1);
		return M.GameScreen;
	}

	/** Starts level n as level select does, and runs its opening scroll until play (7). */
	void startLevel(int n) {
		renderer().mLevel = n;
		renderer().GameReset();
		M.GameScreen = 17;
		framesUntil(7, 400);
	}

	/** Level n laid out as GameReset does, in play with the camera at the opponents' end. */
	GameRenderer level(int n) {
		GameRenderer r = renderer();
		r.mLevel = n;
		r.GameReset();
		r.vx1 = 0;
		r.mBack1X = 480 - r.mTotalLengh;
		M.GameScreen = 7;
		return r;
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		start.findViewById(R.id.vortexview).dispatchTouchEvent(e);
		e.recycle();
	}

	/** A finger down and up at screen pixel x, y. */
	void touch(float x, float y) {
		drag(x, y, x, y);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		if (x1 != x2 || y1 != y2)
			touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at a point of the renderer's -1..1 world. */
	void tap(float wx, float wy) {
		touch((wx / 2 + 0.5f) * M.ScreenWidth, (0.5f - wy / 2) * M.ScreenHieght);
	}

	void key(int code) {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Taps the button labelled text of the dialog that shows. */
	void dialog(String text) {
		AlertDialog d = dialog();
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL })
			if (d != null && d.getButton(which) != null && text.contentEquals(d.getButton(which).getText()))
				d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void pause() {
		if (!paused)
			controller.pause();
		paused = true;
	}

	void resume() {
		if (paused)
			controller.resume();
		paused = false;
	}

	/** The activity stopped and destroyed, and a new one created and set up. */
	void restart() {
		pause();
		controller.stop().destroy();
		create();
	}

	/** Seconds pass, on the clock and on the main looper. */
	void waitSeconds(double s) throws InterruptedException {
		Thread.sleep((long) (s * 1000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (s * 1000)));
	}

	/** A plane of the same size that counts how often it is drawn. */
	static class Counted extends SimplePlane {
		int drawn;

		Counted(SimplePlane p) {
			super(p.width(), p.Height());
		}

		@Override
		void drawPos(GL10 gl, float x, float y) {
			drawn++;
		}

		@Override
		void drawRotetAtPoint(GL10 gl, float angle, float px, float py, float x, float y) {
			drawn++;
		}
	}
}
