/*
 * Switches the engine between splash, menu, loading and game scenes, and lays modal layers over
 * the camera HUD. The calls must come in order: createSplashScene first, then
 * loadMenuSceneForTheFirstTime, which also builds the loading scene that later switches show.
 * loadGameScene and loadMenuScene show that loading scene, unload the old game scene, and then
 * show the target scene from a one-second timer. showLayer and hideLayer work as a pair: hiding
 * undoes the HUD child and the placeholder modal scene, and removes the HUD only if showLayer had
 * to add one.
 */
package com.melsavio.monkeyandlionrun.managers;

import android.util.Log;

import com.melsavio.monkeyandlionrun.layers.ManagedLayer;
import com.melsavio.monkeyandlionrun.scenes.BaseScene;
import com.melsavio.monkeyandlionrun.scenes.GameScene;
import com.melsavio.monkeyandlionrun.scenes.LoadingScene;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;
import com.melsavio.monkeyandlionrun.scenes.SplashScene;
import com.melsavio.monkeyandlionrun.services.AdvertisingManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public class SceneManager
{
	//---------------------------------------------
	// SCENES
	//---------------------------------------------
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	/**
	 * Tracks the scene the engine is showing, because showLayer and hideLayer attach and detach
	 * the placeholder on it.
	 */
	private BaseScene currentScene;

	/**
	 * An empty scene without a background, set as a child of the current scene to suspend it while
	 * a layer is up; it is created on first need and reused after that.
	 */
	private Scene mPlaceholderModalScene;
	/**
	 * Remembers whether a HUD existed before showLayer, so hideLayer removes only a HUD that it
	 * added.
	 */
	private boolean mCameraHadHud = false;
	public boolean mIsLayerShown = false;
	public ManagedLayer mCurrentLayer;

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
	}

	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public void setScene(BaseScene scene)
	{
		ResourcesManager.getEngine().setScene(scene);
		currentScene = scene;
	}

	public BaseScene getCurrentScene()
	{
		return getInstance().currentScene;
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashTextures();
		splashScene = new SplashScene();
		// Here the engine receives the scene through the callback instead of through setScene, so
		// currentScene is assigned directly.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	public void destroySplashScene() {
		ResourcesManager.getInstance().unloadSplashTextures();
		splashScene.unloadScene();
		splashScene = null;
	}
	
	public void loadMenuSceneForTheFirstTime() {
		// The loading scene is created only here, and loadMenuScene and loadGameScene both rely on
		// it existing.
		loadingScene = new LoadingScene();
		menuScene = new MainMenuScene();
		setScene(menuScene);
	}
	
	public void loadMenuScene()
	{
		setScene(loadingScene);
		// loadMenuScene expects a game scene to exist, so it is meant to be called from inside a
		// game.
		gameScene.unloadScene();
		gameScene = null;
		
		// The timer fires once after one second; the callback first removes the spent handler from
		// the engine and then shows the menu.
		ResourcesManager.getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
        {
			
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                ResourcesManager.getEngine().unregisterUpdateHandler(pTimerHandler);
                setScene(menuScene);
            }
        }));
	}
	
	public void loadGameScene(final int pLevel)
	{
		setScene(loadingScene);
		// On the first game load gameScene is null, so no interstitial is shown and nothing is
		// unloaded; on a restart or a next level the old scene is torn down first.
		if(gameScene != null){
			AdvertisingManager.showInterstitialAd(ResourcesManager.getActivity());
			
			gameScene.unloadScene();
			gameScene = null;			
		}
		
		ResourcesManager.getEngine().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                ResourcesManager.getEngine().unregisterUpdateHandler(pTimerHandler);
                // The new GameScene is built inside the callback, after the loading scene has been
                // on screen for a second.
                gameScene = new GameScene(pLevel);
                
                setScene(gameScene);
            }
        }));
	}
	
	public void showLayer(ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates, boolean pSuspendSceneTouchEvents)
	{
		if (ResourcesManager.getCamera().hasHUD())
		{
			mCameraHadHud = true;
		} else
		{
			mCameraHadHud = false;
			HUD placeholderHud = new HUD();
			ResourcesManager.getCamera().setHUD(placeholderHud);
		}

		// If any suspension flag is set, the layer becomes a modal child of the HUD and the
		// placeholder suspends the current scene with the same flags. For example, Player's
		// showLayer(layer, false, true, true) keeps the game drawing but stops its updates and
		// touches. With no flags set, the layer only overlays the scene.
		if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents) {
			ResourcesManager.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			ResourcesManager.getCamera().getHUD().setOnSceneTouchListenerBindingOnActionDownEnabled(true);
			if (mPlaceholderModalScene == null) {
				mPlaceholderModalScene = new Scene();
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}
			currentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
		} else {
			ResourcesManager.getCamera().getHUD().setChildScene(pLayer);
		}
		
		pLayer.setCamera(ResourcesManager.getCamera());
		pLayer.onShowManagedLayer();
		// These two fields are what hideLayer checks and clears.
		mIsLayerShown = true;
		mCurrentLayer = pLayer;
	}
	
	public void hideLayer()
	{
		Log.e("SceneManager", ""+mIsLayerShown);
		// With no layer shown this does nothing, so repeated calls change nothing.
		if (mIsLayerShown)
		{
			ResourcesManager.getCamera().getHUD().clearChildScene();
			// Only the placeholder is cleared; any other child scene on the current scene is left
			// in place.
			if (currentScene.hasChildScene() && (currentScene.getChildScene() == mPlaceholderModalScene)) {
				currentScene.clearChildScene();
			}
			if (!mCameraHadHud)
			{
				ResourcesManager.getCamera().setHUD(null);
			}
			mIsLayerShown = false;
			mCurrentLayer = null;
		}
	}
	
	public void unloadScene(final Scene scene)
    {
    	// The teardown is posted to the UI thread, so this method returns before the scene is
    	// actually disposed.
    	ResourcesManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	
	           	 // iterate backwards: detaching a child shifts the following indices
	           	 for (int i = scene.getChildCount() - 1; i >= 0; i--) 
	           	 {
	           		 try 
	           		 {
	           			IEntity entity = scene.getChildByIndex(i);
	   					entity.detachSelf();
	   					// A child that is already disposed is skipped; an exception is logged and
	   					// the loop goes on with the next index.
	   					if(!entity.isDisposed())
	   						entity.dispose();
					} 
	           		 catch (Exception e) 
					{
						Debug.e("SCENE_MANAGER: unloadScene() ****** " + e);
					}
				}	           	 
	           	 scene.clearTouchAreas();
	           	 scene.clearChildScene();
	           	 scene.clearEntityModifiers();
	             scene.clearUpdateHandlers();
	             scene.detachSelf();
	             scene.back();
	             if(scene.isDisposed() == false)
	            	 scene.dispose();
	             
	             System.gc(); 
            }
        });
    }
	
	/**
	 * The cast assumes menuScene is the MainMenuScene built in loadMenuSceneForTheFirstTime.
	 */
	public void setMenuChildScene(){
		((MainMenuScene)menuScene).setMenuChildScene();
	}
}
