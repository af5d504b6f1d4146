/*
 * Hosts the game on AndEngine and links it to Play Games sign-in and leaderboards. It builds an
 * 800x480 landscape camera and a 60 fps engine, then hands the engine, camera and vertex buffer
 * manager to ResourcesManager. It shows a splash scene; two seconds later it loads all resources,
 * loads the menu and destroys the splash. Back presses go to the shown layer or to the current
 * scene. The GameHelper is created in onCreate and receives onStart, onStop and onActivityResult.
 * Score submission, leaderboard display and sign-in/out are all posted to the UI thread.
 */
package com.melsavio.monkeyandlionrun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.melsavio.monkeyandlionrun.layers.LevelSelectLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SFXManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;
import com.melsavio.monkeyandlionrun.services.AdvertisingManager;
import com.talsavo.myengine.services.LeaderboardManager;
import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.example.games.basegameutils.GameHelper;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity
		implements OnLeaderboardScoresLoadedListener, OnStateLoadedListener {

	/**
	 * Camera area in scene units; FillResolutionPolicy stretches it to the whole screen, so on a
	 * screen that isn't 5:3 the image is scaled unevenly.
	 */
	public static final float CAMERA_WIDTH = 800;
	public static final float CAMERA_HEIGHT = 480;

	private BoundCamera camera;

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field because onCreateResources, which AndEngine calls after this method,
		// passes the same camera to ResourcesManager.
		camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				camera);
		engineOptions.getAudioOptions().setNeedsMusic(true)
				.setNeedsSound(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		ResourcesManager.setup(this, getEngine(), camera,
				getVertexBufferObjectManager());
		// AndEngine moves on to onCreateScene only after this callback is called.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		AdvertisingManager.createBannerAd(this,
				AdvertisingManager.PositionV.BOTTOM,
				AdvertisingManager.PositionH.LEFT, R.string.banner_id);
		AdvertisingManager.createInterstitialAd(this, R.string.interstitial_id);

		// start gp services
		createLeaderBoards();
	}

	// ===========================================================
	// leaderboards + achievement
	// ===========================================================

	public GameHelper mHelper;
	private boolean mSignInInitDone = false;
	public boolean isSigned = false;
	public boolean isDelayPosted = false;
	private boolean isFirstLogin;

	// Request code used when launching the leaderboard activity
	private static final int RC_UNUSED = 11999;

	private static final int OUR_STATE_KEY = 0;

	private static final int MAX_SCORES_TO_LOAD = 25;

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		// The callback is handed over, so SceneManager reports when the splash scene is ready.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {

		// One-shot delay. The handler unregisters itself first so it can't fire again. Resources
		// are loaded before the menu scene that uses them, and the splash is destroyed only once
		// the menu exists.
		mEngine.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							TimerHandler pTimerHandler) {
						// startgame
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourcesManager.getInstance().loadAllResources();
						SceneManager.getInstance()
								.loadMenuSceneForTheFirstTime();
						SceneManager.getInstance()
								.destroySplashScene();
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onBackPressed() {

		// A null engine means ResourcesManager.setup has not run yet, so the press is ignored.
		// super is never called, so Back never finishes the activity by default.
		if (ResourcesManager.getEngine() != null) {
			// With a layer open, the level select layer opens the back-to-menu dialog. Other
			// layers close unless they set mDisableBack. With no layer open, the current scene
			// handles the key.
			if (SceneManager.getInstance().mIsLayerShown) {
				if (SceneManager.getInstance().mCurrentLayer instanceof LevelSelectLayer)
					MainMenuScene.backToMenuDialog.show();
				else if (!SceneManager.getInstance().mCurrentLayer.mDisableBack)
					SceneManager.getInstance().mCurrentLayer.onHideLayer();
			} else {
				Log.e("GameActivity", "khong show");
				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			}

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// isGameLoaded stops SFXManager from being touched before resources exist, for example if
		// the activity pauses during the splash.
		if (isGameLoaded()) {
			SFXManager.getInstance().setSoundsMuted(true, false);
			SFXManager.getInstance().setMusicMuted(true, false);
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (isGameLoaded()) {

			SFXManager.getInstance().setSoundsMuted(false, false);
			SFXManager.getInstance().setMusicMuted(false, false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isGameLoaded()) {
			System.exit(0);
		}
	}

	// ====================================
	// GOOGLE PLAY GAME SERVICES
	// ====================================

	/**
	 * Sets up the Play Games helper and its sign-in listener.
	 */
	private void createLeaderBoards() {
		// ===================================== PLAY GAME SERVICES
		isFirstLogin = true;
		// Must be created in onCreate, because onStart, onStop and onActivityResult all
		// dereference mHelper.
		mHelper = new GameHelper(this);
		mHelper.enableDebugLog(true, "GameHelper");

		GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {
			@Override
			public void onSignInSucceeded() {
				LeaderboardManager.getInstance().setIsSigned(true);
				// A leaderboard request waits in LeaderboardManager until sign-in succeeds. With a
				// max score above 0, the score is submitted and then the board is shown. Otherwise
				// the board is only shown. Both are posted to the UI thread in that order, so the
				// submit runs first. The flag is then cleared so the request isn't replayed on the
				// next sign-in.
				if(LeaderboardManager.getInstance().isDelayPosted()){
					if(GameManager.getInstance().getMaxScore()>0){
						postSubmitScore(getString(R.string.leaderboard_jungle_monkey__lion),
								GameManager.getInstance().getMaxScore());
						postShowLeaderboard(getString(R.string.leaderboard_jungle_monkey__lion));
					}else
						postShowLeaderboard(getString(R.string.leaderboard_jungle_monkey__lion));
					LeaderboardManager.getInstance().setIsDelayPosted(false);
				}
				
			}

			@Override
			public void onSignInFailed() {
				LeaderboardManager.getInstance().setIsSigned(false);
				if (isFirstLogin) {
					isFirstLogin = false;
				}
			}
		};

		mHelper.setup(listener);
	}

	@Override
	public void onStateConflict(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData) {

	}

	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] localData) {

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Lets the helper connect as the activity becomes visible; onStop disconnects it again.
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// The helper needs activity results to finish sign-in resolution flows started on its
		// behalf.
		mHelper.onActivityResult(requestCode, responseCode, intent);
	}

	public void onSignInFailed() {
	}

	// Submit a score to a leaderboard when signed in
	public void postSubmitScore(final String lbId, final long score) {
		runOnUiThread(new Runnable() {
			public void run() {
				// When not signed in, the score is dropped, not queued.
				if (mHelper.isSignedIn()) {
					mHelper.getGamesClient().submitScore(lbId, score);
				}
			}
		});
	}

	public void postShowLeaderboard(final String lbId) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mHelper.isSignedIn()) {
					// The result for RC_UNUSED also arrives in onActivityResult and is passed to
					// the helper.
					startActivityForResult(mHelper.getGamesClient().getLeaderboardIntent(lbId),
							RC_UNUSED);
				}
			}
		});
	}

	public void postStartSignIn() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Starts sign-in from the UI thread. The outcome comes back through the listener
				// set up in createLeaderBoards.
				mHelper.beginUserInitiatedSignIn();
			}
		});
	}

	public void postStartSignOut() {
		runOnUiThread(new Runnable() {
			public void run() {
				mHelper.signOut();
			}
		});
	}

	@Override
	public void onLeaderboardScoresLoaded(int statusCode, Leaderboard leaderboard,
			LeaderboardScoreBuffer scores) {

	}

}
