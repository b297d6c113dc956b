/*
 * Runs the screens of a two-sided artillery game: draw() is called once per frame and switches on
 * M.GameScreen to a drawing routine, and TouchEvent() switches on the same value to a handler that
 * sets mGR.mMenuSel and moves M.GameScreen on. Almost all state lives in the shared GameRenderer
 * mGR, so drawing and touch handling work through the same fields. During play DrawGamePlay first
 * calls gameLogic, which moves the shared projectile sBall[0], scrolls the field through mBack1X
 * and vx1, and tests hits. Turns alternate through mGR.side: the player aims and fires in
 * HandleGame and ballThrought, and the opponent shoots through throughtOppSet and then
 * throughtOpp. World positions use a 480x320 grid that XPos and YPos map to -1..1 drawing
 * coordinates, and the unlocked level and high scores are stored in the SharedPreferences file
 * "X".
 */
package com.bratetro.game.terrorattack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen controller for the game; a renderer must be passed in, because every texture and nearly
 * every game variable is read from it.
 */
public class Group extends Mesh {
	/**
	 * Shared renderer state, set once in the constructor and dereferenced throughout without null
	 * checks.
	 */
	GameRenderer mGR = null;

	/**
	 * Frame counter with several uses: the splash timers for screens 0 and 21 count it to 80,
	 * gameLogic adds one every fourth tick, and DrawPause and DrawLevelWin add one every frame.
	 */
	int Cnt = 0;

	/**
	 * Index 0-9 of the level tile under the finger, which DrawLevel enlarges; values such as 100
	 * or 30 match no tile, so nothing is highlighted.
	 */
	int LevSel = 100;
	final int Check =100; 

	/**
	 * Picks the background asset bg0/bg1/bg2 and which music track resumes in HandleGame and
	 * HandlePause.
	 */
	int bgno;
	int sel;
	private Bitmap bl;

	// 0 until the first line of the ad file has been read
	private int adLoadState;

	/**
	 * World-space muzzle point of the last shot, set by ballThrought and throughtOppSet and used
	 * to place the muzzle-flash sprites.
	 */
	float FireX;
	float FireY;
	/**
	 * Counts frames while the intro pan (screen 17) rests at the left scroll edge; at 51 it jumps
	 * to 100, which starts the return scroll exactly once.
	 */
	int Stopcount;
	/**
	 * True once the player has aimed on a down or move touch; it selects the player missile art
	 * and the trail in DrawGamePlay and hides the explosion animation.
	 */
	boolean isPlyrThrough = false;
	/**
	 * Set when the opponent's shot is prepared during play (screen 7); SetBall and the player's
	 * release clear it.
	 */
	boolean isOppThrough = false;

	/**
	 * Only stores the renderer; textures are loaded later, lazily, by the draw routines.
	 */
	public Group(GameRenderer _GameRenderer) {
		super();

		mGR = _GameRenderer;
	}
    
	/**
	 * Per-frame entry point: only the gameplay screens run game logic, through DrawGamePlay, while
	 * the others only draw. Screens 0 and 21 are timed: each checks Cnt before incrementing it, so
	 * a screen that starts with Cnt at 0 changes on its 82nd frame.
	 */
	@Override
	public void draw(GL10 gl) {

		// DrawALL has an empty body, so this branch draws nothing.
		if (mGR.DelayCnt == 0)
			DrawALL(gl);

		switch (M.GameScreen) {
		// Logo screen; the logo is loaded on first use and, after the timer, the flow moves to the
		// ad screen 10.
		case 0:
			if (mGR.logo == null)
				mGR.logo = mGR.loadImages("bratetro.jpg", mGR.logo);
			drawImg(gl, mGR.logo, 0, 0);
			if (Cnt > 80) {
				M.GameScreen = 10;
				Cnt = 0;
			}
			Cnt++;

			break;
		case 1:
			DrawMenu(gl);
			break;

		// Splash screen: the logo is handed to unloadImages before the splash image is loaded, and
		// the "touch to play" image is drawn over it; TouchEvent leaves this screen on release.
		case 9:
			if (mGR.logo != null)
				mGR.unloadImages(mGR.logo);
			if (mGR.splash == null)
				mGR.splash = mGR.loadImages("splash.png", mGR.splash);
			drawImg(gl, mGR.splash, 0, 0);
			drawImg(gl, mGR.Img_Touch2Play, 0.7f, -0.1f);

			break;
		case 10:
			DrawAdd(gl);
			break;
		case 3:
			DrawLevel(gl);
			break;

		// All in-game states share DrawGamePlay, which draws the field and then adds the pause,
		// game-over, win or level-win overlay that matches M.GameScreen.
		case 4:
		case 5:
		case 6:
		case 7:
		case 14:
		case 15:
		case 17:
		case 18:
		case 19:
			DrawGamePlay(gl);
			break;

		case 2:
		case 11:
		case 12:
			DrawHelpOrScore(gl);
			break;

		// A timed screen that draws nothing itself and then hands over to the splash screen 9
		// after 81 frames.
		case 21:
			if (Cnt > 80) {
				M.GameScreen = 9;
				Cnt = 0;
			}
			Cnt++;

			break;

		case 20:
			Drawoption(gl);

			break;
		case 25:

			DrawGunSelection(gl);
			break;

		}
	}

	/**
	 * Full-screen ad with a skip button; the button grows to 1.2x while HandleADD reports the
	 * finger on it (mMenuSel 1).
	 */
	void DrawAdd(GL10 gl) {
		drawImg(gl, mGR.mTexAdd, 0, 0);
		drawImgScale(gl, mGR.mTexSkip, mGR.mMenuSel==1?1.2f:1.0f, 0.8f, -0.85f);

	}

