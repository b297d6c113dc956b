/*
 * Android activity that hosts the game's GL view, shows two AdViews reloaded every 10 s, and saves
 * and restores the GameRenderer state around pauses. onCreate builds the renderer, attaches it to
 * the VortexView, starts the ads and a one-second tick on handler. onPause calls pause(), which
 * writes renderer fields to the private "File" SharedPreferences store and unloads textures.
 * onResume calls resume(), which reads the same keys back. M.GameScreen is shared state: onStart
 * and resume reload it, onKeyDown routes back presses by its value, and the quit dialog sets it to
 * 0.
 */
package com.bratetro.game.terrorattack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.personagraph.api.PGAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Start extends Activity {

	/**
	 * Built in onCreate; pause, resume, onStart and onKeyDown all dereference it and its root, so
	 * they rely on onCreate having run first.
	 */
	GameRenderer mGR = null;
	/**
	 * Static handle to the live activity, set before anything else in onCreate and cleared in
	 * onDestroy only while it still points at this instance, so a newer instance's value survives
	 * an older one's teardown.
	 */
	private static Context CONTEXT;
	AdView adView;
	public LinearLayout adView2;
	private AdRequest adRequest;
	private AdRequest adRequest2;
	
	/**
	 * Created in callAdds to repeat the ad reloads; onDestroy cancels it.
	 */
	private Timer t;
	
	/**
	 * Carries the Task tick; onDestroy removes rn from it.
	 */
	Handler handler = new Handler(); // added in Ui Thread
	Handler handler2 = new Handler(); // added in Ui Thread
	
	int cc;
	/**
	 * Of these, only countTime changes in this class, advanced by the Task tick.
	 */
	int counter=0; int countTime =0,counterHeliCop=0,counterLoading;
	
	AdView adViewRect;
	
	/**
	 * Creates a banner and a medium-rectangle AdView, adds each to its container from the layout,
	 * loads one request into each, then schedules reloads of both. It needs setContentView to have
	 * run, since the containers are found by id.
	 */
	void callAdds()
	{
		adView = new AdView(this);

		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		LinearLayout layout = findViewById(R.id.addgame2);

		layout.addView(adView);

		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		
		//-----------------------------------------Rectangle Add--------------------------------------------------
		
		adViewRect = new AdView(this);

		adViewRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adViewRect.setAdUnitId("YOUR_RECTANGLE_AD_UNIT_ID");

		LinearLayout layout1 = findViewById(R.id.addgameRect);

		layout1.addView(adViewRect);

		adRequest2 = new AdRequest.Builder().build();
		adViewRect.loadAd(adRequest2);
		
		
		
		
		// The TimerTask runs on the Timer's own thread, so the reloads are passed to
		// runOnUiThread, because views must be used on the main thread.
		TimerTask tt = new TimerTask() {
			
			@Override
			public void run() 
			{
				runOnUiThread( new Runnable( ) {  
		            public void run( ) {  
		                // we add the RUNNABLE to the Handler queue meaning this code is executed in the Ui Thread  
		                System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");

		                adViewRect.loadAd(adRequest2);
		        		adView.loadAd(adRequest);
		        		
		            }  
		        }  );
			}
		};
		
		t = new Timer();
		
		// Delay 0 makes the first reload fire right after the initial loads above; after that both
		// ads reload every 10000 ms until onDestroy cancels the timer.
		t.scheduleAtFixedRate(tt,0,10000);
		
		
	}
	
	/**
	 * When true, the Task tick stops re-posting itself.
	 */
	boolean exitFlag;
	 /**
	  * Latest tick runnable, kept so onDestroy can remove it from handler.
	  */
	 Runnable rn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The screen value starts at 0 here, but onStart and onResume can overwrite it from the
		// saved store.
		CONTEXT = this;
		M.GameScreen = 0;

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws when the
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		setContentView(R.layout.game);

		WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display size is captured before the renderer is created.
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHieght = mWinMgr.getDefaultDisplay().getHeight();

		// The renderer is passed to the layout's VortexView through both setRenderer and
		// showRenderer.
		mGR = new GameRenderer(this);
		VortexView glSurface = findViewById(R.id.vortexview);
		glSurface.setRenderer(mGR);
		glSurface.showRenderer(mGR);

		adView2 = findViewById(R.id.container);
		
		// Runs after setContentView so the ad containers exist.
		callAdds();
		
		// Calling run directly only posts the first tick; the repeating work then happens on
		// handler.
		Task tt = new Task();
		tt.run();

	}

	public static Context getContext() {
		return CONTEXT;
	}

	@Override
	public void onPause() {
		
		// inpause is static, so it outlives this instance. M.stop, M.BgStop and the DelayCnt reset
		// all run before pause() saves state and unloads textures.
		inpause = true;
		M.stop(CONTEXT);
		M.BgStop();
		mGR.DelayCnt=0;
		pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		
		// State is restored before super.onResume; DelayCnt is zeroed on both pause and resume.
		resume();
		mGR.DelayCnt=0;
		super.onResume();
		
	}
	
	
	
	static boolean inpause;
	
	@Override
	public void onStart() {
		// Opens a PGAgent session and a timed "Game Started" event; onStop ends both.
		PGAgent.startSession(this);
		Map<String, String> params = new HashMap<String, String>();
        params.put("Activity", "TimerActivity");
        PGAgent.logEvent("Game Started", params, true);
		// pause() writes this same "File" store and resume() reads it.
		SharedPreferences sp = getSharedPreferences("File", Context.MODE_PRIVATE);

		// Each read uses the current value as its default, so a missing key leaves the field
		// unchanged.
		M.GameScreen = sp.getInt("GameScreen", M.GameScreen);
		M.setValue = sp.getBoolean("SetValue", M.setValue);
		M.BgsetValue = sp.getBoolean("SetBgValue", M.BgsetValue);
		
		
		// Only screen 17 restarts the track here. With setValue true, bgno 0 calls BGplay with
		// bg1, while 1 and 2 both call BGplay2 with bg2; any other bgno calls nothing. With
		// setValue false, BgStop is called.
		if(M.GameScreen == 17)
		{
				
				if (M.setValue) {

					if (mGR.root.bgno == 0) {
						M.BGplay(mGR.mContext, R.drawable.bg1);// game bg
					}

					if (mGR.root.bgno == 1) {
						M.BGplay2(mGR.mContext, R.drawable.bg2);
					}

					if (mGR.root.bgno == 2) {
						M.BGplay2(mGR.mContext, R.drawable.bg2);
					}

				} else {

					M.BgStop();
					System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");	
				}			
			}
		
		
		super.onStart();
	}
	
	@Override
		    public boolean onKeyDown(int keyCode, KeyEvent event)
		    {
				    		
			// The power key is only logged and then reported as handled.
			if(event.getKeyCode() == KeyEvent.KEYCODE_POWER)
			{
				System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
				Log.e("EEEEEEEEEE", "EEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
			}
		else
		{	
			Log.d("onKeyDown", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+M.GameScreen);
			// super is not called for back, so the default back action never runs, and each
			// screen value maps to where back leads.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// back button supported

				mGR.mMenuSel=0;
				// Back routing, with fall-through cases: 0, 1 and 10 open the quit dialog; 2 and
				// 11 go to 20; 3, 12, 17 and 20 call BgStop and go to 1; 4 goes to 7 and picks the
				// track by bgno as onStart does; 5, 6, 14, 15 and 18 go to 3; any other value is
				// left as it is.
				switch (M.GameScreen) {
				case 0:

				case 1:
				case 10:
					get();
					break;

				case 2:

				case 11:
					M.GameScreen = 20;
					break;

				case 3:

				case 12:

				case 17:

				case 20:
					M.BgStop();
					M.GameScreen = 1;
					break;

				case 4:

					M.GameScreen = 7;
					if (M.setValue) {

						if (mGR.root.bgno == 0)// game bg
						{
							M.BGplay(mGR.mContext, R.drawable.bg1);
						}
						if (mGR.root.bgno == 1) {
							M.BGplay2(mGR.mContext, R.drawable.bg2);
						}
						if (mGR.root.bgno == 2) {
							M.BGplay2(mGR.mContext, R.drawable.bg2);
						}
					} else {
						System.out.println("*************************************************");
						M.BgStop();
					}
					break;

				case 5:
				case 6:

				case 14:
				case 15:
				case 18:
					
					M.GameScreen = 3;

					break;
					
				}
				// Back always returns false here, after the switch has updated the state.
				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}		}
			// Reached only for the power key.
			return true;
		}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public void onDestroy()
	{
		// The timer is cancelled first so it schedules no further reloads, then both AdViews are
		// destroyed, then the tick runnable is removed.
		if(t!=null)
		{
		t.cancel();
		}
		
		if (adView != null) {
			adView.destroy();
		}
		
		if (adViewRect != null) {
			adViewRect.destroy();
		}
		// Each tick re-posts the same object, which is rn, so removing rn stops the loop.
		handler.removeCallbacks(rn);
		if (CONTEXT == this)
			CONTEXT = null;
		super.onDestroy();
	}

	/**
	 * Saves renderer state to the "File" store under fixed keys that resume() reads back, then
	 * unloads textures. A game on screen 7 is first moved to 4, so after a resume, back from 4
	 * returns to 7 and restarts the track.
	 */
	void pause() {
		mGR.root.updateScore();
		
				if(M.GameScreen == 7)
				{
					M.GameScreen = 4;
					M.stop(mGR.mContext);
					System.out.println("??????????????????????????????????????????????????????");
					M.BgStop();
							
				}
				
		// Array entries are keyed by a prefix plus the index, e.g. playerX0 and playerX1. resume()
		// loops over the same arrays, so they need the same lengths when state is read back.
		SharedPreferences sp = getSharedPreferences("File", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();

		spe.putInt("GameScreen", M.GameScreen);
		spe.putBoolean("SetValue", M.setValue);
		spe.putBoolean("SetBgValue", M.BgsetValue);
				
		spe.putFloat("mBack1X", mGR.mBack1X);
		spe.putInt("topspeed", M.topspeed);
		spe.putInt("mTotalLengh", mGR.mTotalLengh);
		spe.putInt("SpeedLimit", mGR.SpeedLimit);
		
		spe.putInt("bgno", mGR.root.bgno);
		spe.putInt("DieBlastCnt", mGR.root.DieBlastCnt);
		
		
		spe.putBoolean("clicked", mGR.clicked);
		spe.putBoolean("touchOnButton", mGR.touchOnButton);
		spe.putBoolean("Powerclicked", mGR.Powerclicked);
		spe.putInt("PowerTouchCount", mGR.PowerTouchCount);
		spe.putInt("countGamecomp", mGR.countGamecomp);
		
		
		 // Every per-object loop is skipped when its array is null; the sBall keys keep the
		 // literal prefix "mGR.sBall".
		 if(mGR.sBall != null)
		for(int i=0;i<mGR.sBall.length;i++)
		{
			spe.putFloat("mGR.sBallX"+i,mGR.sBall[i].x);
			spe.putFloat("mGR.sBallY"+i,mGR.sBall[i].y);
			spe.putFloat("mGR.sBallVx"+i,mGR.sBall[i].vx);
			spe.putFloat("mGR.sBallVY"+i,mGR.sBall[i].vy);
			
		}
		
		//PLAYER INFO-----------------------------------------------------------
		
		spe.putInt("ply", mGR.plyNo);
		spe.putInt("mNoUser", mGR.mNoUser);
		spe.putBoolean("UserThrough", mGR.root.isPlyrThrough);
		
		if(mGR.player != null)
		for (int i = 0; i < mGR.player.length; i++) {
			spe.putInt("playerLife"+i,mGR.player[i].life);
			spe.putFloat("playerX"+i,mGR.player[i].x);
			spe.putFloat("playerY"+i,mGR.player[i].y);
			spe.putFloat("playerDx"+i,mGR.player[i].dx);
			spe.putFloat("playerDy"+i,mGR.player[i].dy);
			spe.putInt("playerType"+i,mGR.player[i].type);
			spe.putFloat("playerang"+i,mGR.player[i].ang);
			spe.putFloat("playergunang"+i,mGR.player[i].GunAng);
			// Stored as an int; resume() narrows it back with a byte cast.
			spe.putInt("isKill"+i,mGR.player[i].isKill);
			
		}
		
		//OPPONENT INFO -----------------------------------------------------
		spe.putInt("oppo", mGR.oppoNo);
		spe.putInt("mNoOpp", mGR.mNoOpp);
		spe.putBoolean("OppThrough", mGR.root.isOppThrough);
		
		if(mGR.Opp != null)
		for (int i = 0; i < mGR.Opp.length; i++) {
			
			spe.putFloat("OppX"+i,mGR.Opp[i].x);
			spe.putFloat("OppY"+i,mGR.Opp[i].y);
			spe.putFloat("OppDx"+i,mGR.Opp[i].dx);
			spe.putFloat("OppDy"+i,mGR.Opp[i].dy);
			spe.putFloat("OppAng"+i,mGR.Opp[i].ang);
			spe.putFloat("OppGunAng"+i,mGR.Opp[i].GunAng);
			spe.putInt("OppType"+i,mGR.Opp[i].type);
			spe.putInt("OppLife"+i,mGR.Opp[i].life);
			spe.putInt("OppKill"+i,mGR.Opp[i].isKill);
			
		}
		
		
		
		//blast-----------------------------------------------------------
		spe.putFloat("vx1",mGR.vx1);
		spe.putFloat("blastx",mGR.blastx);
		spe.putFloat("blasty",mGR.blasty);
		// Key spellings such as blastCout and HitCouunt must match resume() exactly, or the read
		// falls back to the field's current value.
		spe.putInt("blastCout",mGR.blastCount);
		
		spe.putInt("Count4all",mGR.Count4all);
		
		spe.putInt("counter2",mGR.counter2);
		spe.putInt("counter4",mGR.counter4);
		spe.putInt("counter5",mGR.counter5);
		spe.putInt("counterdd",mGR.counterdd);
		spe.putInt("Counter",mGR.Counter);
		spe.putInt("HitCouunt",mGR.HitCount);
		spe.putInt("Side",mGR.side);
		spe.putInt("setnewHit", mGR.setnewHit);
		spe.putFloat("mSpeed",mGR.mSpeed);
		spe.putInt("Score",mGR.mScore);
		spe.putInt("mLevel",mGR.mLevel);
		spe.putInt("mclearLevel",mGR.clearLevel);
		spe.putInt("UnlockNo",mGR.UnlockNo);
		
		// PathDis is stored first and bounds the loop, so dot1x and dot1y need at least PathDis
		// entries. dot1vx and dot1vy are single values, so every indexed key holds the same
		// number.
		spe.putInt("PathDis", mGR.PathDis);
		for(int i=0;i<mGR.PathDis;i++)
		{
			spe.putFloat("dot1x"+i, mGR.dot1x[i]);
			spe.putFloat("dot1y"+i, mGR.dot1y[i]);
			spe.putFloat("dot1vx"+i, mGR.dot1vx);
			spe.putFloat("dot1vy"+i, mGR.dot1vy);
			
		}
		// The same count-then-entries layout, bounded by TravelDis over dotx and doty.
		spe.putInt("TravelDis", mGR.TravelDis);
		for(int i=0;i<mGR.TravelDis;i++)
		{
			spe.putFloat("dotx"+i, mGR.dotx[i]);
			spe.putFloat("doty"+i, mGR.doty[i]);
		}
		spe.putInt("mIndex", mGR.mIndex);
		spe.putBoolean("mScoreListed", mGR.mScoreListed);

		// commit writes synchronously, so the store is complete before the textures are unloaded
		// and super.onPause runs.
		spe.commit();
		mGR.unloadImages(mGR.logo);
		mGR.unloadImages(mGR.splash);
		mGR.unloadImages(mGR.menu);
		mGR.unloadImages(mGR.bgPlane);
		// Actor textures are unloaded only when player is non-null, but the loop runs over
		// mTexActor's length.
		if(mGR.player != null)
		for(int i=0;i<mGR.mTexActor.length;i++)
			 mGR.unloadImages(mGR.mTexActor[i]);
		
	}

	/**
	 * Mirror of pause(). Every key is read with the field's current value as its default, so with
	 * an empty store nothing changes. PathDis and TravelDis are restored before the loops they
	 * bound.
	 */
	void resume() {
		
		SharedPreferences sp = getSharedPreferences("File", Context.MODE_PRIVATE);
		

		M.GameScreen = sp.getInt("GameScreen", M.GameScreen);
		M.setValue = sp.getBoolean("SetValue", M.setValue);
		M.BgsetValue = sp.getBoolean("SetBgValue", M.BgsetValue);
		mGR.mBack1X = sp.getFloat("mBack1X", mGR.mBack1X);

		M.topspeed = sp.getInt("topspeed", M.topspeed);
		
		mGR.mTotalLengh = sp.getInt("mTotalLengh", mGR.mTotalLengh);
		mGR.SpeedLimit = sp.getInt("SpeedLimit", mGR.SpeedLimit);
		
		mGR.root.bgno = sp.getInt("bgno", mGR.root.bgno);
		mGR.root.DieBlastCnt = sp.getInt("DieBlastCnt", mGR.root.DieBlastCnt);
		
		mGR.clicked = sp.getBoolean("clicked", mGR.clicked);
		mGR.touchOnButton = sp.getBoolean("touchOnButton", mGR.touchOnButton);
		mGR.Powerclicked = sp.getBoolean("Powerclicked", mGR.Powerclicked);
		mGR.PowerTouchCount = sp.getInt("PowerTouchCount", mGR.PowerTouchCount);
		mGR.countGamecomp = sp.getInt("countGamecomp", mGR.countGamecomp);
		
		
		 if(mGR.sBall != null)
		for(int i=0;i<mGR.sBall.length;i++)
		{
			mGR.sBall[i].x=sp.getFloat("mGR.sBallX"+i,mGR.sBall[i].x);
			mGR.sBall[i].y=sp.getFloat("mGR.sBallY"+i,mGR.sBall[i].y);
			mGR.sBall[i].vx=sp.getFloat("mGR.sBallVx"+i,mGR.sBall[i].vx);
			mGR.sBall[i].vy=sp.getFloat("mGR.sBallVY"+i,mGR.sBall[i].vy);
			
		}
		
		
		mGR.plyNo=sp.getInt("ply", mGR.plyNo);
		mGR.mNoUser = sp.getInt("mNoUser", mGR.mNoUser);
		mGR.root.isPlyrThrough=sp.getBoolean("UserThrough",mGR.root.isPlyrThrough);
		
		if(mGR.player != null)
		for (int i = 0; i < mGR.player.length; i++) {
			
			mGR.player[i].life=sp.getInt("playerLife"+i, mGR.player[i].life);
			mGR.player[i].x=sp.getFloat("playerX"+i, mGR.player[i].x);
			mGR.player[i].y=sp.getFloat("playerY"+i, mGR.player[i].y);
			mGR.player[i].dx=sp.getFloat("playerDx"+i, mGR.player[i].dx);
			mGR.player[i].dy=sp.getFloat("playerDy"+i, mGR.player[i].dy);
			mGR.player[i].type=sp.getInt("playerType"+i, mGR.player[i].type);
			mGR.player[i].ang=sp.getFloat("playerang"+i, mGR.player[i].ang);
			mGR.player[i].GunAng=sp.getFloat("playergunang"+i, mGR.player[i].GunAng);
			// getInt returns an int, so the value is cast back to byte.
			mGR.player[i].isKill=(byte)sp.getInt("isKill"+i, mGR.player[i].isKill);
			
		}
		
		//OPPONENT INFO -----------------------------------------------------
		mGR.oppoNo= sp.getInt("oppo", mGR.oppoNo);
				mGR.mNoOpp= sp.getInt("mNoOpp", mGR.mNoOpp);
				mGR.root.isOppThrough=sp.getBoolean("OppThrough",mGR.root.isOppThrough);
		
				if(mGR.Opp != null)
				for (int i = 0; i < mGR.Opp.length; i++) {
					
					mGR.Opp[i].life=sp.getInt("OppLife"+i, mGR.Opp[i].life);
					
					mGR.Opp[i].x=sp.getFloat("OppX"+i, mGR.Opp[i].x);
					mGR.Opp[i].y=sp.getFloat("OppY"+i, mGR.Opp[i].y);
					mGR.Opp[i].dx=sp.getFloat("OppDx"+i, mGR.Opp[i].dx);
					mGR.Opp[i].dy=sp.getFloat("OppDy"+i, mGR.Opp[i].dy);
					mGR.Opp[i].ang=sp.getFloat("OppAng"+i, mGR.Opp[i].ang);
					mGR.Opp[i].GunAng=sp.getFloat("OppGunAng"+i, mGR.Opp[i].GunAng);
					mGR.Opp[i].type=sp.getInt("OppType"+i, mGR.Opp[i].type);
					mGR.Opp[i].isKill=(byte)sp.getInt("OppKill"+i, mGR.Opp[i].isKill);
					
				}
		
		
		//blast.....................................................................................
		mGR.vx1  = sp.getFloat("vx1",mGR.vx1);
		mGR.blastx  = sp.getFloat("blastx",mGR.blastx);
		mGR.blasty  = sp.getFloat("blasty",mGR.blasty);
		mGR.blastCount= sp.getInt("blastCout", mGR.blastCount);
		mGR.Count4all= sp.getInt("Count4all",mGR.Count4all);
		mGR.counter2  = sp.getInt("counter2",mGR.counter2);
		mGR.counter4  = sp.getInt("counter4",mGR.counter4);
		mGR.counter5  = sp.getInt("counter5",mGR.counter5);
		mGR.counterdd  = sp.getInt("counterdd",mGR.counterdd);
		mGR.Counter  = sp.getInt("Counter",mGR.Counter);
		mGR.HitCount  = sp.getInt("HitCouunt",mGR.HitCount);
		mGR.side  = sp.getInt("Side",mGR.side);
		mGR.setnewHit = sp.getInt("setnewHit",mGR.setnewHit);
		mGR.mSpeed  = sp.getFloat("mSpeed",mGR.mSpeed);
		mGR.mLevel  = sp.getInt("mLevel",mGR.mLevel);
		mGR.clearLevel  = sp.getInt("mclearLevel",mGR.clearLevel);
		mGR.mScore  = sp.getInt("Score",mGR.mScore);
		mGR.UnlockNo  = sp.getInt("UnlockNo",mGR.UnlockNo);
		mGR.PathDis = sp.getInt("PathDis", mGR.PathDis);
		// The bound is the restored PathDis; if it exceeds dot1x's length, the loop throws
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<mGR.PathDis;i++)
		{
			mGR.dot1x[i]=sp.getFloat("dot1x"+i, mGR.dot1x[i]);
			mGR.dot1y[i]=sp.getFloat("dot1y"+i, mGR.dot1y[i]);
			mGR.dot1vx=sp.getFloat("dot1vx"+i, mGR.dot1vx);
			mGR.dot1vy=sp.getFloat("dot1vy"+i, mGR.dot1vy);
			
		}
		
		mGR.TravelDis=sp.getInt("TravelDis", mGR.TravelDis);
		for(int i=0;i<mGR.TravelDis;i++)
		{
			mGR.dotx[i] =sp.getFloat("dotx"+i, mGR.dotx[i]);
			mGR.doty[i] =sp.getFloat("doty"+i, mGR.doty[i]);
		}
		mGR.mIndex =sp.getInt("mIndex", mGR.mIndex);
		mGR.mScoreListed =sp.getBoolean("mScoreListed", mGR.mScoreListed);
		
	}
	
	
	
	/**
	 * Quit dialog: "Now" sets the screen value to 0, zeroes root.Cnt and finishes the activity;
	 * "Later" only closes the dialog.
	 */
	void get()
	
	{
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("Do you want to quit the game?").
		setPositiveButton("Now", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				M.GameScreen =0;
				mGR.root.Cnt=0;
				finish();
			}
		}).
		setNegativeButton("Later", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).
		show();
		
		
	
	}
	
	/**
	 * "No" leads on to the quit dialog built by get().
	 */
	void SubmitScore()
	
	{
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("Submit Score ?").
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
			}
		}).
		setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				get();
				
			}
		}).
		show();
		
		
	
	}
	
	
	 /**
	  * super runs first, then the session and the timed event opened in onStart are ended.
	  */
	 @Override
	    protected void onStop() {
	        super.onStop();
	        PGAgent.endSession(this);
	        PGAgent.endTimedEvent("Game Started");
			Log.e("onStoppppppppppppppppppppppppp","onStoppppppppppppppppppppppppp");
	    }
	 
	 /**
	  * Posts a runnable that re-posts itself every 1000 ms on handler; rn keeps a reference to it, and
	  * onDestroy removes it.
	  */
	 class Task implements Runnable
		{
		public void run ()
		{
			
		// ticks once a second, cycling countTime through 0..13
		handler.post ( rn = new Runnable ( )
		{
		// Counts up to 13 and then wraps to 0, so one full cycle spans 14 ticks of about a second
		// each.
		public void run ( )
		{
			countTime++;
		if(countTime > 13)
			countTime = 0;

			// removeCallbacksAndMessages(null) drops everything pending on handler, not just this
			// tick, and skipping postDelayed ends the loop.
			if(exitFlag){
			handler.removeCallbacksAndMessages ( null );
			handler.removeCallbacks(this);
			}
			else
			handler.postDelayed ( this, 1000 ); }
		} );
		
		}
		
		
		
		} 
	

}
