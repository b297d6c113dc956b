/*
 * Builds and drives the game's OpenGL ES 1.x renderer. Construction runs init, which loads every
 * sprite from the assets folder into SimplePlane objects sized against a 480x320 (or 320x320)
 * reference, tries to download an ad image, cuts three digit-strip fonts into ten slices each, and
 * restores level, unlock count and five high scores from preferences. GameReset and ResetLevel
 * then set up one round: counters, gun angles, a random background track, and per-level counts and
 * positions of players and opponents. Each frame, onDrawFrame hands drawing to the root Group,
 * which is built with this renderer and reads its fields. It also posts visibility changes for two
 * ad views through Handlers, then sleeps so frames are about 33 ms apart.
 */
package com.bratetro.game.terrorattack;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements  GLSurfaceView.Renderer{
	
		/**
		 * Used when the downloaded package line equals this game's own package string; otherwise
		 * imageLocation2 on the next line is skipped and imageLocation is fetched.
		 */
		final static String imageLocation="http://ads.example/AndroidInHouseAds/ads.jpg";
		final static String imageLocation2="http://ads.example/androidinhouseads2/ads2.jpg";
		static int initCount;
		/**
		 * Static and reassigned by every constructor, so all renderer instances use the Start of
		 * the most recently built one, both for the ad views and in onDrawFrame.
		 */
		static Start mStart;
		private int adLoadState;
		/**
		 * Both fields are static, so values read by one renderer's download stay visible to later
		 * instances; adPackage stays null until the remote list yields a line after the first.
		 */
		static String adStoreUrl = null;
		static String adPackage = null;
		int Count4all;
		Random mRand =new  Random();
		/**
		 * DelayCnt is zeroed by init and incremented once per onDrawFrame, so it counts frames
		 * drawn since the last init.
		 */
		float mSpeed =0;int DelayCnt=0;
		
		int mMenuSel =0;
	
		int blastCount=0,k=0,clearLevel=0,killVy=-20,Counter=0,mTotalLengh=0 ;
		int side=0,PathDis, counter2, counter4, TravelDis, counter5=10,mNoUser =0,mNoOpp=0,mActorNo;
		public boolean PowerTouched;boolean Powerclicked;int PowerTouchCount;
		public boolean Power2On;
		public boolean Power3On;
		int StartCnt; boolean isOppChance; 
		int HitCount=-1;
		int mLevel=0,mScore=0; 
		float blastx=0f,blasty=0f;
		int points;
	    /**
	     * Five slots, filled from preference keys "mHighScore0" to "mHighScore4"; init replaces
	     * the array with a zeroed one before reading, so a missing key loads 0.
	     */
	    int mHighScore[] =new int[5];
	   	int countGamecomp;
	    int mIndex=0; boolean clicked;
	    boolean mScoreListed; // this game's score holds a high-score slot, the top one
		/**
		 * Created in the constructor with this renderer before init runs; ResetLevel uses its
		 * getWidth/getHeight conversions, bgno and Stopcount, and onDrawFrame calls its draw.
		 */
		final Group root;
		public int WorldofLevels=0;
		/**
		 * Two player slots and four opponent slots are allocated; a level uses only the first
		 * mNoUser and mNoOpp of them, and plyNo/oppoNo hold the last used index.
		 */
		Player[] player;
		Player[] Opp;
		ThroughBall[] sBall;
		int plyNo,oppoNo,counterdd,SpeedLimit,setnewHit;
		float mBack1X,vx1,dot1vx,dot1vy;
		/**
		 * 200 entries each, set to -100 in init so unused points start off screen.
		 */
		float dotx[],doty[];
		int lifePlayer=3,oppLife=3,ply=1,oppo=1;
		
		SimplePlane mPlayBtn2,mGunSel;
		  SimplePlane[] bgButton;
		SimplePlane[] mImg_gun,mGun,mMissileIcon,img_back;
		SimplePlane mTexFog; SimplePlane[] mImg_Button; 	
		SimplePlane mTexFog2;SimplePlane[] mTexNewGame; 
		SimplePlane[] mTexHelp,mTexHighScore,mTex_AbtUs, mTex_Options,mTex_Exit,mTexSound;
		SimplePlane[] mTex_LevFont,mTex_LevSelFont,mTex_ScrFont;
		SimplePlane mTexLock,mTexUnLock,mTexBack,mTexPause,mImgdot,mTexhelpTxt;
		SimplePlane Img_Popup,Img_Popup2,Img_Congret,ImgGameOverTxt,Img_Score,Img_CntBtn,Img_ReplayBtn,Img_NextBtn,Img_NextBtn2,Img_PauseTxt[];
		SimplePlane Img_Touch2Play, Img_MenuBtn,ImgAboutUsTxt,ImgHighTitle,Img_Level;
		SimplePlane mTexLevBg,mTexAdd,mTexSkip,mTexActor[],ImgLevWinTxt,ImgTop5;
		SimplePlane mTexOppface[] ,mTexPlrface[] ,Img_Dieblast[],Img_Blast[],mTexMisile[][];
		SimplePlane mMissile[],Img_oppLifeBarGreen,Img_oppLifeBarRed,Img_playerLifeBarGreen,Img_playerLifeBarRed;
		SimplePlane Img_opoGan,Img_opoBody[],Img_OpoDie[],Img_point[],Img_userBody[],Img_userDie[],Img_GunBlast[][];
		SimplePlane logo,menu,splash;
		Context mContext; 
		int UnlockNo;
		boolean changebg,touchOnButton;
		/**
		 * adBitmap keeps the last decoded download; bigImage holds the bitmap from loadImages
		 * until unloadImages recycles it.
		 */
		Bitmap bitmap,adBitmap,bigImage;
		Bitmap bgBitmap = null;
		float dot1x[],dot1y[];

		/**
		 * adPlane survives between loadImageServer calls; bgPlane is dropped by ResetLevel so a
		 * new background can be built.
		 */
		SimplePlane adPlane,bgPlane; 
		/**
		 * Created with the Looper of the thread that constructs the renderer, so setVisibility
		 * runs on that thread instead of the GL thread that posts the message; msg.what carries a
		 * View visibility constant.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				mStart.adView.setVisibility(msg.what);

			}
		};
		

		/**
		 * Same pattern as handler, for the rectangle ad view, with a null check because that view
		 * may not exist.
		 */
		private Handler handlerRect = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (mStart.adViewRect != null) {
					mStart.adViewRect.setVisibility(msg.what);
				}

			}
		};
		/**
		 * The context must be a Start, or the cast throws ClassCastException. root is assigned
		 * before init so it exists before any texture is loaded.
		 */
		public GameRenderer(Context context) {
			Log.e("ZZZZZZZZZZ ", "kkkkkkkkkkkkkkk");
			mContext = context;
			mStart = (Start) mContext;
		     root = new Group(this);
		     init() ;
			
		}
		/**
		 * The outer try swallows every exception silently, so a failure leaves whatever fields
		 * were already set and the renderer is still returned to the caller.
		 */
		void init() {
			DelayCnt=0;
		
			try{
				// initCount is static, so it counts init calls across every renderer instance in
				// the process.
				initCount++;
				
				System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXX " +initCount);
				Log.e("ZZZZZZZZZZ ", ""+initCount);
				
				DelayCnt = 0;
				// The inner try loads the game sprites; if any step throws, the rest of this block
				// is skipped and control resumes at the second round of setup after its catch.
				try{
					// Each array here is freshly allocated, so every null check passes and every
					// slot is loaded; a missing asset leaves that slot null because add and
					// addRotate return null.
					mImg_gun = new SimplePlane[3];
					if(mImg_gun[0]==null)
					mImg_gun[0] =addRotate("user/gun.png");
					if(mImg_gun[1]==null)
					mImg_gun[1] =addRotate("user/gun1.png");
					if(mImg_gun[2]==null)
					mImg_gun[2] =addRotate("user/gun2.png");
				    
				       // The download runs synchronously on the thread that calls init, so
				       // construction waits for the network request to finish or fail; a null
				       // result falls back to the bundled ad image.
				       mTexAdd=   loadImageServer();
				       if(mTexAdd==null){
				    	   System.out.println("101010101010101010TTTTTTTTTTTTTTTTTTTTT " + adPackage);  
					       mTexAdd =add("ad.png");
				       }
				    if(mTexSkip ==null)
					mTexSkip =add("skip.png");
					
					// Fourteen frames named Blast2/0.png to Blast2/13.png; Img_Dieblast below
					// loads twelve, blast0.png to blast11.png.
					Img_Blast = new SimplePlane[14];
					for(int i=0; i<Img_Blast.length;i++){
					if(Img_Blast[i]==null)
					Img_Blast[i] = add("Blast2/"+i+".png");
					}
					
					Img_Dieblast = new SimplePlane[12];
					for(int i=0; i<Img_Dieblast.length;i++)
					{
					if(Img_Dieblast[i]==null){
					Img_Dieblast[i] = add("blast"+i+".png");
					}
					}

				// Row 0 comes from the user folder and row 1 from the opo folder.
				mTexMisile = new SimplePlane[2][2];
				 if(mTexMisile[0][0]==null)
				mTexMisile[0][0] = add("user/missile0.png");
				 if(mTexMisile[0][1]==null)
				mTexMisile[0][1] = add("user/missile0.png");
				 if(mTexMisile[1][0]==null)
				mTexMisile[1][0] = add("opo/missile0.png");
				 if(mTexMisile[1][1]==null)
				mTexMisile[1][1] = add("opo/missile2.png");

				if(Img_opoGan==null){
				// addRotate scales width by 320 rather than 480, so the same bitmap gives a wider
				// plane: a 64x32 image becomes 0.2 x 0.1 instead of 0.133 x 0.1.
				Img_opoGan =addRotate("opo/gun2.png");	
				}
				if(mGunSel==null){
				mGunSel =add("Gun_selection.png");	
				}
				
				mMissile = new SimplePlane[3];
				if(mMissile[0]==null)
				mMissile[0] = add("user/missile0.png");
				 if(mMissile[1]==null)
				mMissile[1] = add("user/missile11.png");
				 if(mMissile[2]==null)
				mMissile[2] = add("user/missile22.png");
				
				if(Img_playerLifeBarGreen==null)
				Img_playerLifeBarGreen =add("user/playerlifebargreen.png");

				if(Img_playerLifeBarRed==null)
				Img_playerLifeBarRed =add("user/playerlifebarred.png");
				
				Img_point = new SimplePlane[3];
				if(Img_point[0]==null)
				Img_point[0]= add("point_100.png");
				if(Img_point[1]==null)
				Img_point[1]= add("point_300.png");
				if(Img_point[2]==null)
				Img_point[2]= add("point_500.png");
				
				if(Img_oppLifeBarGreen==null)
				Img_oppLifeBarGreen =add("opo/opplifebargreen.png");
				
				if(Img_oppLifeBarRed==null)
				Img_oppLifeBarRed =add("opo/opplifebarred.png");

				mMissileIcon =new SimplePlane[5];
				if(mMissileIcon[0]==null)
				mMissileIcon[0] =add("missile_icon_0.png");
				if(mMissileIcon[1]==null)
				mMissileIcon[1] =add("missile_icon_1.png");
				if(mMissileIcon[2]==null)
				mMissileIcon[2] =add("missile_icon_2.png");
				if(mMissileIcon[3]==null)
				mMissileIcon[3] =add("missile_icon_1_over.png");
				if(mMissileIcon[4]==null)
				mMissileIcon[4] =add("missile_icon_2_over.png");

				mGun =new SimplePlane[3];
				if(mGun[0]==null)
				mGun[0] =add("Gun_1.png");
				if(mGun[1]==null)
				mGun[1] =add("Gun_2.png");
				if(mGun[2]==null)
				mGun[2] =add("Gun_3.png");

				if(mPlayBtn2==null)
				mPlayBtn2 =add("playbtn2.png");

				bgButton =new SimplePlane[2];
				if(bgButton[0]==null)
				bgButton[0] =add("icon0.png");
				if(bgButton[1]==null)
				bgButton[1] =add("icon1.png");
				
				Img_opoBody = new SimplePlane[3];
				if(Img_opoBody[0]==null)
				Img_opoBody[0] = add("opo/villain1.png");
				if(Img_opoBody[1]==null)
				Img_opoBody[1] = add("opo/villain2.png");
				if(Img_opoBody[2]==null)
				Img_opoBody[2] = add("opo/villain3.png");

				Img_OpoDie = new SimplePlane[3];
				// The same villain images as Img_opoBody, but loaded through addRotate, so each
				// plane is wider than its body counterpart by a factor of 1.5.
				if(Img_OpoDie[0]==null)
				Img_OpoDie[0] =addRotate("opo/villain1.png");
				if(Img_OpoDie[1]==null)
				Img_OpoDie[1] =addRotate("opo/villain2.png");
				if(Img_OpoDie[2]==null)
				Img_OpoDie[2] =addRotate("opo/villain3.png");
				
				Img_userBody =new SimplePlane[2];
				if(Img_userBody[0]==null)
				Img_userBody[0] =add("user/Player1.png");
				if(Img_userBody[1]==null)
				Img_userBody[1] =add("user/Player2.png");

				Img_userDie =new SimplePlane[2];
				if(Img_userDie[0]==null)
				Img_userDie[0] =addRotate("user/Player1.png");
				if(Img_userDie[1]==null)
				Img_userDie[1] =addRotate("user/Player2.png");
				
				Img_GunBlast = new SimplePlane[2][1];
				if(Img_GunBlast[0][0]==null)
				Img_GunBlast[0][0] =add("gunblast.png");
				// Slot [1][0] is a mirrored copy of the same image. If the asset is missing, gun
				// is null, FlipHorizontal throws, and the rest of the inner block is skipped.
				Bitmap gun = LoadImgfromAsset("gunblast.png");
				Img_GunBlast[1][0] =addBitmap(FlipHorizontal(gun));
				
				if(mTexFog ==null)
				mTexFog =add("fog.png");
				if(mTexFog2 ==null)
				mTexFog2 =add("fog.png");
				if(mImgdot ==null)
				mImgdot =add("dot.png");

				mTexPlrface = new SimplePlane[2];
				mTexOppface = new SimplePlane[2];
				for (int i = 0; i < mTexPlrface.length; i++) {
				if(mTexPlrface[i]==null)
				mTexPlrface[i] =add("user/"+i+".png");
				if(mTexOppface[i]==null)
				mTexOppface[i] =add("opo/"+i+".png");
				}
				// Everything from here to commit is repeated after the inner try, so it runs once
				// more whether or not sprite loading failed; on success the UI planes, players and
				// fonts are rebuilt a second time.
				LoadUiImages();
				player= new Player[2];
				for (int i = 0; i < player.length; i++)
				player[i] = new Player();
				Opp = new Player[4];
				for (int i = 0; i < Opp.length; i++)
				Opp[i] = new Player();
				sBall = new ThroughBall[1];
				sBall[0] = new ThroughBall();

				dotx = new float[200];
				doty = new float[200];
				for (int i = 0; i < dotx.length; i++) {
				dotx[i] = -100;
				doty[i] = -100;
				}
				 dot1x = new float[50]; 
				 dot1y = new float[50];
				mHighScore =new int[5];
				font();
				M.loadSound(mContext);
				// Progress is kept in the private preferences file "X" under the keys Level,
				// UnLock and mHighScore0 to mHighScore4.
				SharedPreferences p = mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
				SharedPreferences.Editor e = p.edit();
		
				// The default is the current field value, 0 on a fresh renderer, so an absent key
				// leaves mLevel at 0.
				mLevel = p.getInt("Level", mLevel);
				UnlockNo = p.getInt("UnLock", UnlockNo);
				for (int i = 0; i < mHighScore.length; i++) {
				
				mHighScore[i] = p.getInt("mHighScore" + i,  mHighScore[i]);
				}
				// When mLevel is still 0, the keys are read again with default 1, so a first run
				// starts at level 1 with one unlock; a stored 0 stays 0.
				if(mLevel ==0){
				mLevel =p.getInt("Level", 1);
				UnlockNo =p.getInt("UnLock", 1);
				}

				e.commit();
				
				
				}catch(Exception e1){
				
					}
			// Runs even after the inner block threw, so menus, actors, fonts, sound and saved
			// progress are set up despite a missing sprite; an exception here goes to the outer
			// catch.
			LoadUiImages();
			player = new Player[2];
			for (int i = 0; i < player.length; i++)
				player[i] = new Player();
			Opp = new Player[4];
			for (int i = 0; i < Opp.length; i++)
				Opp[i] = new Player();
			sBall = new ThroughBall[1];
			sBall[0] = new ThroughBall();

			dotx = new float[200];
			doty = new float[200];
			for (int i = 0; i < dotx.length; i++) {
				dotx[i] = -100;
				doty[i] = -100;
			}
			 dot1x = new float[50]; 
			 dot1y = new float[50];
			mHighScore =new int[5];
			font();
			M.loadSound(mContext);
			SharedPreferences p =mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
			SharedPreferences.Editor e = p.edit();

			mLevel = p.getInt("Level", mLevel);
			UnlockNo = p.getInt("UnLock", UnlockNo);
			for (int i = 0; i < mHighScore.length; i++) {
				
				mHighScore[i] = p.getInt("mHighScore" + i,  mHighScore[i]);
			}
			if(mLevel ==0){
			mLevel =p.getInt("Level", 1);
			UnlockNo =p.getInt("UnLock", 1);
			}

			e.commit();
			}catch(Exception e){
				
			}
		}
		/**
		 * Decodes the asset into the bigImage field and wraps it in a plane sized against 480x320.
		 * On a missing asset bigImage is null, the size call throws, the catch logs, and the SP1
		 * passed in is returned unchanged.
		 */
		SimplePlane loadImages(String ID1,SimplePlane SP1){
			bigImage = LoadImgfromAsset(ID1);
			try {
				 
				 SP1 = new SimplePlane(bigImage.getWidth() / (480f), bigImage.getHeight() / (320f));
				 SP1.loadBitmap(bigImage);

			} catch (Exception e) {
				
				Log.d("----------------=>  bigImg/",  "bigImg/   -----------    bigImg/");
			}
			return SP1;
		 
		}
		
		/**
		 * Each loop body runs at most once because it sets its field to null; the bitmap is
		 * recycled first, then a garbage collection is requested.
		 */
		void unloadImages(SimplePlane SP1){
			for ( ;SP1  !=null;  SP1= null) { }


			while( bigImage != null && !bigImage.isRecycled()) {
			
				bigImage.recycle();
				bigImage =null;
				Runtime.getRuntime().gc();
				
				System.gc();
				System.out.println("111$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			}

			
			while( bgBitmap != null && !bgBitmap.isRecycled()) {
				bgBitmap.recycle();
				bgBitmap =null;
				Runtime.getRuntime().gc();
				System.gc();
				
		
				System.out.println("222$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			}
			
		}
		
		/**
		 * Reassigned on each loadImageServer call to one of the two image locations.
		 */
		URL imageURL= null;
		
		// The first line of the remote list is kept in adStoreUrl, the last later line in
		// adPackage; adPackage decides which ad image is downloaded.
		SimplePlane loadImageServer(){
			
			try {

			
				// Reads the remote list line by line through openStream; any network or read error
				// jumps to the catch at the end and the method returns adPlane.
				URL url = new URL("http://ads.example/AndroidInHouseAds/GooglePlayURL.txt");
				BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
				// Try-with-resources on the existing reader closes it when the block exits,
				// including on exceptions from readLine.
				try (in) {

			String str;

			while ((str = in.readLine()) != null) {
				
				System.out.println("111TEXTTTTTTTTTTTTTTTTTTTTTT "+str);
					 	// adLoadState is an instance field that is set to 9 and never reset. Only
					 	// the first line read by this renderer goes to adStoreUrl; on any later call
					 	// every line, including the first, goes to adPackage.
					 	switch(adLoadState)
						{
						case 0:
						{
							adStoreUrl = str;
							adLoadState = 9;  
							break;
						}
						
						default:
						{
							if(str!=null){
								adPackage = str;
							}
							System.out.println("222TEXTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
							break;
						}
						}
				
			}
			in.close();
				}
			 
        	System.out.println("444EXTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
       	// If the list has a single line, adPackage stays null, trim throws, and the catch returns
       	// adPlane. adPlane is null unless an earlier call set it, and init then falls back to the
       	// bundled ad.png.
       	if(adPackage.trim().equals("com.bratetro.game.terrorattack")){
        	             
       	System.out.println("5555EXTTTTTTTTTTTTTTTTTTTTTT "+adPackage);      
			imageURL= new URL(imageLocation2);

       }else{
    	   System.out.println("666XTTTTTTTTTTTTTTTTTTTTTT "+adPackage); 
          
       imageURL= new URL(imageLocation);
       
	  }
       if(imageURL!=null){
			
			// The whole image is downloaded and decoded in one pass on the calling thread, with no
			// timeout set on the connection.
			HttpURLConnection connection = (HttpURLConnection) imageURL.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			 adBitmap = BitmapFactory.decodeStream(input);
			 input.close();
			 connection.disconnect();
			
			 System.out.println("77777777XTTTTTTTTTTTTTTTTTTTTTT "+adPackage);
			// A failed decode gives null here. adPlane is then left as it was, so a stale plane
			// from an earlier download can be returned.
			   if(adBitmap!=null){
				   System.out.println("88888888TTTTTTTTTTTTTTTTTTTTT "+adPackage);
				   // Sized against 480x320 like add: a 480x80 ad gives a 1.0 x 0.25 plane.
				   adPlane = new SimplePlane(adBitmap.getWidth() / 480f, adBitmap.getHeight() / 320f);
					
				   adPlane.loadBitmap(adBitmap);
				   System.out.println("999999999TTTTTTTTTTTTTTTTTTTT "+adPackage);
			   }
			  
       }
			}catch (Exception e) {
				e.printStackTrace();
		}
			    
			return adPlane;
		}

	
        /**
         * Loads the menu, pause, result and HUD planes with add and no null checks, so every call
         * replaces all of them; the two-element arrays each hold a pair of images for one button
         * or label.
         */
        void LoadUiImages(){
		
			mTexLevBg = add("levelbg.png");
          
	        mImg_Button = new SimplePlane[2];
			mImg_Button[0] = add("Button1.png");
			mImg_Button[1] = add("Button2.png");

			mTexNewGame = new SimplePlane[2];
			mTexNewGame[0] = add("newgame.png");
			mTexNewGame[1] = add("newgame1.png");

			mTexHelp = new SimplePlane[2];
			mTexHelp[0] = add("help.png");
			mTexHelp[1] = add("help1.png");

			mTexHighScore = new SimplePlane[2];
			mTexHighScore[0] = add("highscore.png");
			mTexHighScore[1] = add("highscore1.png");

			mTex_AbtUs = new SimplePlane[2];
			mTex_AbtUs[0] = add("aboutus.png");
			mTex_AbtUs[1] = add("aboutus1.png");
			// Options
			mTex_Options = new SimplePlane[2];
			mTex_Options[0] = add("options.png");
			mTex_Options[1] = add("optionssel.png");

			mTex_Exit = new SimplePlane[2];
			mTex_Exit[0] = add("quit.png");
			mTex_Exit[1] = add("quitsel.png");

			mTexhelpTxt = add("helptext.png");
		    mTexLock= add("lock.png");
	        mTexUnLock = add("unlock.png");
	        mTexBack= add("back.png");
	       
		mTexSound = new SimplePlane[2];
		mTexSound[0] =add("soundon.png");
		mTexSound[1] =add("soundoff.png");

		mTexPause =add("pause.png");
		
		Img_Popup =add("Popupbar.png");
		Img_Popup2 =add("Popupbar_2.png");
		Img_Congret =add("congrat.png");
		ImgGameOverTxt =add("youlost.png");
			
			Img_PauseTxt =new SimplePlane[2]; 
			Img_PauseTxt[0] =add("pausetitle.png");
			Img_PauseTxt[1] =add("pauseimg.png");
			Img_Level =add("level.png");
			Img_Score =add("score.png");
			Img_CntBtn =add("playbtn.png");

			Img_ReplayBtn =add("retrybtn.png");
			Img_NextBtn =add("nextlevelbtn.png");
			Img_NextBtn2 =add("nextlevelbtn2.png");

			Img_MenuBtn =add("menubtn.png");
			Img_Touch2Play = add("TouchToplay.png");

		ImgAboutUsTxt = add("aboutustxt.png");
		ImgHighTitle= add("highscoretitle.png");
		 mTexActor = new SimplePlane[2];
			for(int i=0; i<mTexActor.length;i++){
				mTexActor[i] =add("actor/"+i+".png");
			}
			ImgLevWinTxt = add("levelwin.png");
			ImgTop5 =add("top5.png");
	
	}

		/**
		 * Each strip is cut into ten equal slices, slice i starting at width*i/10 with width
		 * width/10; a 300-pixel strip gives slice 3 at x 90, 30 pixels wide. With a 305-pixel
		 * strip the slices are 30 wide and the last pixel column is never used.
		 */
		void font() {

			mTex_LevFont = new SimplePlane[10];
			mTex_LevSelFont = new SimplePlane[10];
			mTex_ScrFont = new SimplePlane[10];

			// A missing strip makes b null, so getWidth throws and the exception goes to whichever
			// catch in init surrounds the call.
			Bitmap b = LoadImgfromAsset("fontstrip.png");

			for (int i = 0; i < mTex_LevFont.length; i++) {

				mTex_LevFont[i] = addBitmap(Bitmap.createBitmap(b, (b.getWidth() * i)/ mTex_LevFont.length, 0,b.getWidth() / mTex_LevFont.length, b.getHeight(), null,true));

			}

			b = LoadImgfromAsset("fontstripselect.png");

			for (int i = 0; i < mTex_LevSelFont.length; i++) {

				mTex_LevSelFont[i] = addBitmap(Bitmap.createBitmap(b,(b.getWidth() * i) / mTex_LevSelFont.length, 0,b.getWidth() / mTex_LevSelFont.length, b.getHeight(),null, true));

			}

			b = LoadImgfromAsset("fontstripscore.png");

			for (int i = 0; i < mTex_ScrFont.length; i++) {

				mTex_ScrFont[i] = addBitmap(Bitmap.createBitmap(b, (b.getWidth()* i)/ mTex_ScrFont.length, 0,b.getWidth() / mTex_ScrFont.length, b.getHeight(), null,true));

			}

		}


		/**
		 * Must run after init, since it uses sBall, player and Opp. Ball and blast are parked at
		 * negative coordinates off screen, every one of the four opponent slots gets gun angle 180
		 * and both player slots 90, and ResetLevel then loads the current level.
		 */
		void GameReset(){
			Counter =0;
			side =0 ;
			mBack1X =0f;
			HitCount =-1;
			blastCount=0;
			blastx=-500f;blasty=-500f;
			counter5 =100; 
			sBall[0].vy =0;   sBall[0].vx=0;
			sBall[0].x = -100f;
			sBall[0].y = -100f;
			vx1 =-M.Normalspeed;
			root.Stopcount =0;
			for (int i = 0; i < player.length; i++)
			player[i].GunAng  =90;
			for (int i = 0; i < Opp.length; i++)
			Opp[i].GunAng  =180;
			
			ResetLevel();
		}
		/**
		 * Needs Img_userBody[0] and Img_opoBody[0] loaded; if either is null the first lines
		 * throw. Half sizes come from root's conversion of plane size to world units.
		 */
		private void ResetLevel() {
		
			
			float PlayerDy=root.getHeight(Img_userBody[0].Height() /2f);
			float PlayerDx=root.getWidth(Img_userBody[0].width() /2f);
			float oppdy=root.getHeight(Img_opoBody[0].Height() /2f);
			float oppdx=root.getWidth(Img_opoBody[0].width() /2f);

			// Player 0 starts one full body width from the left edge and bottom-aligned in the
			// 320-unit-high world: with a half height of 40 its y is 280.
			player[0].PosX  =2 *PlayerDx; 
			player[0].PosY  =320f-PlayerDy;
			
			 // bgno is 0, 1 or 2; indexes 1 and 2 start the same track through BGplay2, while 0
			 // uses BGplay.
			 root.bgno  =mRand.nextInt(3);
			 if(M.setValue){
			       if (root.bgno==0) M.BGplay(mContext, R.drawable.bg1);
			       if (root.bgno==1) M.BGplay2(mContext,R.drawable.bg2);
			       if (root.bgno==2) M.BGplay2(mContext,R.drawable.bg2);
			 
				       
			 }
				 else {
				
					 M.BgStop();
					 System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
					 
				 }
				 // changebg is raised and the previous background plane and bitmap are released
				 // before the level's values are set.
				 changebg = true;
				 if(bgPlane!=null){
				bgPlane =null; 
				System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				 
				 }
				 if(bgBitmap != null && !bgBitmap.isRecycled()) {
		
					 bgBitmap.recycle();
					 bgBitmap=null;
		    	   		Runtime.getRuntime().gc();
			    	   System.gc();
			       		
			       }
				System.out.println("LLLLLLLLLLLLLL= "+mLevel);
			// Each case sets player and opponent counts, counterdd, SpeedLimit and the course
			// length, then places Opp[0] three opponent half widths before the course end; with
			// length 1000 and oppdx 20 that is 940. Any mLevel outside 1 to 30 matches no case and
			// keeps the previous level's values.
			switch (mLevel) {
			case 1:
				mNoUser =1;
				mNoOpp =1;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =12;
				SpeedLimit=18;
				mTotalLengh =1000;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 0);

				break;

			case 2:
				mNoUser =1;
				mNoOpp =1;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =13;
				SpeedLimit=20;
				mTotalLengh =1100;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);

				break;
			case 3:
				mNoUser =1;
				mNoOpp =1;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =14;
				SpeedLimit=20;
				mTotalLengh =1200;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 1);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);

				break;

			case 4:
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =17;
				SpeedLimit=22;
				mTotalLengh =1250;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
				// Extra opponents are placed to the left of Opp[0] in multiples of oppdx;
				// Opp[0].PosX was assigned directly just above, so this offset does not depend on
				// what set does with its arguments.
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				break;
			case 5:
				mNoUser =2;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;

				counterdd =18;
				SpeedLimit=23;
				mTotalLengh =1300;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX - PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
				// In two-player levels 5, 7, 8 and 9, player 1 is placed from player[0].PosX after
				// player 0's own set call, so the gap depends on whether set updates PosX.
				player[1].set(player[0].PosX + PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);

				break;
			case 6:
				mNoUser =1;
				mNoOpp =1;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1350;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);

				break;
			case 7:
				mNoUser =2;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;

				counterdd =19;
				SpeedLimit=24;
				mTotalLengh =1400;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX - PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
				player[1].set(player[0].PosX + PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
				Opp[1].set( Opp[0].PosX - 2 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
				Opp[2].set( Opp[0].PosX - 4 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				break;
			case 8:
				mNoUser =2;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;

				counterdd =21;
				SpeedLimit=25;
				mTotalLengh =1450;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX - PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
				player[1].set(player[0].PosX + PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
				Opp[1].set( Opp[0].PosX - 2 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
				Opp[2].set( Opp[0].PosX - 4 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);

				break;
			case 9:
				mNoUser =2;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =22;
				SpeedLimit=28;
				mTotalLengh =1500;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX - PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
				player[1].set(player[0].PosX + PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
				Opp[1].set( Opp[0].PosX - 2 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
				break;
				
			case 10:
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =23;
				SpeedLimit=28;
				mTotalLengh =1520;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
				Opp[1].set( Opp[0].PosX - 2 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);

				break;
				
			case 11:
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1540;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				 break;
			case 12: 
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1540;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				
				player[0].set(player[0].PosX , player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
			break;
			case 13: 
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1540;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
			break;
			case 14:
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1560;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
			break;
		case 15:
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1560;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
			break;
		case 16:
				mNoUser =1;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1560;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
			
		case 17:
				mNoUser =2;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1580;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				// From level 17 on, player 1 is set two player half widths to the right of player
				// 0's position.
				player[1].set(player[0].PosX + 2*PlayerDx, player[0].PosY, PlayerDx,PlayerDy , 1);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
			
		case 18:
				mNoUser =2;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1600;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				player[1].set(player[0].PosX + 2*PlayerDx, player[0].PosY, PlayerDx,PlayerDy , 1);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
			
		case 19:
				mNoUser =1;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1620;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
				
		case 20:
				mNoUser =2;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1640;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				player[1].set(player[0].PosX + 2*PlayerDx, player[0].PosY, PlayerDx,PlayerDy , 1);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
				
		case 21:
				mNoUser =1;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1660;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
			
		case 22:
				mNoUser =1;
				mNoOpp =2;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1680;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
			break;
		
		case 23:        
					mNoUser =1;
					mNoOpp =2;
					plyNo=mNoUser-1;
					oppoNo=mNoOpp-1;
					counterdd =19;
					SpeedLimit=25;
					mTotalLengh =1700;
					Opp[0].PosX = mTotalLengh - 3 * oppdx;
					Opp[0].PosY = 320f - oppdy;
					player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
					Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
					Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				break;
				
		case 24:
			 		mNoUser =2;
					mNoOpp =3;
					plyNo=mNoUser-1;
					oppoNo=mNoOpp-1;
					counterdd =19;
					SpeedLimit=25;
					mTotalLengh =1700;
					Opp[0].PosX = mTotalLengh - 3 * oppdx;
					Opp[0].PosY = 320f - oppdy;
					player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
					player[1].set(player[0].PosX + 2*PlayerDx, player[0].PosY, PlayerDx,PlayerDy , 1);
					Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
					Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
					Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
				break;
				
		case 25:
				mNoUser =1;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1700;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
		case 26:
				mNoUser =2;
				mNoOpp =3;
				plyNo=mNoUser-1;
				oppoNo=mNoOpp-1;
				counterdd =19;
				SpeedLimit=25;
				mTotalLengh =1800;
				Opp[0].PosX = mTotalLengh - 3 * oppdx;
				Opp[0].PosY = 320f - oppdy;
				player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
				player[1].set(player[0].PosX + 2*PlayerDx, player[0].PosY, PlayerDx,PlayerDy , 1);
				Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
				Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
			break;
			
		case 27:        
					mNoUser =1;
					mNoOpp =3;
					plyNo=mNoUser-1;
					oppoNo=mNoOpp-1;
					counterdd =19;
					SpeedLimit=25;
					mTotalLengh =1900;
					Opp[0].PosX = mTotalLengh - 3 * oppdx;
					Opp[0].PosY = 320f - oppdy;
					player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
					Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
					Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
					Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
				break;
		case 28:        
					mNoUser =2;
					mNoOpp =4;
					plyNo=mNoUser-1;
					oppoNo=mNoOpp-1;
					counterdd =19;
					SpeedLimit=25;
					mTotalLengh =2000;
					Opp[0].PosX = mTotalLengh - 3 * oppdx;
					Opp[0].PosY = 320f - oppdy;
					player[0].set(player[0].PosX, player[0].PosY, PlayerDx,PlayerDy , 0);
					player[1].set(player[0].PosX + 2*PlayerDx, player[0].PosY, PlayerDx,PlayerDy , 1);
					Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 1);
					Opp[1].set( Opp[0].PosX - 3 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
					Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
					Opp[3].set( Opp[0].PosX - 8 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				break;
		
		case 29:        
					mNoUser =1;
					mNoOpp =4;
					plyNo=mNoUser-1;
					oppoNo=mNoOpp-1;
					counterdd =23;
					SpeedLimit=28;
					mTotalLengh =2100;
					Opp[0].PosX = mTotalLengh - 3 * oppdx;
					Opp[0].PosY = 320f - oppdy;
					player[0].set(player[0].PosX , player[0].PosY, PlayerDx,PlayerDy , 0);
					Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
					Opp[1].set( Opp[0].PosX - 2 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
					Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
					Opp[3].set( Opp[0].PosX - 8 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				break;
				
		case 30:        
					mNoUser =1;
					mNoOpp =4;
					plyNo=mNoUser-1;
					oppoNo=mNoOpp-1;
					counterdd =23;
					SpeedLimit=28;
					mTotalLengh =2500;
					Opp[0].PosX = mTotalLengh - 3 * oppdx;
					Opp[0].PosY = 320f - oppdy;
					player[0].set(player[0].PosX , player[0].PosY, PlayerDx,PlayerDy , 0);
					Opp[0].set( Opp[0].PosX , Opp[0].PosY, oppdx,oppdy , 2);
					Opp[1].set( Opp[0].PosX - 2 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
					Opp[2].set( Opp[0].PosX - 5 * oppdx, Opp[0].PosY, oppdx, oppdy, 2);
					Opp[3].set( Opp[0].PosX - 8 * oppdx, Opp[0].PosY, oppdx, oppdy, 0);
				break;		
			}
			
			// Only the active slots get three lives; slots past mNoUser or mNoOpp keep whatever
			// life value they had.
			for (int i = 0; i < mNoUser; i++)
			player[i].life =3;
			for (int i = 0; i <mNoOpp; i++)
			Opp[i].life =3;
			}


		/**
		 * Example: with a = 2, b = 5 and nextFloat returning 0.5, the result is 0.5 * 3 + 2 = 3.5.
		 */
		float getRandm(float a, float b) {
			// nextFloat is in [0, 1), so the result lies in [a, b).
			return (mRand.nextFloat() * (b - a)) + a;
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			gl.glDisable(GL10.GL_DITHER);
			// Back faces are culled and the depth test uses LEQUAL, so a sprite drawn at the same
			// depth as an earlier one still passes and is painted over it.
			gl.glEnable(GL10.GL_CULL_FACE);
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glClearColor(0f, 0f, 0f, 0f);
			gl.glShadeModel(GL10.GL_SMOOTH);
			gl.glClearDepthf(1.0f);
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glDepthFunc(GL10.GL_LEQUAL);
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		}

		long startTime=System.currentTimeMillis();
		@Override
		public void onDrawFrame(GL10 gl) {
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glDepthFunc(GL10.GL_LEQUAL);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			// onSurfaceChanged leaves the matrix mode at MODELVIEW, so this resets the modelview
			// matrix before root draws.
			gl.glLoadIdentity();

			root.draw(gl);
			// The rectangle ad is shown only on screens 4, 5 and 18.
			if(mStart.adViewRect!=null){
				// Visibility is read on the GL thread and a message is posted only when the view
				// is in the opposite state; a view set to GONE matches neither check and is never
				// changed here.
				if(M.GameScreen !=4 && M.GameScreen !=5 && M.GameScreen !=18){
					int inv = mStart.adViewRect.getVisibility();
					if (inv == View.VISIBLE) {
						try {
							handlerRect.sendEmptyMessage(View.INVISIBLE);
						} catch (Exception e) {
						}
					}
				}else{
					int inv = mStart.adViewRect.getVisibility();
					if (inv == View.INVISIBLE) {
						System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ");
						try {
							handlerRect.sendEmptyMessage(View.VISIBLE);
						} catch (Exception e) {
						}
					}
				}
			}
			if(mStart.adView!=null){
				// adView is shown only on screens 1, 2, 3, 7, 11, 12, 17, 20 and 25. Since the
				// change is applied later on the handler's thread, several frames may post the
				// same message before it takes effect.
				if(M.GameScreen !=1 && M.GameScreen !=2 &&  M.GameScreen !=3 && M.GameScreen !=7 && M.GameScreen !=11 && M.GameScreen !=12 && M.GameScreen !=17 && M.GameScreen !=20 && M.GameScreen !=25){
					int inv = mStart.adView.getVisibility();
					if (inv == View.VISIBLE) {

						try {
							handler.sendEmptyMessage(View.INVISIBLE);
						} catch (Exception e) {
				
						}
		}
			}else{
			
				int inv = mStart.adView.getVisibility();
				if (inv == View.INVISIBLE) {
					System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ");
					try {
						handler.sendEmptyMessage(View.VISIBLE);
					} catch (Exception e) {
						
					}
				
				}
				
				
			}
			}

			DelayCnt++;
			// Caps the frame rate at about 30 frames per second.
			long dt =System.currentTimeMillis()-startTime;
			if(dt<33)
				try {
					Thread.sleep(33-dt);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			startTime =System.currentTimeMillis();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			// Both matrices are left as identity, so drawing uses normalized device coordinates
			// from -1 to 1 on each axis, stretched to the surface's aspect ratio.
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}

		public void onAccelerationChanged(float x, float y, float z) {

		}

		public void onShake(float force) {
		}

		/**
		 * Plane size is the bitmap size as a fraction of a 480x320 reference: a 240x160 image
		 * gives 0.5 x 0.5. A missing asset makes b null, getWidth throws, and null is returned.
		 */
		SimplePlane add(String ID) {
			SimplePlane SP =null;

			 Bitmap b = LoadImgfromAsset(ID);
			try {

				SP = new SimplePlane(b.getWidth() / (480f), b.getHeight() / (320f));

				SP.loadBitmap(b);

			} catch (Exception e) {

		
			}
			return SP;
		}

		/**
		 * Both dimensions are divided by 320, so the plane keeps the bitmap's aspect ratio in a
		 * square reference; a 160x160 image gives 0.5 x 0.5.
		 */
		SimplePlane addRotate(String ID) {
			SimplePlane SP =null;

			 Bitmap b = LoadImgfromAsset(ID);
			try {

				SP = new SimplePlane(b.getWidth() / (320f), b.getHeight() / (320f));

				SP.loadBitmap(b);

			} catch (Exception e) {

		     	}
			return SP;
		}
		
		/**
		 * The plane is always 1 x 1, whatever the bitmap size; null is still returned when the
		 * asset cannot be loaded.
		 */
		SimplePlane add1(String ID) {
			SimplePlane SP =null;

			Bitmap b = LoadImgfromAsset(ID);
			try {

				 SP = new SimplePlane(1f, 1f);

				SP.loadBitmap(b);

			} catch (Exception e) {

			

			}
			return SP;
		}


		/**
		 * Same sizing as add, for an already decoded bitmap such as a font slice; a null bitmap
		 * returns null.
		 */
		SimplePlane addBitmap(Bitmap b) {
			
			SimplePlane SP = null;
			try {

				 SP = new SimplePlane(b.getWidth() / 480f, b.getHeight()  / 320f);

				SP.loadBitmap(b);

			} catch (Exception e) {

			

			}
			return SP;
		}
		/**
		 * Same sizing as addRotate for an already decoded bitmap.
		 */
		SimplePlane addBitmapRotate(Bitmap b) {
			
			SimplePlane SP = null;
			try {

				 SP = new SimplePlane(b.getWidth() / 320f, b.getHeight()  / 320f);

				SP.loadBitmap(b);

			} catch (Exception e) {

			

			}
			return SP;
		}

		 /**
		  * The path is relative to the assets root. It returns null when the file cannot be opened
		  * or read, and also when decodeStream cannot decode the data, since that call returns
		  * null instead of throwing.
		  */
		 Bitmap LoadImgfromAsset(String ID) {
			Bitmap bt;
			try {
				
				InputStream  is = mContext.getAssets().open(ID); 
				bt = BitmapFactory.decodeStream(is);
				is.close();

			} catch (Exception e) {
				Log.d("" + ID, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+e.getMessage());
				bt = null;
			}
			return bt;
		}
		
		Bitmap FlipHorizontal(Bitmap bitmapOrg)
		{
			
			
		    Matrix matrix = new Matrix();
		    
		    // A -1 x scale mirrors the image left to right; createBitmap places the mirrored
		    // result back at the origin, so the output has the same size as the input.
		    matrix.postScale(-1f,1f);
		    matrix.postRotate(0f);
		   
		    Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);

		    return resizedBitmap;
		}
		
		/**
		 * Scales to newWidth x newHeight, then rotates by angle degrees. A nonzero angle enlarges
		 * the output to the rotated bounds: 100x50 scaled to 200x100 and turned 90 degrees comes
		 * out 100x200.
		 */
		Bitmap resizeImg(Bitmap bitmapOrg,float newWidth, float newHeight, float angle) {

			float width = bitmapOrg.getWidth();
			float height = bitmapOrg.getHeight();
			
			float scaleWidth =newWidth/ width;
			float scaleHeight = newHeight/ height;
			 
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			matrix.postRotate(angle);
			
			 Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, (int) width,(int) height, matrix, true);

			return resizedBitmap;
			
		}
		


}