	/**
	 * Gun choice screen (25). Its left arrow (mPlayBtn2 at -0.11) and right arrow (Img_CntBtn at
	 * 0.92) sit where HandleGunSelection tests for them, so moving one means changing both.
	 */
	private void DrawGunSelection(GL10 gl) {
		if (mGR.menu == null)
			mGR.menu = mGR.loadImages("menu.png", mGR.menu);
		drawImg(gl, mGR.menu, 0, 0);
		drawImg(gl, mGR.Img_Popup2, 0.4f, -0.22f);
		drawImg(gl, mGR.mTexActor[1], -0.62f, -0.15f);
		if(mGR.mPlayBtn2!=null)
		{
			drawImg(gl, mGR.mPlayBtn2, -0.11f, -0.225f);
		}
		drawImg(gl, mGR.Img_CntBtn, 0.92f, -0.225f);
		
		// Each case draws the same texture slot at the same place, so any gunNo from 0 to 2 shows
		// its gun, and any other value shows none.
		switch(gunNo)
		{
		case 0:
			drawImg(gl ,mGR.mGun[gunNo],0.402f, -0.325f);
			break;
		case 1:
			drawImg(gl ,mGR.mGun[gunNo],0.402f, -0.325f);
			break;
		case 2:
			drawImg(gl ,mGR.mGun[gunNo],0.402f, -0.325f);
			break;
		
		}
		
		// The selection frame appears while clickGun is 1, that is between pressing on the gun and
		// releasing on it.
		if(clickGun==1)
		{
			drawImg(gl ,mGR.mGunSel,0.402f, -0.325f);
		}
		
		DrawBackBtn(gl);
	}

	
	/**
	 * Pressing on the gun sets clickGun. Releasing on it confirms the choice and opens level
	 * select (3). The back, left-arrow and right-arrow tests sit inside the ACTION_UP block, so
	 * they act only on release.
	 */
	private void HandleGunSelection(MotionEvent event2) {
		// Cleared on every event, so the click sound in TouchEvent plays only when an arrow was
		// hit on this event.
		mGR.mMenuSel = 0;
		if (CircRectsOverlap(0.402f, -0.325f, mGR.mGunSel.width()/2.0f, mGR.mGunSel.Height(), Group.this
				.screen2worldX(event2.getX()),
				Group.this.screen2worldY(event2.getY()), 0.05f)) 
			{
				clickGun = 1;
			}
		if(event2.getAction() == MotionEvent.ACTION_UP)
		{
			if (CircRectsOverlap(0.402f, -0.325f, mGR.mGunSel.width()/2.0f, mGR.mGunSel.Height(), Group.this
					.screen2worldX(event2.getX()),
					Group.this.screen2worldY(event2.getY()), 0.05f)) 
				{
					clickGun = 0;
						M.GameScreen = 3;
				}
		
		if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width(), mGR.mTexBack.Height(), Group.this
				.screen2worldX(event2.getX()),
				Group.this.screen2worldY(event2.getY()), 0.05f)) {
					M.GameScreen = 1;
					
		
		}
		// Left arrow: gunNo wraps from 0 to 2, so three taps cycle 2, 1, 0 and back to 2.
		if (CircRectsOverlap(-0.11f, -0.225f, mGR.mTexBack.width(), mGR.mTexBack.Height(), Group.this
				.screen2worldX(event2.getX()),
				Group.this.screen2worldY(event2.getY()), 0.05f)) {
					mGR.mMenuSel = 1;
					gunNo--;
					if(gunNo < 0)
					{
						gunNo = 2;
					}
					System.out.println("LLLLLLLLLLLEFT");
		
		}
		// Right arrow: gunNo wraps from 2 to 0.
		if (CircRectsOverlap(0.92f, -0.225f, mGR.mTexBack.width(), mGR.mTexBack.Height(), Group.this
				.screen2worldX(event2.getX()),
				Group.this.screen2worldY(event2.getY()), 0.05f)) {
					mGR.mMenuSel = 1;
					gunNo++;
					if(gunNo > 2)
					{
						gunNo = 0;
					}
					System.out.println("RIGHTTTTTTTTTTTTTT");
		
		}
		}
		
	}

	/**
	 * Routes the touch to the handler for the current screen; screens with no case (0, 14, 15, 17,
	 * 19, 21) ignore touches. Afterwards any nonzero mMenuSel plays the click sound, including on
	 * move events, so handlers reset it to 0 when a press should stay silent.
	 */
	public boolean TouchEvent(MotionEvent event) {

		switch (M.GameScreen) {
		case 1:
			HandleMenu(event);
			break;
		case 10:
			HandleADD(event);
			break;
		case 9:
			// On the splash screen the press only arms the click sound, and the release opens the
			// main menu and releases the splash image.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				mGR.mMenuSel = 1;
			if (event.getAction() == MotionEvent.ACTION_UP) {
				M.GameScreen = 1;
				mGR.unloadImages(mGR.splash);
				mGR.mMenuSel = 0;
			}
			break;
		case 20:
			HandleOption(event);
			break;
		case 3:
			HandleLevel(event);

			break;
		case 4:
			HandlePause(event);
			break;
		case 5:
		case 6:
			HandleGameOverOrComp(event);
			break;
		case 18:
			HandleLevelComplete(event);
			break;
		case 7:
			HandleGame(event);
			break;
		case 2:
		case 11:
		case 12:
			HandleHelpOrScore(event);

			break;
		case 25:
			HandleGunSelection(event);
		break;
		}
		if (mGR.mMenuSel != 0)
			M.sound5Play(mGR.mContext, R.drawable.click);
		return true;
	}
	/**
	 * Ad screen handler. A release on skip goes to the splash screen. A release anywhere else
	 * reads a remote text file line by line, then opens its first line (adStoreUrl) as a browsable
	 * VIEW intent, with a fixed store link used while adStoreUrl is still null. The read blocks
	 * the calling thread until the connection finishes or fails.
	 */
	boolean HandleADD(MotionEvent event) {
		mGR.mMenuSel = 0;
		// The 0.1 radius gives the skip button a wider touch margin than the 0.05 used elsewhere.
		if (CircRectsOverlap(0.8f, -0.85f, mGR.mTexSkip.width(), mGR.mTexSkip.Height(), Group.this
				.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.1f)) {
			mGR.mMenuSel =1;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (CircRectsOverlap(0.8f, -0.85f, mGR.mTexSkip.width(), mGR.mTexSkip.Height(), Group.this
					.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.1f)) {
				M.GameScreen =9;
			}
			else
								{

								try {
									System.out.println("AAAAAAAAAAAAAAAAAAAA "
											+ GameRenderer.adPackage);
									URL ln;
									// The file to fetch is chosen by comparing the current
									// adPackage with this game's own package name.
									if (GameRenderer.adPackage.trim().equals(
											"com.bratetro.game.terrorattack")) {
										System.out
												.println("22222AAAAAAAAAAAAAAAAAAAA "
														+ GameRenderer.adPackage);
										ln = new URL(
												"http://www.studio.example/androidinhouseads2/googleplayurl2.txt");
									} else {
										ln = new URL(
												"http://www.studio.example/AndroidInHouseAds/GooglePlayURL.txt");
										System.out
												.println("3333333AAAAAAAAAAAAAAAAAAAA "
														+ GameRenderer.adPackage);
									}

									BufferedReader in = new BufferedReader(
											new InputStreamReader(
													ln.openStream()));
									// The try-with-resources form on an existing variable closes
									// the reader when the loop ends or throws; any exception is
									// printed and the intent is still launched below.
									try (in) {
									while (true) {
										String str = in.readLine();
										if (str == null) {
											in.close();
											break;
										} else {
											System.out
													.println("3333TEXTTTTTTTTTTTTTTTTTTTTTT "
															+ str);
											// Only the very first line read during the object's
											// lifetime becomes adStoreUrl; adLoadState then stays
											// at 9, so every later line, on this tap or on later
											// taps, overwrites adPackage, and the last line wins.
											if (adLoadState == 0) {
												GameRenderer.adStoreUrl = str;
												adLoadState = 9;
											} else
												GameRenderer.adPackage = str;
										}
									}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

								Intent ie2 = new Intent("android.intent.action.VIEW");
								ie2.addCategory(Intent.CATEGORY_BROWSABLE);
								System.out
										.println("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS "
												+ GameRenderer.adStoreUrl);
								if (GameRenderer.adStoreUrl != null) {
									ie2.setData(Uri.parse(GameRenderer.adStoreUrl));
								} else
									ie2.setData(Uri
											.parse("https://play.google.com/store/apps/details?id=com.bratetro.game.jellybellyblast"));
								// Starts the activity from the renderer's context; the ad screen
								// stays current, so returning to the game shows it again.
								mGR.mContext.startActivity(ie2);

							}
						
			
			mGR.mMenuSel = 0;

		}
		return true;
	}

	/**
	 * Back button at (0.88, -0.85); it is highlighted only for mMenuSel 100, the value the
	 * options, level and help handlers set for a back hit.
	 */
	void DrawBackBtn(GL10 gl) {
		drawImg(gl, mGR.bgButton[0], 0.88f, -0.85f);
		drawImg(gl, mGR.mTexBack, 0.88f, -0.85f);

		if (mGR.mMenuSel == 100) {
			drawImg(gl, mGR.bgButton[1], 0.88f, -0.85f);
			drawImgScale(gl, mGR.mTexBack, 1.1f, 0.88f, -0.85f);
		}
	}

	/**
	 * Scratch value that HandleMenu and HandleOption fill with the current button's centre y
	 * inside their loops.
	 */
	float buttonY;

	/**
	 * Four stacked buttons at x 0.41. The y positions come from startY + offset - i*deltaY with
	 * offsets 0.1, 0.18, 0.26 and 0.34, giving 0.45, 0.14, -0.17 and -0.48, so the buttons sit
	 * 0.31 apart. HandleMenu repeats this formula, and the two must stay identical.
	 */
	void DrawMenu(GL10 gl) {
		float startX = 0.41f;
		float startY = 0.35f;
		float deltaY = 0.39f;

		if (mGR.menu == null)
			mGR.menu = mGR.loadImages("menu.png", mGR.menu);
		drawImg(gl, mGR.menu, 0, 0);
		drawImg(gl, mGR.mTexActor[0], -0.62f, -0.15f);
		// Index 1 of each texture pair is the pressed look, chosen when mMenuSel equals i+1.
		for (int i = 0; i < 4; i++) {

			switch (i) {
			case 0:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == 1 ? startX : startX, startY + 0.1f - i
								* deltaY);
				drawImg(gl, mGR.mTexNewGame[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == 1 ? startX : startX, startY + 0.1f - i
								* deltaY);
				break;
			case 1:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, startY + 0.18f - i
										* deltaY);
				drawImg(gl,
						mGR.mTex_Options[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, startY + 0.18f - i
										* deltaY);

				break;
			case 2:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, 0.26f + startY
								- i * deltaY);
				drawImg(gl, mGR.mTexHighScore[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, 0.26f + startY
								- i * deltaY);
				break;
			case 3:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX,
						0.34f + startY - i * deltaY);
				drawImg(gl, mGR.mTex_Exit[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX,
						0.34f + startY - i * deltaY);

				break;
			}
		}
	}

	/**
	 * Main menu hit test over the same four centres as DrawMenu, using half of mTexNewGame[0]'s
	 * size for every button; the first match ends the loop. On release, 1 opens gun select (25), 2
	 * opens options (20), 3 opens the high scores (12) and 4 calls GameRenderer.mStart.get().
	 */
	boolean HandleMenu(MotionEvent event) {
		float startX = 0.41f;
		float startY = 0.35f;
		float deltaY = 0.39f;

		mGR.mMenuSel = 0;
		for (int i = 0; i < 4; i++) {

			switch (i) {
			case 0:
				buttonY = startY + 0.1f - i * deltaY;
				break;
			case 1:
				buttonY = startY + 0.18f - i * deltaY;
				break;
			case 2:
				buttonY = 0.26f + startY - i * deltaY;
				break;
			case 3:
				buttonY = 0.34f + startY - i * deltaY;
				break;
			}

			if (CircRectsOverlap(startX, buttonY, mGR.mTexNewGame[0].width()/2, mGR.mTexNewGame[0].Height()/2,
					Group.this.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
				mGR.mMenuSel = i + 1;
				break;

			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				
				M.GameScreen = 25;
				break;

			
			case 2:
				
				// nextInt(3) picks actor 0, 1 or 2 before the options screen opens.
				mGR.mActorNo = mGR.mRand.nextInt(3);
				M.GameScreen = 20;
				break;
			case 3:
				mGR.mActorNo = mGR.mRand.nextInt(3);
				M.GameScreen = 12;
				break;
			case 4:
				GameRenderer.mStart.get();
				break;
			}

			mGR.mMenuSel = 0;
		}
		return true;
	}
	
	/**
	 * Options screen with Help and About buttons at y -0.08 and 0.02-0.39 = -0.37; HandleOption
	 * uses the same two centres.
	 */
	void Drawoption(GL10 gl) {
		float startX = 0.41f;
		float startY = 0f;
		float deltaY = 0.39f;

		if (mGR.menu == null)
			mGR.menu = mGR.loadImages("menu.png", mGR.menu);
		drawImg(gl, mGR.menu, 0, 0);
		drawImg(gl, mGR.Img_Popup2, 0.4f, -0.22f);
		drawImg(gl, mGR.mTexActor[1], -0.62f, -0.15f);
		for (int i = 0; i < 2; i++) {

			switch (i) {
			case 0:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, startY - 0.08f - i
								* deltaY);
				drawImg(gl, mGR.mTexHelp[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, startY -0.08f - i
								* deltaY);
				break;
			case 1:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, startY + 0.02f - i
								* deltaY);
				drawImg(gl,
						mGR.mTex_AbtUs[mGR.mMenuSel == i + 1 ? 1 : 0],
						mGR.mMenuSel == i + 1 ? startX : startX, startY + 0.02f - i
										* deltaY);

				break;
			}
		}
		DrawBackBtn(gl);
	}

	/**
	 * Options hit test. The back test runs after the button loop, so a touch that also meets the
	 * back box ends as 100. On release, 1 opens help (2), 2 opens about (11) and 100 returns to
	 * the menu. mMenuSel is not cleared here, so TouchEvent also plays the click on release.
	 */
	boolean HandleOption(MotionEvent event) {
		float startX = 0.41f;
		float startY = 0f;
		float deltaY = 0.39f;

		mGR.mMenuSel = 0;
		for (int i = 0; i < 2; i++) {

			switch (i) {
			case 0:

				buttonY = startY - 0.08f - i * deltaY;
				break;
			case 1:

				buttonY = 0.02f + startY - i * deltaY;
				break;
			}
			if (CircRectsOverlap(startX, buttonY, mGR.mTexNewGame[0].width()/2, mGR.mTexNewGame[0].Height()/2,
					Group.this.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
				mGR.mMenuSel = i + 1;
				break;

			}
		}
		if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width(), mGR.mTexBack.Height(), Group.this
				.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 100;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mMenuSel) {
			case 1:
				
				M.GameScreen = 2;
				break;

			case 2:
				M.GameScreen = 11;
				break;
			case 100:
				M.GameScreen = 1;
				break;
			}

		}
		return true;
	}


	/**
	 * Level grid of 10 tiles, 5 per row at x = -0.72 + (i%5)*0.36 and y ±0.5, for world page
	 * WorldofLevels (0-2). Tile i shows level WorldofLevels*10+i+1 and is drawn unlocked when the
	 * stored count exceeds WorldofLevels*10+i. Example: stored 12 on page 1 unlocks levels 11 and
	 * 12 (12>10, 12>11) and locks 13 (12>12 is false).
	 */
	void DrawLevel(GL10 gl) {

		float deltaX = 0.36f;
		float startX = -0.72f;
		if (mGR.menu == null)
			mGR.menu = mGR.loadImages("menu.png", mGR.menu);
		drawImg(gl, mGR.menu, 0, 0);
		mGR.Img_NextBtn.drawPos(gl, 0.95f, 0);
		mGR.Img_NextBtn2.drawPos(gl, -0.95f, 0);
		// The stored unlock count is read from preferences on every frame, with mGR.UnlockNo as
		// the default before anything is saved.
		SharedPreferences prefs = mGR.mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
		int Lev = prefs.getInt("UnLock", mGR.UnlockNo);
		for (int i = 0; i < 10; i++) {
			if (Lev >mGR.WorldofLevels*10+ i) {

				drawImg(gl, mGR.mTexUnLock, startX + (i % 5) * deltaX,
						i < 5 ? 0.5f : -0.5f);
				// Two-digit numbers are shifted left so they stay centred: 0.04 on pages 1 and 2
				// (11-30), 0.05 for the "10" tile on page 0, and 0.09 for 20 and 30.
				if (i < 9)
				{
					if(mGR.WorldofLevels != 0)
					{
						drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX + (i % 5) * deltaX - 0.04f,
								i < 5 ? 0.5f : -0.5f, false);
					}else
					{
						drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX + (i % 5) * deltaX,
								i < 5 ? 0.5f : -0.5f, false);
					}
				}
				else
				{
					if(mGR.WorldofLevels != 0)
					{
						drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX - 0.05f + (i % 5) * deltaX - 0.04f,
								i < 5 ? 0.5f : -0.5f, false);
					}else
					{
						drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX - 0.05f + (i % 5) * deltaX,
								i < 5 ? 0.5f : -0.5f, false);
					}
					
				}

				// The tile under the finger is redrawn at 1.2x with its number at 1.3x; the
				// enlarged tile always takes the extra 0.04 shift.
				if (LevSel == i) {
					drawImgScale(gl, mGR.mTexUnLock, 1.2f, startX
							+ (LevSel % 5) * deltaX - 0.04f, i < 5 ? 0.5f
							: -0.5f);
					if (i < 9)
					{
						if(mGR.WorldofLevels != 0)
						{
							drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX + (i % 5) * deltaX - 0.04f,
									i < 5 ? 0.5f : -0.5f, true);
						}
						else
							{
							drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX + (i % 5) * deltaX,
									i < 5 ? 0.5f : -0.5f, true);
						}
						
					}
					else
					{
						if(mGR.WorldofLevels != 0)
						{
							drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX - 0.05f + (i % 5) * deltaX - 0.04f,
									i < 5 ? 0.5f : -0.5f, true);
						}
						else
							{
							drawNumber2(gl, i + 1+mGR.WorldofLevels*10, startX - 0.05f + (i % 5) * deltaX,
									i < 5 ? 0.5f : -0.5f, true);
						}
					}
					
				}
			}

			else
				drawImg(gl, mGR.mTexLock, startX + (i % 5) * deltaX,
						i < 5 ? 0.5f : -0.5f);
		}
		DrawBackBtn(gl);
	}

	/**
	 * Level select touch handler. It handles back (mMenuSel 100), tile highlighting through
	 * LevSel, the page arrows, which move WorldofLevels within 0..2, and, on release over a tile,
	 * starting that level.
	 */
	boolean HandleLevel(MotionEvent event) {
		float dx = 0.36f;
		float XPos = -0.62f;
		float YPos = 0.3f;
		mGR.mMenuSel = 0;
		int Lev=30;
		
		if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width()/2, mGR.mTexBack.Height()/2, Group.this
				.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {
					mGR.mMenuSel = 100;
		}
		// Records which tile is touched so DrawLevel can highlight it while the finger is down or
		// moving.
		for (int i = 0; i < 10; i++) {
			if (CircRectsOverlap(XPos + (i % 5) * dx, i < 5 ? YPos : -YPos, mGR.mTexUnLock.width()/2,
					mGR.mTexUnLock.Height()/2, Group.this.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {

				mGR.mMenuSel = i + 1;
				LevSel = i;
			}
		}
		// A press on either arrow only sets mMenuSel 3, which makes TouchEvent play the click
		// sound.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (CircRectsOverlap(-0.8f, 0f, mGR.Img_NextBtn.width(), mGR.Img_NextBtn.Height(), Group.this
					.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
						mGR.mMenuSel = 3;
			}
			
			
			if (CircRectsOverlap(0.8f, 0f, mGR.Img_NextBtn.width(), mGR.Img_NextBtn.Height(), Group.this
					.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
						mGR.mMenuSel = 3;
			}
			
		}
		// On release, an arrow must pass two tests: the broad box at (∓1, -0.1) selects the
		// direction, and the narrower box at (∓0.9, 0) in the switch must also hold before the
		// page changes.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (CircRectsOverlap(-1f, -0.1f, mGR.Img_NextBtn.width()/2, mGR.Img_NextBtn.Height()/2, Group.this
					.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
				System.out.println("ACTION_DOWNNNNNNNNNNNNNNNNNNNNNNNNNNN");
						mGR.mMenuSel = 1;
			}if (CircRectsOverlap(1f, -0.1f, mGR.Img_NextBtn.width()/2, mGR.Img_NextBtn.Height()/2, Group.this
					.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
				System.out.println("222222ACTION_DOWNNNNNNNNNNNNNNNNNNNNNNNNNNN");
						mGR.mMenuSel = 2;
			}
			
			switch (mGR.mMenuSel) {
			case 1:
				
				if (CircRectsOverlap(-0.9f, 0f, mGR.Img_NextBtn.width()/3, mGR.Img_NextBtn.Height()/2, Group.this
						.screen2worldX(event.getX()),
						Group.this.screen2worldY(event.getY()), 0.05f)){
							if(mGR.WorldofLevels != 0)
									{
										mGR.WorldofLevels--;
									}
									System.out.println("33333333333WorldofLevels "+mGR.WorldofLevels);
									mGR.mMenuSel = 3;
				}
				break;
			case 2:
				
				if (CircRectsOverlap(0.9f, 0f, mGR.Img_NextBtn.width()/3, mGR.Img_NextBtn.Height()/2, Group.this
						.screen2worldX(event.getX()),
						Group.this.screen2worldY(event.getY()), 0.05f))
							{
							// The page count stops at 2, so levels run from 1 to 30 across three
							// pages of ten.
							if(mGR.WorldofLevels != 2)
							{
								
								mGR.WorldofLevels++;
							}
							System.out.println("4444444444WorldofLevels "+mGR.WorldofLevels);
							mGR.mMenuSel = 3;
							
						}
				break;
			
			}
			// Cleared before the tile pass below, so a page change makes no click sound on
			// release.
			mGR.mMenuSel = 0;
		
		
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			
			if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width()/2, mGR.mTexBack.Height()/2, Group.this
					.screen2worldX(event.getX()),
					Group.this.screen2worldY(event.getY()), 0.05f)) {
						M.GameScreen = 1;
			}
			
			for (int i = 0; i < 10; i++) {
				if (CircRectsOverlap(XPos + (i % 5) * dx, i < 5 ? YPos : -YPos,
						mGR.mTexUnLock.width()/2, mGR.mTexUnLock.Height()/2, Group.this
								.screen2worldX(event.getX()),
						Group.this.screen2worldY(event.getY()), 0.05f)) {
					System.out.println("111111111UPPPPPPPPPPP "+(mGR.WorldofLevels*10)+" cc= "+mGR.clearLevel+" L "+i+" "+Lev);
					if (Lev >= mGR.WorldofLevels*10+ i) {
					
							// Adds the page offset (0, 10 or 20) to the tile index, so tile i of
							// page p gives mLevel = p*10+i+1.
							switch(mGR.WorldofLevels*10)
							{
							case 20:i=i+20;break;
							case 10:i=i+10;break;
							case 0:i=i+0;break;
							
							}
						
						
						mGR.mLevel = i + 1;
						System.out.println("2222222UPPPPPPPPPPP "+mGR.mLevel+" "+mGR.clearLevel);
						
						{
							// A level starts only when it is at most one past clearLevel; for
							// example, clearLevel 4 allows levels up to 5. The menu image is
							// released, the level is reset and the intro pan (17) begins.
							if (mGR.mLevel-1 <= mGR.clearLevel) {
								System.out.println("Lev= "+Lev+"  mGR.WorldofLevels*10= "+i+(mGR.WorldofLevels*10));
								mGR.unloadImages(mGR.menu);
								mGR.GameReset();
								M.GameScreen = 17;
							}
							// Set for every tile released on, even when the level does not start;
							// a negative scroll speed makes the intro pan move the view toward the
							// far end first.
							mGR.vx1 = -M.Normalspeed;
						}

					}
				}
			}
			mGR.mMenuSel = 0;
			// 30 matches no tile, so the highlight clears after every release.
			LevSel = 30;
		}

		return true;
	}

	/**
	 * Shared background and popup for help (2), about (11) and high scores (12); the back button
	 * is added to all three.
	 */
	void DrawHelpOrScore(GL10 gl) {

		if (mGR.menu == null)
			mGR.menu = mGR.loadImages("menu.png", mGR.menu);
		drawImg(gl, mGR.menu, 0, 0);
		drawImg(gl, mGR.menu, 0, 0);
		drawImg(gl, mGR.Img_Popup2, 0.4f, -0.22f);

		 switch (M.GameScreen) {
		 case 2:
		 drawImg(gl, mGR.mTexhelpTxt, 0.0f, 0.0f);
		 break;
		 case 11:
		 drawImg(gl, mGR.ImgAboutUsTxt, 0.0f, 0.0f);
		 break;
		 case 12:
			 
			 drawImg(gl, mGR.mTexActor[0], -0.62f, -0.15f);
		 // The score table is shifted left by half the width of the current score's digits; for
		 // example, a 4-digit mScore moves every row two digit widths left.
		 String str = new StringBuilder().append(mGR.mScore).toString();
		 float xx = (str.length() * mGR.mTex_LevFont[0].width()) / 2.0f;
		 
		 
		 drawImg(gl, mGR.ImgHighTitle, 0.4f, 0.16f);
		 drawImg(gl, mGR.ImgTop5, 0, -0.23f);
		 // One row per high-score entry, 0.11 apart, starting at y 0.1.
		 for(int i=0;i<mGR.mHighScore.length;i++)
		 {
			 drawNumberSmallNo(gl,mGR.mHighScore[i], 0.45f-xx, 0.1f-i*0.11f);
		 }
		 
		 break;
		}
		DrawBackBtn(gl);
	}

	/**
	 * Back from help or about returns to options (20); back from high scores returns to the main
	 * menu (1).
	 */
	boolean HandleHelpOrScore(MotionEvent event) {

		mGR.mMenuSel = 0;
		if (CircRectsOverlap(0.88f, -0.8f, mGR.mTexBack.width(), mGR.mTexBack.Height(), Group.this
				.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {
					mGR.mMenuSel = 100;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (mGR.mMenuSel == 100)
				if (M.GameScreen == 12)
					M.GameScreen = 1;
				else
					M.GameScreen = 20;

			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * DieBlastCnt advances every fourth logic tick after a hit. It indexes the explosion frames
	 * and raises the floating points sprite 15 units per step. Cnt1 counts every eighth Cnt on the
	 * pause and level-win screens.
	 */
	int DieBlastCnt,Cnt1;
	/**
	 * 1 while the gun picture on the selection screen is pressed.
	 */
	int clickGun;
	boolean ischeck = false;
	
	/**
	 * Chosen gun, 0-2; it indexes mGun on the selection screen and mImg_gun during play.
	 */
	int gunNo;
	/**
	 * One physics and rules step per frame, called from DrawGamePlay on every gameplay screen
	 * except pause. In order it advances animation counters, clamps and applies the scroll, moves
	 * the projectile, checks for a hit on a player (opponent's shot) or an opponent (player's
	 * shot), decides when a shot has ended, runs the turn hand-over at the scroll edges, and
	 * finally updates the high-score table.
	 */
	public void gameLogic() {
		mGR.Count4all++;

		// Every fourth tick advances the slower animation counters. counter4 also gains one on
		// every eighth tick, so it rises by 3 every 8 ticks, and counter2 steps when that extra
		// increment lands on a multiple of 4.
		if (mGR.Count4all % 4 == 0) {
			Cnt++;
			mGR.blastCount++;
			DieBlastCnt++;
			mGR.counter4++;
		}
		if (mGR.Count4all % 8 == 0) {
			mGR.counter4++;
			if (mGR.counter4 % 4 == 0) {
				mGR.counter2++;
			}

		}
		// mBack1X is kept between 480-mTotalLengh (far end) and 0 (player end). The stop lands
		// 0.05 past the edge, for example -960.05 when mTotalLengh is 1440, so the edge test
		// further down sees the view as having arrived.
		if ((mGR.vx1 < 0 && mGR.mBack1X + mGR.vx1 < 480 - mGR.mTotalLengh)) {
			mGR.vx1 = 0;
			mGR.mBack1X = 480 - mGR.mTotalLengh - 0.05f;
		} else if (mGR.vx1 > 0 && mGR.mBack1X + mGR.vx1 > 0) {
			mGR.vx1 = 0;
			mGR.mBack1X = 0.05f;
		}

		mGR.mBack1X += mGR.vx1;

		// Simple Euler step in world units with y pointing down. Gravity of 0.25 per frame applies
		// only while mSpeed is nonzero, so a ball parked by SetBall or throughtOppSet stays still.
		mGR.sBall[0].x += mGR.sBall[0].vx;
		mGR.sBall[0].y += mGR.sBall[0].vy;
		if (mGR.mSpeed != 0) {
			mGR.sBall[0].vy += 0.25f;
		}
		// Only a rightward ball (the player's shot) records its path: each frame appends its
		// unscrolled position at index TravelDis for DrawPath, and any other motion clears the
		// trail.
		if (mGR.sBall[0].vx > 0) {
			mGR.TravelDis++;
			mGR.dotx[mGR.TravelDis] = mGR.sBall[0].x;
			mGR.doty[mGR.TravelDis] = mGR.sBall[0].y;
		} else
			mGR.TravelDis = 0;

		// Health Handling for User
		for (int i = 0; i < mGR.mNoUser; i++) {
			// setnewHit 1 marks the opponent's shot, so only player units are tested then. The hit
			// box is the body's half size converted to world units and shrunk by 10, tested
			// against the missile as a circle; both sides add mBack1X, so the offset cancels out.
			if (mGR.setnewHit == 1)

				if (mGR.player[i].isKill == 0
						&& CircRectsOverlap(
								mGR.player[i].x + mGR.mBack1X,
								mGR.player[i].y,
								getWidth(mGR.Img_userBody[0].width() / 2) - 10f,
								getHeight(mGR.Img_userBody[0].Height() / 2) - 10f,
								mGR.sBall[0].x + mGR.mBack1X,
								mGR.sBall[0].y,
								getWidth(mGR.mTexMisile[0][0].width() / 2) - 10f)) {
					
					// The blast is recorded in screen-scrolled units, DieBlastCnt restarts the
					// explosion animation, and the ball is parked at y -100 with no vertical
					// speed, which the shot-ended test below then picks up.
					mGR.blastx = mGR.player[i].x + mGR.mBack1X;
			mGR.blasty = mGR.player[i].y;
			
			DieBlastCnt = 0;
			mGR.player[i].ang = 0;
			M.sound1Play(mGR.mContext, R.drawable.collision);
			mGR.sBall[0].y = -100;
			mGR.sBall[0].vy = 0;
			// At life 0, isKill becomes 1, which starts the 30-frame death animation in
			// DrawGamePlay.
			mGR.player[i].life -= 1;
			if (mGR.player[i].life <= 0)
				mGR.player[i].isKill++;
					int tmp = 0;
					// Reuses i to find the highest-index living player, who becomes the active
					// shooter plyNo; the break below then leaves the outer loop, so one player at
					// most is hit per frame.
					for (i = mGR.mNoUser - 1; i >= 0; i--) {
						if (mGR.player[i].isKill == 0) {
							mGR.plyNo = i;
							tmp++;
							break;
						}
					}
					System.out.println("RRRR!!!!!!!!! " + tmp + " "
							+ mGR.player[mGR.ply].life);
					// No player left: the music stops and screen 14 pans the view before the
					// game-over popup.
					if (tmp == 0) {
						System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
						M.BgStop();
						M.GameScreen = 14;
					}
					break;

				}
		}

		// Health Handling for Opp
		int tmp;
		// setnewHit 0 marks the player's shot, so only opponents are tested.
		for (int i = 0; i < mGR.mNoOpp; i++) {
			if (mGR.setnewHit == 0)
				if (mGR.Opp[i].isKill == 0
						&& CircRectsOverlap(
								mGR.Opp[i].x + mGR.mBack1X,
								mGR.Opp[i].y,
								getWidth(mGR.Img_opoBody[0].width() / 2) - 10f,
								getHeight(mGR.Img_opoBody[0].Height() / 2) - 10f,
								mGR.sBall[0].x + mGR.mBack1X,
								mGR.sBall[0].y,
								getWidth(mGR.mTexMisile[0][0].width() / 2) - 10f)) {

					M.sound1Play(mGR.mContext, R.drawable.collision);
					tmp = 0;
					mGR.blastx = mGR.Opp[i].x + mGR.mBack1X;
					mGR.blasty = mGR.Opp[i].y;
					
					
					mGR.Opp[i].ang = 0;

					DieBlastCnt = 0;
					mGR.sBall[0].y = -100;
					mGR.sBall[0].vy = 0;
					// Power 2 kills the hit opponent outright for a flat 500 points.
					if (mGR.Power2On) {
						mGR.mScore += 500;
						mGR.Opp[i].life = 0;
					} else {
						mGR.Opp[i].life -= 1;
						System.out.println("11111ZZZZZZZZZZZZZZZZZZZZZZ "+mGR.Opp[i].life);
						// A normal hit that leaves the opponent alive scores by mGR.points: 0
						// gives 100, 1 gives 300 and 2 gives 500. HandleGame sets points to 0 or 1
						// at random on each release, and a dying opponent sets it to 2.
						if (!mGR.Power3On) {
						if(mGR.Opp[i].life >0)
						{
						switch (mGR.points) {
						case 0:
							mGR.mScore += 100;
							break;
						case 1:
							mGR.mScore += 300;
							break;
						case 2:
							mGR.mScore += 500;
							break;

						}	
						}
						}
					}
					// Power 3 kills every opponent for 500 each, then points i at opponent 0 so
					// the kill check below sees a dead unit.
					if (mGR.Power3On) {
						for (i = mGR.mNoOpp - 1; i >= 0; i--) {
							mGR.Opp[i].isKill++;
							mGR.Opp[i].life = 0;
							mGR.mScore += 500;
						}
						i = 0;
						mGR.oppo = 0;
					}
					// A kill without any power earns a further 500; for example, a normal hit on a
					// 1-life opponent gives 0 + 500.
					if (mGR.Opp[i].life <= 0) {
						if (!mGR.Power3On && !mGR.Power2On)
							mGR.mScore += 500;
						mGR.Opp[i].isKill++;
					}
					// Picks the highest-index living opponent as the next shooter oppoNo; tmp
					// stays 0 when none is left.
					for (i = mGR.mNoOpp - 1; i >= 0; i--) {
						if (mGR.Opp[i].isKill == 0) {
							mGR.oppoNo = i;
							tmp++;
							break;
						}
					}
					System.out
							.println("innnZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ "
									+ tmp + " " + mGR.Opp[mGR.oppo].life);
					// All opponents down: levels below 30 go to the win pan (15), and level 30
					// goes to the final pan (19).
					if (tmp == 0) {
						
						if (mGR.mLevel < 30)
							M.GameScreen = 15;
						else
							M.GameScreen = 19;
				

						SharedPreferences prefs = mGR.mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();

				int unLockLevel = prefs.getInt("UnLock", mGR.UnlockNo);

				
				// Raises the stored unlock count to mLevel+1 only when it is not already higher.
				// For example, stored 5 and winning level 5 stores 6, and DrawLevel then shows
				// tile 5 (level 6) unlocked because 6 > 5.
				if (unLockLevel <= mGR.mLevel) {
					mGR.UnlockNo= mGR.mLevel;
					editor.putInt("UnLock", mGR.UnlockNo+1);
				}
				
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

			
				M.BgStop();
				// commit() writes to storage synchronously before returning.
				editor.commit();

			}
			// Leaves the opponent loop after the first opponent hit, so one hit is scored per
			// frame.
			break;
		}
		}

		// Frames since the last shot ended; DrawGamePlay starts the scroll toward the next shooter
		// when it reaches 4.
		mGR.counter5++;

		// A shot ends when the ball drops below y 320 (outside the intro pan) or, during play,
		// sits above y -20, which includes the -100 parking spot after a hit. The shooter decides
		// who goes next: after the player's shot (setnewHit 0) side becomes 1 for the opponent,
		// and after the opponent's shot it becomes 2 for the player.
		if (mGR.sBall[0].y > 320 && mGR.side == 0
				&& M.GameScreen != 17) {
			
			mGR.counter5 = 0;
			if (mGR.setnewHit == 0) {
				mGR.vx1 = 0;
				mGR.side = 1;
			} else {
				mGR.vx1 = 0;
				mGR.side = 2;
			}
		}
		if (mGR.sBall[0].y < -20 && mGR.side == 0
				&& M.GameScreen == 7) {
			
			mGR.counter5 = 0;
			if (mGR.setnewHit == 0) {
				mGR.vx1 = 0;
				mGR.side = 1;
			} else {
				mGR.vx1 = 0;
				mGR.side = 2;
			}
		}
		
		

		
		// Turn actions run only while the view sits at a scroll edge, which the 0.05 overshoot
		// from the clamp above guarantees on arrival.
		if ((mGR.mBack1X < 480 - mGR.mTotalLengh || mGR.mBack1X > 0)) {
			
			// Intro pan: reaching the player end starts play (7). At the far end it waits about 50
			// frames, then scrolls back at M.topspeed once, since Stopcount stays at 100
			// afterwards.
			if (M.GameScreen == 17) {
				if (mGR.mBack1X > 0) {
					M.GameScreen = 7;
					mGR.vx1 = 0;
				} else {
					Stopcount++;
					if (Stopcount > 50 && Stopcount < 100) {
						Stopcount = 100;
						mGR.vx1 = M.topspeed;
					}
				}
			} else {
				mGR.vx1 = 0;
			}
			// Opponent turn countdown. On the first frame (Counter 1) throughtOppSet aims and
			// places the ball at the muzzle; on frame 21 throughtOpp fires. Death animations reset
			// Counter to 0, so the opponent never fires while a unit is still falling.
			if (mGR.side == 1)
			{
				
				mGR.Counter++;
				if (mGR.Counter > 20) {
					
					mGR.side = 0;
					throughtOpp();
					mGR.Counter = 0;
				} else if (mGR.Counter < 2) {
					throughtOppSet();
				}
			}
			else if (mGR.side == 2)
			{
				// Player's turn: SetBall resets the ball, the scroll and the aim lock.
				mGR.side = 0;
				SetBall();
			}
		}
		// Defeat pan: once the ball is parked and every player's death animation is past 20
		// frames, the view scrolls toward the far end; DrawGamePlay then shows game over when it
		// reaches the edge.
		if (M.GameScreen == 14
				&& mGR.mBack1X > -100
				&& mGR.sBall[0].y == -100) {
			tmp = 0;
			for (int i = 0; i < mGR.mNoUser; i++) {
				
				if (mGR.player[i].isKill < 20) {
					tmp++;
					break;
					
				}
			}
			if (tmp == 0) {
				mGR.vx1 = -M.topspeed;
			}
		}

		// A ball that leaves the left edge of the field during play is reset for the player.
		if (mGR.sBall[0].x < 0 && M.GameScreen == 7) {
			SetBall();
		}
		if (M.GameScreen == 14 && mGR.mBack1X > mGR.mTotalLengh) {
			mGR.vx1 = 0;
		}
		
		// A ball that passes the far right end sets side 3, which runs the same 21-frame opponent
		// countdown as side 1 but without waiting for a scroll edge.
		if(mGR.sBall[0].x > mGR.mTotalLengh)
		{
			mGR.side = 3;
		}
		if (mGR.side == 3) 
				{
					mGR.Counter++;
					if (mGR.Counter > 20) 
					{
						
						mGR.side = 0;
						throughtOpp();
						mGR.Counter = 0;
						
					
					} 
					else if (mGR.Counter < 2) 
					{
						throughtOppSet();
					}
				}
			
		// Runs every frame, so the high-score table follows the live score.
		updateScore();
	}

	/**
	 * Prepares the player's turn: clearing isOppChance lets HandleGame accept aiming again, the
	 * view returns to the player end (0), and the ball is parked off screen at (-100, -100) with
	 * no speed.
	 */
	void SetBall() {
		mGR.isOppChance = false;
		mGR.mBack1X = 0;
		mGR.mSpeed = 0;
		mGR.vx1 = 0;
		mGR.setnewHit = 0;
		mGR.sBall[0].vx = mGR.sBall[0].vy = 0.0f;
		mGR.sBall[0].x = -100;
		mGR.sBall[0].y = -100;
		isOppThrough =false;
	}

	/**
	 * Fires the player's shot toward a touch point given in -1..1 coordinates. Scaling the offset
	 * by 1/0.065 gives vx = dx/0.065 and vy = -dy/0.065; for example, an offset of (0.65, 0.13)
	 * yields about (10, -2) world units per frame. The y sign flips because world y points down.
	 */
	void ballThrought(float destX, float destY, float fromX, float fromY) {

		float diffX = destX - fromX;
		float diffY = destY - fromY;

		// The speed is the full drag length divided by 0.065, so a longer drag gives a faster
		// shot; the mSpeed set by HandleGame does not enter this vector.
		float speed = ((float) Math.sqrt(diffX * diffX + diffY * diffY)) / 0.065f;
		double ang = Math.atan2(diffY, diffX);

		double ballSpeedX = speed * Math.cos(ang);
		double ballSpeedY = speed * Math.sin(ang);

		mGR.sBall[0].vx = (float) ballSpeedX;
		mGR.sBall[0].vy = (float) -ballSpeedY;
		mGR.HitCount++;
		// GunAng is measured from straight up toward the right, so the clamp keeps the barrel
		// between 20 degrees above horizontal (70) and horizontal (90).
		if (mGR.player[mGR.plyNo].GunAng >= 90)
			mGR.player[mGR.plyNo].GunAng = 90;
		if (mGR.player[mGR.plyNo].GunAng <= 70)
			mGR.player[mGR.plyNo].GunAng = 70;

		float angle = 25;
		float cx = mGR.player[mGR.plyNo].x + M.PlayerGunX[mGR.plyNo];
		float cy = mGR.player[mGR.plyNo].y + M.PlayerGunY[mGR.plyNo];
		float disnce = 25;
		// Rotates a (25, 25) offset by GunAng+25 degrees to find the muzzle. At GunAng 90 the
		// angle is 115 degrees, giving EdgeX ≈ -33.2 and EdgeY ≈ 12.1, so the muzzle lies about 33
		// units right of and 12 units above the gun pivot.
		float EdgeX = (float) (disnce
				* Math.cos(Math.toRadians((mGR.player[mGR.plyNo].GunAng + angle)))
				- disnce
				* Math.sin(Math.toRadians((mGR.player[mGR.plyNo].GunAng + angle))));
		float EdgeY = (float) (disnce
				* Math.cos(Math.toRadians((mGR.player[mGR.plyNo].GunAng + angle)))
				+ disnce
				* Math.sin(Math.toRadians((mGR.player[mGR.plyNo].GunAng + angle))));

		FireX = cx - EdgeX;
		FireY = cy - EdgeY;

		mGR.dotx[0] = (mGR.sBall[0].x = cx - EdgeX);
		mGR.doty[0] = (mGR.sBall[0].y = cy - EdgeY);

		// The view scrolls opposite to the ball's x speed, so the camera follows the shot; the
		// clamp in gameLogic stops it at the edge.
		mGR.vx1 = -mGR.sBall[0].vx;
		mGR.side = 0;
		// Starting vertical speed for any death fall that begins during this shot.
		mGR.killVy = -20;
		M.sound2Play(mGR.mContext, R.drawable.shoot);

	}

	/**
	 * Builds the aiming preview in dot1x/dot1y. It uses the same launch vector as ballThrought,
	 * except that the integer PathDis serves both as the speed and as the number of dots. Each dot
	 * is one frame of flight with gravity 0.25. The first velocity already carries one gravity
	 * step, so the curve bends a step ahead of the real shot.
	 */
	void CalulatePath(float destX, float destY, float fromX, float fromY) {

		float diffX = destX - fromX;
		float diffY = destY - fromY;
		
		// The cast truncates; a drag shorter than 0.065 gives PathDis 0 and no preview dots.
		mGR.PathDis = (int) ((Math.sqrt((diffX) * (diffX) + (diffY) * (diffY)))/0.065f);

		double ang = Math.atan2(diffY, diffX);

		mGR.dot1vx = (float) (mGR.PathDis * Math.cos(ang));
		mGR.dot1vy = (float) -(mGR.PathDis * Math.sin(ang));
		if (mGR.player[mGR.plyNo].GunAng >= 90)
			mGR.player[mGR.plyNo].GunAng = 90;
		if (mGR.player[mGR.plyNo].GunAng <= 70)
			mGR.player[mGR.plyNo].GunAng = 70;

		float angle = 25;
		float cx = mGR.player[mGR.plyNo].x + M.PlayerGunX[mGR.plyNo];
		float cy = mGR.player[mGR.plyNo].y + M.PlayerGunY[mGR.plyNo];
		float disnce = 25;
		float EdgeX = (float) (disnce
				* Math.cos(Math
						.toRadians((mGR.player[mGR.plyNo].GunAng + angle))) - disnce
				* Math.sin(Math
						.toRadians((mGR.player[mGR.plyNo].GunAng + angle))));
		float EdgeY = (float) (disnce
				* Math.cos(Math
						.toRadians((mGR.player[mGR.plyNo].GunAng + angle))) + disnce
				* Math.sin(Math
						.toRadians((mGR.player[mGR.plyNo].GunAng + angle))));

		mGR.dot1x[0] = cx - EdgeX;
		mGR.dot1y[0] = cy - EdgeY;

		// The preview stays in unscrolled coordinates because the player aims while the view is at
		// the player end (mBack1X 0).
		mGR.dot1vy += 0.25f;
		for (int i = 1; i < mGR.PathDis; i++) {
			mGR.dot1x[i] = mGR.dot1x[i - 1] + mGR.dot1vx;
			mGR.dot1y[i] = mGR.dot1y[i - 1] + mGR.dot1vy;
			mGR.dot1vy += 0.25f;
		}

	}

	/**
	 * Stages the opponent's shot without launching it. setnewHit 1 switches hit testing to
	 * players, mSpeed 0 holds the ball still, and the ball is placed at the muzzle using a
	 * mirrored angle (180-GunAng-28) and distance 30.
	 */
	void throughtOppSet() {

		mGR.setnewHit = 1;
		mGR.mSpeed = 0;
		mGR.sBall[0].vx = 0;
		mGR.sBall[0].vy = 0;
		isPlyrThrough = false;
		// RandomRange is inclusive, so the gun angle is 158-165 degrees, that is 15-22 degrees
		// above horizontal facing left.
		mGR.Opp[mGR.oppoNo].GunAng = RandomRange(158, 165);

		float angle = -28;
		float cx = mGR.Opp[mGR.oppoNo].x + M.EnemeyGunX;
		float cy = mGR.Opp[mGR.oppoNo].y + M.EnemeyGunY;
		float disnce = 30;
		float EdgeX = (float) ((disnce * Math
				.cos(Math.toRadians((180 - mGR.Opp[mGR.oppoNo].GunAng + angle))) - disnce
				* Math.sin(Math.toRadians((180 - mGR.Opp[mGR.oppoNo].GunAng
						+ angle)))));
		float EdgeY = (float) ((disnce * Math
				.cos(Math.toRadians((180 - mGR.Opp[mGR.oppoNo].GunAng + angle))) + disnce
				* Math.sin(Math.toRadians((180 - mGR.Opp[mGR.oppoNo].GunAng
						+ angle)))));

		mGR.sBall[0].x = (cx - EdgeX);
		mGR.sBall[0].y = (cy - EdgeY);

		FireX = cx - EdgeX;
		FireY = cy - EdgeY;

		// Outside play, for example during the win pan, the opponent's aim is not marked.
		if (M.GameScreen == 7)
			isOppThrough = true;

	}

	/**
	 * Launches the staged opponent shot. The speed comes from counterdd, which is
	 * post-incremented, so each shot is one unit faster than the last until SpeedLimit. For
	 * example, GunAng 160 and speed 10 give vx ≈ -9.40 and vy ≈ -3.42, up and to the left.
	 */
	void throughtOpp() {

		mGR.blastCount = 0;
		mGR.mSpeed = mGR.counterdd++;
		if(mGR.mSpeed>mGR.SpeedLimit)
		{
			mGR.mSpeed=mGR.SpeedLimit;
		}

		mGR.sBall[0].vx = -((float) (mGR.mSpeed * Math.cos(Math
				.toRadians(180 - mGR.Opp[mGR.oppoNo].GunAng))));
		mGR.sBall[0].vy = -((float) (mGR.mSpeed * Math.sin(Math
				.toRadians(180 - mGR.Opp[mGR.oppoNo].GunAng))));

		mGR.vx1 = -mGR.sBall[0].vx;
		// Puts the view at the far end where the opponent stands, with vx1 = -vx (positive) so the
		// camera follows the ball back toward the player.
		mGR.mBack1X = 480-(mGR.mTotalLengh);
		
		// During the win pans the shot is cancelled: the ball is reset and the view simply scrolls
		// back at M.topspeed.
		if (M.GameScreen == 15||M.GameScreen == 19) {
			mGR.vx1 = M.topspeed;
			mGR.sBall[0].reset();
		}

		mGR.killVy = -20;
		
		if (M.GameScreen != 15) {
			M.sound2Play(mGR.mContext, R.drawable.shoot);
		}

	}

	/**
	 * Inclusive on both ends: (158, 165) gives a range of 8, so nextInt(8) + 158 yields 158..165.
	 */
	int RandomRange(int Min, int Max) {
		int range = Max - Min + 1;
		return mGR.mRand.nextInt(range) + Min;
	}

	/**
	 * Draws the recorded trail of the player's shot; points are stored unscrolled, so mBack1X is
	 * added here.
	 */
	void DrawPath(GL10 gl) {

		for (int i = 0; i < mGR.TravelDis; i++) {
			DrawTexture(gl, mGR.mImgdot, mGR.dotx[i] + mGR.mBack1X, mGR.doty[i]);
		}
	}

	/**
	 * Draws the aiming preview without a scroll offset, to match how CalulatePath builds it.
	 */
	void DrawPath2(GL10 gl) {

		for (int i = 0; i < mGR.PathDis; i++) {

			DrawTexture(gl, mGR.mImgdot, mGR.dot1x[i], mGR.dot1y[i]);

		}
	}
	/**
	 * x positions of two fog layers that drift left 0.01 per frame and wrap from -2 back to 2; the
	 * second starts at 4, off screen, so the layers stay staggered.
	 */
	private float BackanimateCnt = 2.0f;
	private float BackanimateCnt2 = 4.0f;
	/**
	 * Gameplay frame. It runs gameLogic first (except while paused), so drawing shows this frame's
	 * physics. It then draws the background, fog, HUD, projectile, players, opponents and effects,
	 * and finally the overlay or screen change for the current state.
	 */
	void DrawGamePlay(GL10 gl) {
		
		if(BackanimateCnt<=-2)
		{
			BackanimateCnt = 2;
			
		}
		
		if(BackanimateCnt2<=-2)
		{
			BackanimateCnt2 = 2;
			
		}
		
		BackanimateCnt-=0.01f;
		BackanimateCnt2-=0.01f;
		if (M.GameScreen != 4) {
			gameLogic();
		}
		
		// changebg forces a reload of the background for bgno; a failure while building the plane
		// is only logged, and the flag is cleared either way.
		if(mGR.changebg)
		{
			switch (bgno) {
			case 0:
				mGR.bgBitmap = mGR.LoadImgfromAsset("bg0.jpg");
				break;
			case 1:
				mGR.bgBitmap = mGR.LoadImgfromAsset("bg1.jpg");
				break;
			case 2:
				mGR.bgBitmap = mGR.LoadImgfromAsset("bg2.jpg");
				break;
			}

			try {
				
				// The plane's size is the bitmap's pixel size over the 480x320 reference, so the
				// image keeps its pixel scale in drawing units.
				mGR.bgPlane = new SimplePlane(mGR.bgBitmap.getWidth() / 480.0f,mGR.bgBitmap.getHeight() / 320.0f);
				mGR.bgPlane.loadBitmap(mGR.bgBitmap);
			} catch (Exception e) {
				Log.d("----------------=>  bigImg/", "bigImg/   -----------    bigImg/");
			}
			mGR.changebg = false;
		}
		if (mGR.bgBitmap == null) {
			switch (bgno) {
			case 0:
				mGR.bgBitmap = mGR.LoadImgfromAsset("bg0.jpg");
				break;
			case 1:
				mGR.bgBitmap = mGR.LoadImgfromAsset("bg1.jpg");
				break;
			case 2:
				mGR.bgBitmap = mGR.LoadImgfromAsset("bg2.jpg");
				break;
			}
		}
		
		{
			if (mGR.bgPlane == null) {
				mGR.bgPlane = new SimplePlane(mGR.bgBitmap.getWidth() / 480.0f,
						mGR.bgBitmap.getHeight() / 320.0f);
				mGR.bgPlane.loadBitmap(mGR.bgBitmap);
			}
			
			// Tiles the background along the field, spacing tiles by their width in world units
			// and shifting them by mBack1X, until the tile start passes mTotalLengh.
			if (mGR.bgPlane != null && mGR.bgBitmap != null)
				

				for (int i = 0; i * getWidth(mGR.bgPlane.width()) <= mGR.mTotalLengh; i++) {

					DrawBg(gl, mGR.bgPlane, ((0 + (i * getWidth(mGR.bgPlane.width()))) + mGR.mBack1X) , 0);

				}
			
		// Fog is drawn after the background so it covers it.
		drawImg(gl, mGR.mTexFog, BackanimateCnt, -0.8f);
		drawImg(gl, mGR.mTexFog2, BackanimateCnt2, -0.8f);

		}

		

		float str, XPos;

		str = -0.87f;

		XPos = str - 0.07f;
		drawImg(gl, mGR.Img_Score, str, 0.91f);
		drawNumberSmall(gl, (mGR.mScore), XPos, 0.90f);

		float lev = 0.73f;
		XPos = ((mGR.Img_Level.width() / 2) + lev) + 0.04f;
		drawImg(gl, mGR.Img_Level, lev + 0.18f, 0.91f);
		drawNumberSmall(gl, (mGR.mLevel), XPos-0.1f, 0.90f);

		if (isPlyrThrough) {

			switch (mGR.player[mGR.plyNo].type) {

			case 0:

				break;
			}
		}

		if (isOppThrough) {

			switch (mGR.Opp[mGR.oppoNo].type) {

			case 0:

				break;
			}
		}

		// The projectile is drawn only between turns (side 0). The player's shot uses the missile
		// for the active power plus its trail, and the opponent's uses the two-frame animation
		// from counter4.
		if (mGR.side == 0) {
			if (isPlyrThrough) {

				// Power lifetime: HandleGame adds one to PowerTouchCount on each aimed release. At
				// 1, PowerTouched clears, so a new activation costs points again. At 2 the power
				// switches off, which happens on the second aimed release after activation.
				if ((mGR.PowerTouchCount == 1) && (mGR.Power2On || mGR.Power3On)) {
					mGR.PowerTouched = false;
				}
				if (mGR.PowerTouchCount == 2) {

					if (mGR.Power2On) {
						mGR.PowerTouched = false;
						mGR.Power2On = false;
					}
					if (mGR.Power3On) {
						mGR.PowerTouched = false;
						mGR.Power3On = false;
					}

				}
				if (mGR.Power2On)
				{
					DrawTexture(gl, mGR.mMissile[1], mGR.sBall[0].x + mGR.mBack1X,
							mGR.sBall[0].y + 0.05f);
				} else if (mGR.Power3On)
				{
					DrawTexture(gl, mGR.mMissile[2], mGR.sBall[0].x + mGR.mBack1X,
							mGR.sBall[0].y + 0.05f);
				} else if (!mGR.Power2On && !mGR.Power3On)
					DrawTexture(gl, mGR.mMissile[0], mGR.sBall[0].x + mGR.mBack1X,
							mGR.sBall[0].y + 0.05f);

				DrawPath(gl);
			} else
				DrawTexture(gl, mGR.mTexMisile[1][mGR.counter4 % 2],
						mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y);
		}

		// Living players are drawn with their body, health bar, preview path and rotated gun;
		// dying players (isKill 1..29) fall and spin instead.
		for (int i = 0; i < mGR.mNoUser; i++) {
			if (mGR.player[i].isKill == 0 && mGR.player[i].life > 0) {

			DrawTexture(gl, mGR.Img_userBody[mGR.player[i].type], mGR.player[i].x
					+ mGR.mBack1X, mGR.player[i].y);

			DrawTexture(gl, mGR.Img_playerLifeBarGreen,
					mGR.player[i].x + mGR.mBack1X, mGR.player[i].y
							- mGR.player[i].dy - 5);

			// Red segments cover lost health: life 1 shows two red segments, life 2 shows one, and
			// full health shows none.
			switch (mGR.player[i].life) {
			case 1:

				
				DrawTexture(gl, mGR.Img_playerLifeBarRed, mGR.player[i].x
						+ mGR.mBack1X - 17, mGR.player[i].y - mGR.player[i].dy
						- 5);
				
				DrawTexture(gl, mGR.Img_playerLifeBarRed, mGR.player[i].x
						+ mGR.mBack1X - 2, mGR.player[i].y - mGR.player[i].dy
						- 5);
				
				break;

			case 2:
				DrawTexture(gl, mGR.Img_playerLifeBarRed, mGR.player[i].x
						+ mGR.mBack1X - 17, mGR.player[i].y - mGR.player[i].dy
						- 5);
				break;
			}

			DrawPath2(gl);

			int z = mGR.player[i].type;
			{
				// The gun turns GunAng-90 around a pivot at 40% of its texture size, so GunAng 90
				// draws it level.
				drawImgRotate(gl, mGR.mImg_gun[gunNo], mGR.player[i].GunAng - 90,
						mGR.mImg_gun[0].width() * 0.4f,
						mGR.mImg_gun[0].Height() * 0.4f, XPos(mGR.player[i].x
								+ mGR.mBack1X + M.PlayerGunX[z]) + 0.03f,
						YPos(mGR.player[i].y + M.PlayerGunY[z]) - 0.02f);
			} }

			else if (mGR.player[i].isKill < 30) {
				// Holding Counter at 0 during a death animation stops the opponent countdown in
				// gameLogic.
				mGR.Counter = 0;
				mGR.player[i].isKill++;
				// killVy starts at -20 and gains 3 per frame, so the body rises for about 7 frames
				// and then falls.
				mGR.player[i].y += mGR.killVy;
				mGR.killVy += 3;
				mGR.player[i].ang -= 5;
				drawImgRot(gl, mGR.Img_userDie[mGR.player[i].type],
						mGR.player[i].ang, XPos(mGR.player[i].x + mGR.mBack1X),
						YPos(mGR.player[i].y));

				drawImgRotate(gl, mGR.mImg_gun[gunNo], mGR.player[i].GunAng
						+ mGR.player[i].ang - 90, mGR.mImg_gun[0].width()
						* 0.4f, mGR.mImg_gun[0].Height() * 0.4f, XPos(mGR.player[i].x
						+ mGR.mBack1X + M.PlayerGunX[i]), YPos(mGR.player[i].y
						+ M.PlayerGunY[i]));

			}
		}
		
		
		// StartCnt counts down only below 10, so the flash waits while aiming (10). After firing
		// it starts at 5 and shows for 5 frames (values 4 to 0) before the outer test stops it.
		if (mGR.StartCnt != 0) {
			if (mGR.StartCnt < 10)
				mGR.StartCnt--;
			
			{
				if (mGR.StartCnt < 5)
					DrawTexture(gl, mGR.Img_GunBlast[0][0],
							FireX + mGR.mBack1X, FireY);
			}
		}
		// Opponents mirror the player drawing: gun angle 180-GunAng with a negative pivot x, life
		// bars 8 units higher, and a death fall that spins the other way.
		for (int i = 0; i < mGR.mNoOpp; i++) {

			if (mGR.Opp[i].isKill == 0) {

				DrawTexture(gl, mGR.Img_opoBody[mGR.Opp[i].type], mGR.Opp[i].x
						+ mGR.mBack1X, mGR.Opp[i].y);

				drawImgRotate(
						gl,
						mGR.Img_opoGan,
						180 - mGR.Opp[i].GunAng,
						-mGR.Img_opoGan.width() * 0.4f,
						mGR.Img_opoGan.Height() * 0.4f,
						XPos(mGR.Opp[i].x + mGR.mBack1X + M.EnemeyGunX),
						YPos(mGR.Opp[i].y + M.EnemeyGunY));

				{
					// The opponent's muzzle flash shows during the second half of the 21-frame
					// countdown (Counter 11-20).
					if (mGR.Counter>10)
					{
						DrawTexture(gl, mGR.Img_GunBlast[1][0],
								FireX + mGR.mBack1X, FireY);
						
					}
				}

				DrawTexture(gl, mGR.Img_oppLifeBarGreen, mGR.Opp[i].x
						+ mGR.mBack1X, mGR.Opp[i].y - mGR.Opp[i].dy - 8);
				switch (mGR.Opp[i].life) {
				case 1:

				{
					DrawTexture(gl, mGR.Img_oppLifeBarRed, mGR.Opp[i].x
							+ mGR.mBack1X - 17, mGR.Opp[i].y - mGR.Opp[i].dy - 8);
					DrawTexture(gl, mGR.Img_oppLifeBarRed, mGR.Opp[i].x
							+ mGR.mBack1X - 2, mGR.Opp[i].y - mGR.Opp[i].dy - 8);
				}
					// The points sprite appears only for blasts right of x 150 and rises 15 units
					// per DieBlastCnt step.
					if (mGR.blastx > 150)
						DrawTexture(gl, mGR.Img_point[mGR.points], mGR.blastx, mGR.blasty
								- 70 - (DieBlastCnt * 15));
					break;

				case 2:
					DrawTexture(gl, mGR.Img_oppLifeBarRed, mGR.Opp[i].x
							+ mGR.mBack1X - 17, mGR.Opp[i].y - mGR.Opp[i].dy - 8);
					if (mGR.blastx > 150)
						DrawTexture(gl, mGR.Img_point[mGR.points], mGR.blastx, mGR.blasty
								- 70 - (DieBlastCnt * 15));

					break;
				}

			} else if (mGR.Opp[i].isKill < 30) {
				
				mGR.points = 2;
				mGR.Counter = 0;
				mGR.Opp[i].isKill++;
				mGR.Opp[i].y += mGR.killVy;
				mGR.Opp[i].ang += 5;
				mGR.killVy += 3;
				mGR.points = 2;

				if (mGR.blastx > 150)
					DrawTexture(gl, mGR.Img_point[2], mGR.blastx, mGR.blasty - 70
							- (DieBlastCnt * 15));

				drawImgRot(gl, mGR.Img_OpoDie[mGR.Opp[i].type], mGR.Opp[i].ang,
						XPos(mGR.Opp[i].x + mGR.mBack1X), YPos(mGR.Opp[i].y));
				
				drawImgRotate(
						gl,
						mGR.Img_opoGan,
						180 - mGR.Opp[i].GunAng + mGR.Opp[i].ang,
						-mGR.Img_opoGan.width() * 0.4f,
						mGR.Img_opoGan.Height() * 0.4f,
						XPos(mGR.Opp[i].x + mGR.mBack1X + M.EnemeyGunX),
						YPos(mGR.Opp[i].y + M.EnemeyGunY));

				// Power 3 kills play a 14-frame blast, with countTime advancing once per dying
				// opponent per frame; beyond 13 nothing matches, so no frame is drawn.
				if (isPlyrThrough && DieBlastCnt < 100 && mGR.Power3On) {

					System.out
							.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX "
									+ GameRenderer.mStart.countTime);

					switch (GameRenderer.mStart.countTime) {
					case 0:
						DrawTexture(gl, mGR.Img_Blast[0], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 1:
						DrawTexture(gl, mGR.Img_Blast[1], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 2:
						DrawTexture(gl, mGR.Img_Blast[2], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 3:
						DrawTexture(gl, mGR.Img_Blast[3], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 4:
						DrawTexture(gl, mGR.Img_Blast[4], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 5:
						DrawTexture(gl, mGR.Img_Blast[5], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 6:
						DrawTexture(gl, mGR.Img_Blast[6], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 7:
						DrawTexture(gl, mGR.Img_Blast[7], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 8:
						DrawTexture(gl, mGR.Img_Blast[8], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 9:
						DrawTexture(gl, mGR.Img_Blast[9], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 10:
						DrawTexture(gl, mGR.Img_Blast[10], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 11:
						DrawTexture(gl, mGR.Img_Blast[11], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 12:
						DrawTexture(gl, mGR.Img_Blast[12], mGR.blastx,
								mGR.blasty - 40);
						break;
					case 13:
						DrawTexture(gl, mGR.Img_Blast[13], mGR.blastx,
								mGR.blasty - 40);
						break;
					}
					GameRenderer.mStart.countTime++;
				}

			}

		}

		// Runs once per shot end, 4 frames after it: side 1 scrolls toward the far end, where the
		// opponent fires, and side 2 scrolls back toward the player end.
		if (mGR.counter5 == 4) {
			mGR.counter5++;
			if (mGR.side == 1) {
				mGR.vx1 = -M.topspeed;
			} else if (mGR.side == 2) {
				mGR.vx1 = M.topspeed;
			}
		}

		// The impact explosion plays while the player is not aiming, stopping one frame before the
		// last texture.
		if (!isPlyrThrough && DieBlastCnt < mGR.Img_Dieblast.length - 1)
			DrawTexture(gl, mGR.Img_Dieblast[DieBlastCnt
					% mGR.Img_Dieblast.length], mGR.blastx - 0.5f, mGR.blasty
					- 60);

		switch (M.GameScreen) {
		case 4:
			DrawPause(gl);
			break;
		case 5:
			DrawGameover(gl);
			break;
		case 6:
			drawCong8s(gl);
			break;
		case 14:
			// Game over is shown only once the defeat pan's next step would pass the far edge.
			if (mGR.mBack1X + mGR.vx1 < 480 - mGR.mTotalLengh)
			{
				
				M.sound3Play(mGR.mContext, R.drawable.gameover);
				M.GameScreen = 5;
			}
			break;
		case 15:
		case 19:
			// The win pan ends at the player end: screen 15 shows the level-win popup (18), and 19
			// shows the final congratulations (6).
			if (mGR.mBack1X + mGR.vx1 >= 0) {

				M.sound4Play(mGR.mContext, R.drawable.levelwin);
				if(M.GameScreen == 15)
				{
				M.GameScreen = 18;
				}else
				{	
				M.GameScreen = 6;
				}
			}
			break;
		case 18:
			DrawLevelWin(gl);
			break;
		}

		// Play HUD: the sound and pause buttons match the hit boxes in HandleGame. Power icons 3
		// and 4 are drawn first and then covered by icons 1 and 2 once the score reaches 1000 and
		// 2000.
		if (M.GameScreen == 7) {

			drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
			drawImg(gl, mGR.mTexSound[M.setValue ? 0 : 1], -0.9f, -0.85f);

			drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
			drawImg(gl, mGR.mTexPause, 0.9f, -0.85f);

			switch (mGR.mMenuSel) {
			case 1:

				drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
				drawImgScale(gl, mGR.mTexSound[M.setValue ? 0 : 1], 1.1f,
						-0.9f, -0.85f);
				break;

			case 2:
				drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
				drawImgScale(gl, mGR.mTexPause, 1.1f, 0.9f, -0.85f);
				break;
			}

			drawImg(gl, mGR.mMissileIcon[0], -0.3f, 0.6f);
			drawImg(gl, mGR.mMissileIcon[3], 0.0f, 0.6f);
			drawImg(gl, mGR.mMissileIcon[4], 0.3f, 0.6f);

			if (mGR.mScore >= 1000)
				drawImg(gl, mGR.mMissileIcon[1], 0.0f, 0.6f);
			if (mGR.mScore >= 2000)
				drawImg(gl, mGR.mMissileIcon[2], 0.3f, 0.6f);

			// An active power is enlarged until its first shot is fired (PowerTouchCount still 0).
			if (mGR.PowerTouchCount == 0 && mGR.Power2On)
				drawImgScale(gl, mGR.mMissileIcon[1], 1.4f, 0.0f, 0.6f);
			if (mGR.PowerTouchCount == 0 && mGR.Power3On)
				drawImgScale(gl, mGR.mMissileIcon[2], 1.4f, 0.3f, 0.6f);

			// Re-arms the one-shot button and power-count latches on every frame of the player's
			// turn.
			if(!mGR.isOppChance)
			{
				mGR.clicked =false;
			mGR.Powerclicked = false;
			}
		}

	}

	/**
	 * Play touch handler. Buttons are tested first (sound, pause, and power 2 or 3 once
	 * affordable), with their release action taken at most once per turn because of mGR.clicked.
	 * Any touch above y -0.7 that is not on a button aims on press or move and fires on release,
	 * but only while isOppChance is false.
	 */
	boolean HandleGame(MotionEvent event) {

		int touchX = (int) event.getX();
		int touchY = (int) event.getY();

		int j = mGR.plyNo;

		// Gun pivot of the active player in world units; XPos and YPos convert it when the angle
		// and path are computed.
		float cx = mGR.player[j].x + M.PlayerGunX[j];
		float cy = mGR.player[j].y + M.PlayerGunY[j];

		mGR.mMenuSel = 0;
		if (CircRectsOverlap(-0.9f, -0.85f, mGR.mTexSound[0].width() / 2,
				mGR.mTexPause.Height() / 2, Group.this.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {

			mGR.mMenuSel = 1;
		}
		if (CircRectsOverlap(0.9, -0.85f, mGR.mTexSound[0].width() / 2,
				mGR.mTexPause.Height() / 2, Group.this.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 2;
		}

		

		if (mGR.mScore >= 1000
				&& CircRectsOverlap(0.0f, 0.6f, mGR.mMissileIcon[0].width() / 2,
						mGR.mMissileIcon[0].Height() / 2,
						Group.this.screen2worldX(event.getX()),
						Group.this.screen2worldY(event.getY()), 0.05f)) {

			mGR.mMenuSel = 3;
			mGR.touchOnButton=true;
		}else
		{
			mGR.touchOnButton=false;
		}
		if (mGR.mScore >= 2000
				&& CircRectsOverlap(0.3f, 0.6f, mGR.mMissileIcon[0].width() / 2,
						mGR.mMissileIcon[0].Height() / 2,
						Group.this.screen2worldX(event.getX()),
						Group.this.screen2worldY(event.getY()), 0.05f)) {

			mGR.mMenuSel = 4;
			mGR.touchOnButton=true;
		}else
		{
			mGR.touchOnButton=false;
		}

		// Each accepted release rerolls the hit bonus tier to 0 or 1 before the button action.
		if (event.getAction() == MotionEvent.ACTION_UP && !mGR.clicked) {

			mGR.points = mGR.mRand.nextInt(2);
			switch (mGR.mMenuSel) {
			case 1:
				M.setValue = !M.setValue;
				if (M.setValue) {
					if(bgno ==0)
					M.BGplay(mGR.mContext, R.drawable.bg1);
					if(bgno ==1)
					M.BGplay2(mGR.mContext, R.drawable.bg2);
					if(bgno ==2)
						M.BGplay2(mGR.mContext, R.drawable.bg2);
				} else {
					System.out
							.println("#############################################");
					M.BgStop();
				}
				break;

			case 2:
				System.out
						.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				M.BgStop();
				M.GameScreen = 4;
				break;

			case 3:

				if (mGR.mScore >= 1000) {

					mGR.Power3On = false;
					mGR.Power2On = true;
					// Points are charged only when no earlier activation is still pending, so
					// switching between powers before firing costs nothing extra.
					if(!mGR.PowerTouched)
					mGR.mScore -= 1000;
					mGR.PowerTouchCount = 0;
					mGR.touchOnButton=true;
					mGR.PowerTouched = true;
				}

				break;

			case 4:

				if (mGR.mScore >= 2000) {

					mGR.Power2On = false;
					mGR.Power3On = true;
					if(!mGR.PowerTouched)
					mGR.mScore -= 2000;
					mGR.PowerTouchCount = 0;
					mGR.touchOnButton=true;
					mGR.PowerTouched = true;
				}

				break;
				
				
			}
			mGR.mMenuSel = 0;
			// Blocks further button actions until DrawGamePlay re-arms the latch on the player's
			// turn.
			mGR.clicked = true;
		}

		// Aiming ignores the bottom strip below y -0.7, where the buttons sit; a touch there hides
		// the preview.
		if (mGR.mMenuSel == 0 && !mGR.touchOnButton)
			if (screen2worldY(event.getY()) > -0.7f) 
			{
				

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					if (!mGR.isOppChance) 
				{
						mGR.StartCnt = 10;
						isPlyrThrough = true;
						// atan2 is called with (dx, dy), so the result is measured from straight
						// up toward the right, and rightward drags give 0-90 degrees.
						mGR.player[mGR.plyNo].GunAng = (float) Math.atan2(
								(screen2worldX(touchX) - XPos(cx)),
								(screen2worldY(touchY) - YPos(cy)));
						mGR.player[mGR.plyNo].GunAng = (float) Math
								.toDegrees(mGR.player[mGR.plyNo].GunAng);

						CalulatePath(screen2worldX(touchX), screen2worldY(touchY),
								XPos(cx), YPos(cy));
					}
					break;
				case MotionEvent.ACTION_UP:
					
					// Counts one shot against an active power, once per turn through Powerclicked.
					if((mGR.Power2On || mGR.Power3On) && isPlyrThrough )
					{
						if(!mGR.Powerclicked)
						{
						mGR.Powerclicked = true;
						mGR.PowerTouchCount++;
						}
					}
					
					if (!mGR.isOppChance) {
						// Fires only after an aim touch (StartCnt > 0). isOppChance then locks
						// aiming until SetBall starts the next player turn.
						if (mGR.StartCnt > 0) {
							int tmp = (int) Math
									.sqrt((touchX - cx) * (touchX - cx)
											+ (touchY - cy) * (touchY - cy));
							// Integer division: for example, a 200-pixel distance gives mSpeed 10,
							// and anything under 20 gives 0.
							mGR.mSpeed = (tmp / 20);
							
							mGR.isOppChance = true;
							isOppThrough = false;
							ballThrought(screen2worldX(touchX), screen2worldY(touchY),
									XPos(cx), YPos(cy));
							// Drops StartCnt below 10 so the muzzle flash starts counting down.
							mGR.StartCnt = 5;
							mGR.blastCount = 0;
							mGR.PathDis = 0;
						}
					}
					mGR.mMenuSel = 0;
				}
				
			} else
				mGR.PathDis = 0;

		return true;
	}

	/**
	 * Game-over popup with menu (0.9) and replay (-0.9) buttons drawn at 0.8 scale.
	 */
	void DrawGameover(GL10 gl) {

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);

		drawImg(gl, mGR.ImgGameOverTxt, 0.67f, 0.0f);

		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.8f, 0.9f, -0.85f);

		drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_ReplayBtn, 0.8f, -0.9f, -0.85f);

		// The pressed button is redrawn at full size over its highlighted background.
		if(mGR.mMenuSel == 1) {

			drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
			drawImg(gl, mGR.Img_MenuBtn, 0.9f, -0.85f);

		} else  if(mGR.mMenuSel == 2) {
			drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
			drawImg(gl, mGR.Img_ReplayBtn, -0.9f, -0.85f);
		}

	}

	/**
	 * Final-win popup with only the menu button.
	 */
	void drawCong8s(GL10 gl) {

		String str = new StringBuilder().append(mGR.mScore).toString();
		float xx = (str.length() * mGR.mTex_LevSelFont[0].width()) / 2.0f / 2.0f;

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		drawImg(gl, mGR.Img_Congret, 0.67f, 0.0f);

		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.8f, 0.9f, -0.85f);
		 if (mGR.mMenuSel == 1) 
		 {
		 drawImg(gl, mGR.Img_MenuBtn, 0.9f, -0.85f);
		 }

	}

	/**
	 * Game-over and final-win handler: the menu button returns to level select (3), and replay
	 * works only on game over (5).
	 */
	boolean HandleGameOverOrComp(MotionEvent event) {

		mGR.mMenuSel = 0;

		if (M.GameScreen == 5) {

		}
		if (CircRectsOverlap(0.9f, -0.85f, mGR.mTexBack.width() / 2,
				mGR.mTexBack.Height() / 2, Group.this.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 1;
		}

		if (M.GameScreen == 5&& CircRectsOverlap(-0.9f, -0.85f, mGR.mTexBack.width()/2, mGR.mTexBack.Height()/2, Group.this
				.screen2worldX(event.getX()),
				Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 2;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			
			switch (mGR.mMenuSel) {
			case 1:
				
				M.GameScreen = 3;
				mGR.StartCnt = 0;
				break;
			case 2:
				// Clearing mScoreListed lets the next high score take a new table slot rather than
				// replacing the top entry.
				mGR.mScore  = 0;
				mGR.mScoreListed = false;
				
				mGR.GameReset();
				mGR.StartCnt = 0;

				M.GameScreen = 17;
				break;
			}

			mGR.mMenuSel = 0;
		}

		return true;
	}

	

	/**
	 * Level-win popup with menu (0.9) and next (-0.9) buttons.
	 */
	void DrawLevelWin(GL10 gl) {

		// Count4all advances on every frame while Cnt1 is a multiple of 8, which covers eight
		// frames in a row each time.
		Cnt++;
		if (Cnt % 8 == 0)
			Cnt1++;
		if (Cnt1 % 8 == 0)
			mGR.Count4all++;

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		drawImg(gl, mGR.ImgLevWinTxt, 0.67f, 0.0f);

		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.8f, 0.9f, -0.85f);
		drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_NextBtn, 0.8f, -0.9f, -0.85f);

		switch (mGR.mMenuSel) {

		case 1:
			drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
			drawImg(gl, mGR.Img_MenuBtn, 0.9f, -0.85f);
			break;
		case 3:
			drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
			drawImg(gl, mGR.Img_NextBtn, -0.9f, -0.85f);
			break;

		}

	}

	/**
	 * Level-win handler. countGamecomp cycles 0-4 on every release. Menu returns to level select;
	 * next starts mLevel+1 when below 30. Both raise clearLevel by one when the finished level is
	 * beyond it, which lets HandleLevel start the following level.
	 */
	boolean HandleLevelComplete(MotionEvent event) {

		mGR.mMenuSel = 0;
		if (CircRectsOverlap(0.9f, -0.85f, mGR.Img_MenuBtn.width() / 2,
				mGR.Img_MenuBtn.Height() / 2, Group.this.screen2worldX(event
						.getX()), Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 1;
		}
		if (CircRectsOverlap(-0.9f, -0.85f, mGR.Img_NextBtn.width() / 2,
				mGR.Img_MenuBtn.Height() / 2, Group.this.screen2worldX(event
						.getX()), Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 3;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			mGR.countGamecomp++;
			if (mGR.countGamecomp == 5)
				mGR.countGamecomp = 0;

			switch (mGR.mMenuSel) {
			case 1:
				
				M.GameScreen = 3;
				System.out.println("LEVELLLL = " + mGR.mLevel + " CCC= "
						+ mGR.clearLevel);
				if (mGR.mLevel > mGR.clearLevel) {
					mGR.clearLevel = mGR.clearLevel + 1;
				}
				break;

			case 3:

				if (mGR.mLevel < 30)
				{
					System.out.println("33333LEVELLLL = " + mGR.mLevel + " CCC= "
							+ mGR.clearLevel);
					mGR.k = 7;
					mGR.mLevel += 1;
					if (mGR.mLevel > mGR.clearLevel) {
						mGR.clearLevel = mGR.clearLevel + 1;
					}

					mGR.GameReset();

					M.GameScreen = 17;
				}
				break;
			}

			mGR.mMenuSel = 0;
		}

		return true;
	}

	/**
	 * Pause popup with menu (-0.9) and continue (0.9) buttons; gameLogic is not run while paused.
	 */
	void DrawPause(GL10 gl) {
		Cnt++;
		if (Cnt % 8 == 0)
			Cnt1++;
		if (Cnt1 % 8 == 0)
			mGR.Count4all++;

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		drawImg(gl, mGR.Img_PauseTxt[0], 0.67f, 0.0f);

		drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.9f, -0.9f, -0.85f);

		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_CntBtn, 0.9f, 0.9f, -0.85f);

		if (mGR.mMenuSel == 1) {
			drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
			drawImg(gl, mGR.Img_MenuBtn, -0.9f, -0.85f);
		} else if (mGR.mMenuSel == 2) {
			drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
			drawImg(gl, mGR.Img_CntBtn, 0.9f, -0.85f);
		}

	}

	/**
	 * Menu goes to level select. Continue restarts the music for bgno if sound is on and resumes
	 * play (7).
	 */
	boolean HandlePause(MotionEvent event) {

		mGR.mMenuSel = 0;
		if (CircRectsOverlap(-0.9f, -0.85f, mGR.Img_MenuBtn.width() / 2,
				mGR.Img_MenuBtn.Height() / 2, Group.this.screen2worldX(event
						.getX()), Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 1;
		}
		if (CircRectsOverlap(0.9f, -0.85f, mGR.Img_CntBtn.width() / 2,
				mGR.Img_CntBtn.Height() / 2, Group.this.screen2worldX(event
						.getX()), Group.this.screen2worldY(event.getY()), 0.05f)) {
			mGR.mMenuSel = 2;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (mGR.mMenuSel == 1) 
			{
				
				M.GameScreen = 3;
			}
			
			else if (mGR.mMenuSel == 2) {
				if (M.setValue)
				{
					if(bgno ==0)
					M.BGplay(mGR.mContext, R.drawable.bg1);
					if(bgno ==1)
						M.BGplay2(mGR.mContext, R.drawable.bg2);
					if(bgno ==2)
						M.BGplay2(mGR.mContext, R.drawable.bg2);
				}
				else
				{
					M.BgStop();
					System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
				}
				M.GameScreen = 7;
			}

			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Maps a pixel x to -1..1; for example, on an 800-pixel screen 0 gives -1, 400 gives 0 and 600
	 * gives 0.5.
	 */
	float screen2worldX(float a) {
		return ((a / M.ScreenWidth) - 0.5f) * 2;
	}

	/**
	 * Same mapping for y, flipped so the top of the screen is 1 and the bottom is -1.
	 */
	float screen2worldY(float a) {
		return -((a / M.ScreenHieght) - 0.5f) * 2;
	}

	/**
	 * Overlap of two boxes given by corner and size, using strict comparisons so boxes that only
	 * touch do not count.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		return ((ax + adx > bx) && (ay + ady > by) && (bx + bdx > ax) && (by
				+ bdy > ay));
	}

	/**
	 * Circles overlap when the centre distance is below r1+r2.
	 */
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {
		float bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2)
				+ (cy1 - cy2) * (cy1 - cy2));
		return (bVectMag < (r1 + r2));
	}

	/**
	 * Box test against a centre and half-extents grown by the radius, so a point just beyond a
	 * corner also counts; almost every hit test in this class uses it.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		return (Math.abs(centerX - CRX) <= (CRDX + radius) && Math.abs(centerY
				- CRY) <= (CRDY + radius));
	}

	/**
	 * Same test with the box given by its corner and full size, converted to a centre first.
	 */
	boolean intersectCircleRect(float centerX, float centerY, float radius,
			float RectX, float RectY, float RectDX, float RectDY) {
		return Math.abs(centerX - (RectX + RectDX / 2)) <= (RectDX / 2 + radius)
				&& Math.abs(centerY - (RectY + RectDY / 2)) <= (RectDY / 2 + radius);
	}

	/**
	 * Box overlap with arguments ordered x, y, width, height per box; strict, like
	 * Rect2RectIntersection.
	 */
	public boolean check_coll(float x1, float y1, float ax1, float ay1, float x2,
			float y2, float ax2, float ay2) {

		return x1 + ax1 > x2 && x1 < x2 + ax2 && y1 + ay1 > y2 && y1 < y2 + ay2;
	}

	/**
	 * Draws each decimal digit by subtracting '0' (0x30) from its character to index the font;
	 * characters outside 0-9, such as '-', are skipped but keep their slot, so -5 draws "5" one
	 * digit width to the right.
	 */
	void drawNumber(GL10 gl, int no, float _x, float _y) {

		float dx = mGR.mTex_LevFont[0].width();

		String strs = "" + no;

		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 0x30;
			if (k >= 0 && k < mGR.mTex_LevFont.length) {
				mGR.mTex_LevFont[k].drawPos(gl, _x + (dx * i), _y);
			}
		}
	}

	/**
	 * Level-select digits; isScl draws them 1.3x for the highlighted tile.
	 */
	void drawNumber2(GL10 gl, int no, float _x, float _y, boolean isScl) {

		float dx = mGR.mTex_LevSelFont[0].width();

		String strs = "" + no;

		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 0x30;
			if (k >= 0 && k < mGR.mTex_LevFont.length) {
				if (isScl) {
					mGR.mTex_LevSelFont[k].drawScal(gl, 1.3f, 1.3f, _x + (dx * i),
							_y);
				} else
					mGR.mTex_LevSelFont[k].drawPos(gl, _x + (dx * i), _y);
			}
		}
	}

	/**
	 * High-score digits, drawn 0.1 below the given y.
	 */
	void drawNumberSmallNo(GL10 gl, int no, float _x, float _y) {

		float dx = mGR.mTex_LevFont[0].width();

		String strs = "" + no;

		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 0x30;
			if (k >= 0 && k < mGR.mTex_LevFont.length) {
				mGR.mTex_LevFont[k].drawPos(gl, _x + (dx * i), _y - .1f);
			}
		}
	}

	/**
	 * HUD digits in the score font, drawn 0.1 below the given y.
	 */
	void drawNumberSmall(GL10 gl, int no, float _x, float _y) {

		float dx = mGR.mTex_ScrFont[0].width();
		String strs = "" + no;

		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 0x30;
			if (k >= 0 && k < mGR.mTex_ScrFont.length) {
				mGR.mTex_ScrFont[k].drawPos(gl, _x + (dx * i), _y - 0.1f);
			}
		}
	}

	/**
	 * nextInt() can be negative, and Java's % keeps the sign, so the result ranges from -43 to 45.
	 */
	public float get_rand_speed() {
		int m = mGR.mRand.nextInt() % 45;
		return (m + 1);
	}

	void drawImg(GL10 gl, SimplePlane tex, float _x, float _y) {
		tex.drawPos(gl, _x, _y);
	}

	/**
	 * Skips a missing texture; the other draw helpers call the texture directly.
	 */
	void drawImgRotate(GL10 gl, SimplePlane tex, float ang, float roateX,
			float rotateY, float _x, float _y) {
		if (tex != null)
			tex.drawRotetAtPoint(gl, ang, roateX, rotateY, _x, _y);
	}

	void drawImgRot(GL10 gl, SimplePlane tex, float ang, float _x, float _y) {
		tex.drawRotet(gl, ang, _x, _y);
	}

	void drawImgScale(GL10 gl, SimplePlane tex, float Scal, float _x, float _y) {
		tex.drawScal(gl, Scal, Scal, _x, _y);
	}

	void drawTransPerent(GL10 gl, SimplePlane tex, float _x, float _y) {
		tex.drawTransprent(gl, _x, _y);
	}

	/**
	 * Converts a -1..1 drawing width into world units: 2 drawing units span 480, so the factor is
	 * 240.
	 */
	float getWidth(float width) {
		return width * 240.0f;
	}

	float getHeight(float Height) {
		return Height * 160.0f;
	}

	/**
	 * Culls sprites whose world x is more than one sprite width outside 0..480, then draws centred
	 * at the converted point.
	 */
	void DrawTexture(GL10 gl, SimplePlane tex, float _x, float _y) {
		if ((_x > 0.0f - getWidth(tex.width()))
				&& (_x <= 480.0f + getWidth(tex.width() / 1.0f)))
			tex.drawPos(gl, XPos(_x), YPos(_y));
	}

	/**
	 * Background tiles are positioned by their left edge, so half the width and height are added
	 * to reach the centre; the left cull margin is 50 units wider.
	 */
	void DrawBg(GL10 gl, SimplePlane tex, float _x, float _y) {
		if ((_x > -50.0f - getWidth(tex.width()))
				&& (_x < 480.0f + getWidth(tex.width() / 2.0f)))
			tex.drawTransprent(gl,
					XPos(getWidth(tex.width() / 2.0f) + _x),
					YPos(getHeight(tex.Height() / 2.0f) + _y));
	}

	/**
	 * World x 0..480 to drawing x: XPos(0) = -1, XPos(240) = 0 and XPos(480) = 1, for any screen
	 * width.
	 */
	float XPos(float x) {
		return screen2worldX((M.ScreenWidth / 480.0f) * (x));
	}

	/**
	 * World y 0..320 to drawing y: YPos(0) = 1 (top) and YPos(320) = -1 (bottom).
	 */
	float YPos(float y) {
		return screen2worldY((M.ScreenHieght / 320.0f) * (y));
	}

	void DrawALL(GL10 gl) {

	}

	/**
	 * Keeps the high-score table sorted in descending order and saved. For example, with [500,
	 * 300, 0, 0, 0], mIndex 2 and score 600, slot 2 takes 600 and mIndex becomes 3, and sorting
	 * gives [600, 500, 300, 0, 0]. A later 700 in the same game replaces the top entry, because
	 * mScoreListed is already set.
	 */
	void updateScore() {
		SharedPreferences prefs = mGR.mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// Acts only when the score beats both the slot at mIndex and the current top entry.
		if (mGR.mScore > mGR.mHighScore[mGR.mIndex] && mGR.mScore > mGR.mHighScore[0]) {
			if (mGR.mScoreListed)
				mGR.mHighScore[0] = mGR.mScore;
			else {
			mGR.mHighScore[mGR.mIndex] = mGR.mScore;
			if (mGR.mIndex < mGR.mHighScore.length-1)
				mGR.mIndex++;
			mGR.mScoreListed = true;
			}
		}

		// A bubble sort with the largest value first; each outer pass also stores key
		// "mHighScore"+i and commits it, so storage is written on every frame.
		for (int i = 0; i < mGR.mHighScore.length; i++) {

			for (int j = 0; j < mGR.mHighScore.length - 1; j++) {

				if (mGR.mHighScore[j + 1] > mGR.mHighScore[j]) {
					int tmp = mGR.mHighScore[j + 1];
					mGR.mHighScore[j + 1] = mGR.mHighScore[j];
					mGR.mHighScore[j] = tmp;
				}

			}
			editor.putInt("mHighScore" + i, mGR.mHighScore[i]);
			editor.commit();
		}
	}
}
