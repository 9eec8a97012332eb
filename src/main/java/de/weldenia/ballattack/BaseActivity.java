/*
 * Runs the game on AndEngine with a fixed portrait 480x800 camera. It first shows a splash scene
 * holding one logo. Two seconds later it loads every texture, font, menu item, sprite and text
 * into package-visible fields and switches to the menu scene; other scenes reach these fields
 * through the static instance returned by getSharedInstance. The engine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order: the
 * first stores the instance and opens the analytics session, the middle two prepare only the
 * splash, and the last starts the 2 s load timer and a 3.5 s banner timer. onSetContentView stacks
 * a banner view over the render surface. Pausing, or pressing back, detaches a GameScene or
 * ResultScene and returns to the menu.
 */
package de.weldenia.ballattack;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class BaseActivity extends BaseGameActivity {

	/**
	 * Assigned in onCreateEngineOptions and null before then; buybox and the banner task also use
	 * it as the Context for dialogs and preferences.
	 */
	static BaseActivity instance;

	/**
	 * Positions below are in this 480x800 world space, so a horizontally centred item sits at x =
	 * 240 - width / 2.
	 */
	static final int CAMERA_WIDTH = 480;
	static final int CAMERA_HEIGHT = 800;
	Camera mCamera;
	Sprite weldeniaLogo;
	TextureRegion mWeldeniaTextureRegion;
	Sprite backgroundSprite;
	Sprite mBall;
	Sprite mGatter;
	Sprite mEnemy1;
	Sprite mEnemy2;
	Sprite mEnemy3;
	Sprite mEnemy4;
	Sprite mEnemy5;
	
	Text score;
	Text scoretext;
	Text gameovertext;
	ResultScene resultScene;
	TextureRegion mRetryTextureRegion;
	TextureRegion mSaveScoreTextureRegion;
	TextureRegion mMainMenuTextureRegion;
	
	Text levelNumber;

	
	ITextureRegion mStartGameTextureRegion;
	ITextureRegion mHighscoreTextureRegion;
	ITextureRegion mLogoTextureRegion;
	ITextureRegion mGatterTextureRegion; 
	ITextureRegion mBackgroundTextureRegion;
	ITextureRegion enemy1;
	ITextureRegion enemy2;
	ITextureRegion enemy3;
	ITextureRegion enemy4;
	ITextureRegion enemy5;
	
	ITextureRegion quitTextureRegion;
	
	ITextureRegion mBallTexture;
	
	SpriteMenuItem retry;
	SpriteMenuItem savescore;
	SpriteMenuItem mainmenu;
	
	Scene splashScene;
	MainMenuScene mMenu;
	/**
	 * onPause and onBackPressed choose what to do by testing this field with instanceof, so change
	 * it through setCurrentScene to keep it matching what the engine shows.
	 */
	Scene mCurrentScene;
	Font mFont;
	Font font;

	/**
	 * Menu item ids given to SpriteMenuItem; logoGfx and startButton are both built with
	 * MENU_START.
	 */
	final int MENU_START = 0;
	final int HIGHSCORE = 1;
	final int QUIT = 4;
	final int RETRY = 5;
	final int SAVESCORE = 6;
	final int MAINMENU = 7;
	
	SpriteMenuItem logoGfx;
	SpriteMenuItem startButton;
	SpriteMenuItem highscore;
	public AdRequest adRequest;
	AdView adView;
	SpriteMenuItem quitSprite;
	
	/**
	 * Both flags are reset in onCreateEngineOptions each time the engine options are created.
	 */
	boolean allowedToStart;
	
	ProgressDialog pd;
	Text milisec;
	Text minutes;
	Text seconds;
	Text doublePoint1;
	Text doublePoint2;

	String BALLATTACK = "BA_DEBUG";
	
	boolean gameOver;

	GoogleAnalyticsTracker tracker;	
	/**
	 * Created in onPopulateScene and cancelled in onDestroy.
	 */
	Timer bannerTimer;

	@Override
	protected void onDestroy() {
		// adView is created in onSetContentView; the null check covers a destroy that comes before
		// it.
		if (this.adView != null) {
			this.adView.destroy();
		}
		// Ends the analytics session that onCreateEngineOptions started.
		tracker.stopSession();
		if (this.bannerTimer != null) {
			this.bannerTimer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	protected synchronized void onResume() {
		// Every resume shows the menu, so a game left in onPause restarts from the menu rather
		// than mid-play.
		setCurrentScene(mMenu);
		super.onResume();
	}

	public static BaseActivity getSharedInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// permitAll turns off every StrictMode check for the calling thread, so disk or network
		// access on it is not reported.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// The first engine callback, so the instance is set before any resources or scenes exist.
		instance = this;

		this.mEngine = this.getEngine();
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		this.gameOver=false;
		this.allowedToStart=true;
		tracker = GoogleAnalyticsTracker.getInstance();
		// Events queued in this session are sent by dispatch in onPause and onBackPressed.
		tracker.startNewSession("UA-00000000-0", this);

		
		// true requests fullscreen; FillResolutionPolicy stretches the 480x800 camera over the
		// whole screen and does not keep the aspect ratio.
		return new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				this.mCamera);

	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {


		// Only the splash texture is loaded at this stage, so the splash can be drawn while the
		// heavier loading waits for the timer in onPopulateScene.
		final ITexture weldeniaTexture = new BitmapTexture(mEngine.getTextureManager(), new IInputStreamOpener() {

			@Override
			public InputStream open() throws IOException {
				return BaseActivity.this.getAssets().open("gfx/bamachlogo.png");
			}
		});

		weldeniaTexture.load();
		mWeldeniaTextureRegion = TextureRegionFactory.extractFromTexture(weldeniaTexture);
		// The engine does not move on to onCreateScene until this callback is made.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		this.initSplashScene();
		// The splash scene becomes the first scene the engine draws.
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);
		
	}

	/**
	 * Updates the field and the engine together so the instanceof checks always see the scene that
	 * is actually shown.
	 */
	public void setCurrentScene(Scene scene) {	
		this.mCurrentScene = scene;
		this.getEngine().setScene(this.mCurrentScene);
	}

	@Override
	protected void onPause() {
		// Sends queued analytics events before the activity goes to the background.
		if (tracker!=null)tracker.dispatch();
		// Only game and result scenes are left on pause; the menu and the splash stay as they are.
		if (mCurrentScene instanceof GameScene) {

			((GameScene) mCurrentScene).detach();
			this.setCurrentScene(this.mMenu); 
			
		}
		else if (mCurrentScene instanceof ResultScene) {

			((ResultScene) mCurrentScene).detach();
			this.setCurrentScene(this.mMenu); 
		}
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		
		if (tracker!=null)tracker.dispatch();
		// Back from a game or result scene goes to the menu; on any other scene the default
		// handling runs, which finishes the activity.
		if (mCurrentScene instanceof GameScene) {

			((GameScene) mCurrentScene).detach();
			this.setCurrentScene(this.mMenu); 
			
		}
		else if (mCurrentScene instanceof ResultScene) {

			((ResultScene) mCurrentScene).detach();
			this.setCurrentScene(this.mMenu); 

		}else super.onBackPressed();
	}
	
	@Override
	public void onPopulateScene(Scene pScene,OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Runs on the update thread 2 s after populate; it unregisters itself first so the load
		// happens only once.
		this.mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() { 

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				//Ladevorgang starten		
				loadResources();
				loadScenes();
				weldeniaLogo.detachSelf();
				BaseActivity.this.mEngine.setScene(BaseActivity.this.mCurrentScene); 
			}
		}));
		
		// java.util.Timer fires on its own background thread after 3500 ms, so everything that
		// touches views or dialogs is posted to the UI thread. onDestroy cancels it.
		this.bannerTimer = new Timer();
		this.bannerTimer.schedule( 
		        new TimerTask() {
		            @Override
		            public void run() {
		            	runOnUiThread(new Runnable() {

        					@Override
        					public void run() {
        						// The banner was made GONE in onSetContentView; this reveals it
        						// 3.5 s after populate.
        						adView.setVisibility(View.VISIBLE);
        						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance);
        						// firstPipe defaults to false, so the dialog appears on the first
        						// run; after that the flag is committed as true and the dialog
        						// does not appear again.
        						boolean firstPipe = prefs.getBoolean("firstPipe", false);
        						if (!firstPipe){
        							buybox(getResources().getString(R.string.pipedemotitle), getResources().getString(R.string.pipedemodescr));

        							SharedPreferences.Editor editor = prefs.edit();
        							editor.putBoolean("firstPipe",true);
        							editor.commit();
        						}
        					}
        				});

		            }
		        }, 
		        3500 
		);
		// Reported as finished at once; the real loading happens later on the 2 s timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	
	/**
	 * Each asset is wrapped in a BitmapTexture, loaded, and then turned into a region covering the
	 * whole texture. An exception anywhere in the try block is logged and skips the rest of it,
	 * and the menu items and sprites below are still built from whatever regions were assigned.
	 */
	public void loadResources(){
		try {
			final ITexture logoTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/ingamelogo.png");
				}
			});
			final ITexture startGameTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/startgame.png");
				}
			});
			final ITexture highscoreTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/highscore.png");
				}
			});
			final ITexture quitTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/quit.png");
				}
			});
			final ITexture enemy1Texture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/enemy1.png");
				}
			});
			final ITexture enemy2Texture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/enemy2.png");
				}
			});
			final ITexture enemy3Texture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/enemy3.png");
				}
			});
			final ITexture enemy4Texture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/enemy4.png");
				}
			});
			final ITexture enemy5Texture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/enemy5.png");
				}
			});
			final ITexture backgroundTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/background.png");
				}
			});
			final ITexture gatterTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/gatter.png");
				}
			},TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			final ITexture ballTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/ball.png");
				}
			});
			final ITexture retryTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/retry.png");
				}
			});
			final ITexture saveScoreTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/save.png");
				}
			});
			final ITexture mainMenuTexture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					
					return BaseActivity.this.getAssets().open("gfx/mainmenu.png");
				}
			});
			// Bold 24-point font on its own 256x256 atlas.
			mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24); 

			mFont.load();

			// Textures must be loaded before their regions are extracted below; the order among
			// the loads themselves does not matter.
			saveScoreTexture.load();
			startGameTexture.load();
			highscoreTexture.load();
			logoTexture.load();
			mainMenuTexture.load();
			retryTexture.load();
			quitTexture.load();
			backgroundTexture.load();
			gatterTexture.load();
			ballTexture.load();
			enemy1Texture.load();
			enemy2Texture.load();
			enemy3Texture.load();
			enemy4Texture.load();
			enemy5Texture.load();
		
		
			// extractFromTexture makes a region covering the whole texture, so each sprite is the
			// size of its image file.
			quitTextureRegion = TextureRegionFactory.extractFromTexture(quitTexture);
			mBackgroundTextureRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
			mGatterTextureRegion = TextureRegionFactory.extractFromTexture(gatterTexture);
			mBallTexture = TextureRegionFactory.extractFromTexture(ballTexture);
			enemy1 = TextureRegionFactory.extractFromTexture(enemy1Texture);
			enemy2 = TextureRegionFactory.extractFromTexture(enemy2Texture);
			enemy3 = TextureRegionFactory.extractFromTexture(enemy3Texture);
			enemy4 = TextureRegionFactory.extractFromTexture(enemy4Texture);
			enemy5 = TextureRegionFactory.extractFromTexture(enemy5Texture);
			mHighscoreTextureRegion = TextureRegionFactory.extractFromTexture(highscoreTexture);
			mStartGameTextureRegion = TextureRegionFactory.extractFromTexture(startGameTexture);
			mLogoTextureRegion = TextureRegionFactory.extractFromTexture(logoTexture);
			mMainMenuTextureRegion = TextureRegionFactory.extractFromTexture(mainMenuTexture);
			mSaveScoreTextureRegion = TextureRegionFactory.extractFromTexture(saveScoreTexture);
			mRetryTextureRegion = TextureRegionFactory.extractFromTexture(retryTexture);

			
		}

		catch (Exception e) {
			Debug.e(e);
		}
		retry = new SpriteMenuItem(RETRY,mRetryTextureRegion, this.getVertexBufferObjectManager());
		// Standard source-alpha blending, so transparent pixels in the button image show what is
		// behind it.
		retry.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Centred, then pushed down: with a button 200 wide and 80 high, x = 240 - 100 = 140 and y
		// = 400 - 40 + 115 = 475. Save sits at the centre and main menu 230 below it.
		retry.setPosition((this.mCamera.getWidth() / 2) - (retry.getWidth() / 2), (this.mCamera.getHeight() / 2) - (retry.getHeight() / 2 )+115);
		
		savescore = new SpriteMenuItem(SAVESCORE,mSaveScoreTextureRegion, this.getVertexBufferObjectManager());
		savescore.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		savescore.setPosition((this.mCamera.getWidth() / 2) - (savescore.getWidth() / 2), (this.mCamera.getHeight() / 2) - (savescore.getHeight() / 2 ));
		
		mainmenu = new SpriteMenuItem(MAINMENU,mMainMenuTextureRegion, this.getVertexBufferObjectManager());
		mainmenu.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mainmenu.setPosition((this.mCamera.getWidth() / 2) - (mainmenu.getWidth() / 2), (this.mCamera.getHeight() / 2) - (mainmenu.getHeight() / 2 )+230);
	

		logoGfx = new SpriteMenuItem(MENU_START,mLogoTextureRegion, this.getVertexBufferObjectManager());
		logoGfx.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Placed 200 units above the vertical centre, above the start button.
		logoGfx.setPosition((this.mCamera.getWidth() / 2) - (logoGfx.getWidth() / 2), (this.mCamera.getHeight() / 2) - (logoGfx.getHeight() / 2 ) - 200);
		
		startButton = new SpriteMenuItem(MENU_START,mStartGameTextureRegion, this.getVertexBufferObjectManager());
		startButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		startButton.setPosition((this.mCamera.getWidth() / 2) - (startButton.getWidth() / 2), (this.mCamera.getHeight() / 2) - (startButton.getHeight() / 2 ));
		
		highscore = new SpriteMenuItem(HIGHSCORE,mHighscoreTextureRegion, this.getVertexBufferObjectManager());
		highscore.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// highscore and quitSprite are positioned from startButton's width and height, so they
		// line up with it only when their images are the same size.
		highscore.setPosition((this.mCamera.getWidth() / 2) - (startButton.getWidth() / 2), (this.mCamera.getHeight() / 2) - (startButton.getHeight() / 2 ) + 115);
		
		quitSprite = new SpriteMenuItem(QUIT,quitTextureRegion, this.getVertexBufferObjectManager());
		quitSprite.setPosition((this.mCamera.getWidth() / 2) - (startButton.getWidth() / 2), (this.mCamera.getHeight() / 2) - (startButton.getHeight() / 2 ) + 230);
		
		// White 32-point font shared by the game-over, time and score texts.
		font = new Font(this.getFontManager(), new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA), Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.WHITE);
		font.load();
			
		gameovertext = new Text(this.mCamera.getWidth() / 2 - 80, 150, font, "GAME OVER",  this.getVertexBufferObjectManager());
		scoretext = new Text(this.mCamera.getWidth() / 2 - 80, 190, font, "Time",  this.getVertexBufferObjectManager());

		// Starts empty but reserves 100 characters, so later setText calls can hold up to that
		// many; Text built without a count holds only as many characters as its first string.
		score = new Text(this.mCamera.getWidth() / 2 - 80, 220, font, "",100,  this.getVertexBufferObjectManager());
		
		backgroundSprite = new Sprite(0f, 0f, mBackgroundTextureRegion, this.getVertexBufferObjectManager());
		mGatter = new Sprite(75f, -25f, mGatterTextureRegion,  this.getVertexBufferObjectManager());
		mGatter.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The ball starts near the bottom edge, at y 750 of 800.
		mBall = new Sprite(225f, 750f, mBallTexture,  this.getVertexBufferObjectManager());
		// All enemies start at y = -65, above the top edge and out of view.
		mEnemy1 = new Sprite(0f, -65f, enemy1,  this.getVertexBufferObjectManager());
		mEnemy2 = new Sprite(0f, -65f, enemy2,  this.getVertexBufferObjectManager());
		mEnemy3 = new Sprite(0f, -65f, enemy3,  this.getVertexBufferObjectManager());
		mEnemy4 = new Sprite(0f, -65f, enemy4,  this.getVertexBufferObjectManager());
		mEnemy5 = new Sprite(0f, -65f, enemy5,  this.getVertexBufferObjectManager());
		Font clockFont = new Font(this.getFontManager(), new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA), Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 20, true, Color.YELLOW);
		clockFont.load();
		Font levelFont = new Font(this.getFontManager(), new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA), Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 65, true, Color.YELLOW);
		levelFont.load();
		
		// Three two-digit fields at x 395, 425 and 455, with colons at 418 and 448 between them,
		// form the clock display.
		minutes = new Text(395, 100, clockFont, "00",100,  this.getVertexBufferObjectManager());
		seconds = new Text(425, 100, clockFont, "00",100,  this.getVertexBufferObjectManager());
		milisec = new Text(455, 100, clockFont, "00",100,  this.getVertexBufferObjectManager());
		
		doublePoint1 = new Text(418, 100, clockFont, ":",  this.getVertexBufferObjectManager());
		doublePoint2 = new Text(448, 100, clockFont, ":",  this.getVertexBufferObjectManager());
		doublePoint2 = new Text(448, 100, clockFont, ":",  this.getVertexBufferObjectManager());
		// Built without a character count, so it holds only as many characters as its first
		// string.
		levelNumber = new Text(420, 150, levelFont, "1",  this.getVertexBufferObjectManager());

	}
	
	private void loadScenes() {
		// Builds the menu and records it as current but does not pass it to the engine; the load
		// timer does that.
		this.mMenu = new MainMenuScene();
		this.mCurrentScene = this.mMenu;
	}

	private void initSplashScene() {
		// The splash is a single logo sprite placed at the origin.
		this.splashScene = new Scene();
		this.weldeniaLogo = new Sprite(0,0,
				mWeldeniaTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Turns on GL dithering each time the logo is drawn.
				pGLState.enableDither();
			}
		};

		this.splashScene.attachChild(this.weldeniaLogo);
	}

	/**
	 * Replaces AndEngine's default content view so a banner can sit on top of the game surface.
	 */
	@Override
	protected void onSetContentView() 
	{

	  // Frame Layout
	  FrameLayout frameLayout = new FrameLayout(this);
	  FrameLayout.LayoutParams frameLayoutLayoutParams
	      = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

	  // Banner App
	  this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID"); 

	  this.adRequest = new AdRequest();
	  // The ad is requested at once but stays hidden until the banner timer shows it.
	  this.adView.loadAd(this.adRequest);
	  this.adView.setVisibility(View.GONE);
	  
	  FrameLayout.LayoutParams bannerViewLayoutParams = new FrameLayout.LayoutParams
	      (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
	          Gravity.TOP|Gravity.CENTER_HORIZONTAL);

	  // Render Surface
	  this.mRenderSurfaceView = new RenderSurfaceView(this);
	  // Because this override replaces the base setup, the surface has to be tied to the engine as
	  // its renderer here.
	  this.mRenderSurfaceView.setRenderer(this.mEngine, this);

	  // The base class's surface params are cast to MarginLayoutParams so their size and margins
	  // can be copied into FrameLayout params.
	  FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
	(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

	  frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	  // Added after the surface, so it is drawn on top of it, anchored at the top centre.
	  frameLayout.addView(this.adView, bannerViewLayoutParams);

	  this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	/**
	 * Shows a cancelable dialog with the given title and message. The work is posted to the UI
	 * thread, so any thread may call this; a caller already on the UI thread just queues it.
	 */
	protected void buybox(final String title, final String mymessage){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The static instance serves as the dialog's Context.
				new AlertDialog.Builder(instance)
			    .setMessage(mymessage)
			    .setTitle(title)
			    .setCancelable(true)
			    .setPositiveButton("Try the demo!",
			        new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int whichButton){
			            	Intent intent = new Intent(Intent.ACTION_VIEW);
			   		     	// The market: scheme opens the store app directly. Without one, the
			   		     	// button does nothing.
			   		     	intent.setData(Uri.parse("market://details?id=com.example.pipepuzzle"));
			   		     	try {
			   		     		startActivity(intent);
			   		     	} catch (ActivityNotFoundException e) {
			   		     		Debug.e(e);
			   		     	}

			            }
			        })
			        .setNeutralButton(android.R.string.cancel,
			            new DialogInterface.OnClickListener() {
			                // Left empty: pressing the neutral button just dismisses the dialog.
			                public void onClick(DialogInterface dialog, int whichButton) {
			            
			                }
			            }).show();
			}
		});
	}
	
}
