/*
 * Shows the end-of-level panel over a dimmed full-screen rectangle. The panel sprite starts just
 * above the 480-high screen, slides down to the centre when shown and back up when hidden.
 * onShowLayer fills in the level and score texts, records a new per-level best in GameManager and
 * shared preferences, and decides whether a next-level button is offered. Both buttons reset
 * camera and HUD, start the slide-out, load a scene and show an interstitial ad. The slide-out
 * handler calls SceneManager.hideLayer once the panel is off-screen.
 */
package com.melsavio.monkeyandlionrun.layers;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.services.AdvertisingManager;
import com.talsavo.myengine.buttons.ScaleClickedButton;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LevelCompletedLayer extends ManagedLayer
{
	private static final LevelCompletedLayer INSTANCE = new LevelCompletedLayer();

	/**
	 * Moves the panel down 3000 units per second, clamped at y = 240, the vertical centre of the
	 * screen. At 60 frames per second that is 50 units a frame. Once there, the handler
	 * unregisters itself so it stops running.
	 */
	IUpdateHandler mSlideInUpdateHandler = new IUpdateHandler()
	{

		@Override
		public void reset()
		{
		}

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			if(LayerBG.getY() > 240)
			{
				LayerBG.setY(Math.max(LayerBG.getY() - 3000 * pSecondsElapsed, 240));
			} 
			else
			{
				ResourcesManager.getEngine().unregisterUpdateHandler(this);
			}
		}
	};

	/**
	 * Mirror of the slide-in. It moves the panel up until its centre is half its height above 480,
	 * which puts it fully off the top. It then removes itself and asks SceneManager to hide this
	 * layer, so the layer is dismissed only after the animation ends.
	 */
	IUpdateHandler mSlideOutUpdateHandler = new IUpdateHandler()
	{

		@Override
		public void reset()
		{
		}

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			if(LayerBG.getY() < LayerBG.getHeight()/2 + 480)
			{
				LayerBG.setY(Math.min(LayerBG.getY() + 3000 * pSecondsElapsed, LayerBG.getHeight()/2 + 480));
			} 
			else
			{
				ResourcesManager.getEngine().unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
			}
		}
	};
	
	private Sprite LayerBG;
	private Text score ,highScore, txtLevel;
	
	/**
	 * Not attached in the constructor. onShowLayer adds or removes it depending on whether a
	 * following level exists.
	 */
	private final ScaleClickedButton btnNextLevel;
	private final ScaleClickedButton btnMenu;

	public static LevelCompletedLayer getInstance()
	{
		return INSTANCE;
	}

	public LevelCompletedLayer() 
	{
		// make fadable background
		setDisableBack(true);
		Rectangle fadableBGRect = new Rectangle(400, 240, 800, 480, ResourcesManager.getVBOM());
		fadableBGRect.setColor(0, 0, 0, .6f);
		attachChild(fadableBGRect);

		LayerBG = new Sprite(400,(480+ResourcesManager.getInstance().region_level_completed_layer.getHeight()/2), ResourcesManager.getInstance().region_level_completed_layer, ResourcesManager.getVBOM());
		attachChild(LayerBG);

		
		score = new Text(LayerBG.getWidth() / 2, LayerBG.getHeight() / 2 + 80, ResourcesManager.mainFont, "Score: ", 20, ResourcesManager.getVBOM());
		txtLevel = new Text(LayerBG.getWidth() / 2, LayerBG.getHeight() + 16, ResourcesManager.mainFont, "Level: ",10, ResourcesManager.getVBOM());
		txtLevel.setColor(Color.WHITE);
		score.setColor(Color.YELLOW);
		highScore = new Text(LayerBG.getWidth() / 2, LayerBG.getHeight() / 2, ResourcesManager.mainFont, "Best Score:", 20,  ResourcesManager.getVBOM());
		highScore.setColor(Color.YELLOW);

		LayerBG.attachChild(score);
		LayerBG.attachChild(txtLevel);
		LayerBG.attachChild(highScore);
		
		
		btnNextLevel = new ScaleClickedButton(LayerBG.getWidth()/2 + 107, LayerBG.getHeight()/2 -110, ResourcesManager.getInstance().region_btnMenuNext.getTextureRegion(1), ResourcesManager.getVBOM())
		{
			@Override
			public void onClicked()
			{
				GameManager.getInstance().resetCamera();
				GameManager.getInstance().resetGameHUD();
				onHideLayer();
				SceneManager.getInstance().loadGameScene(GameManager.getInstance().mCurrentLevel + 1);
				// Unlocks the next level. maxLevel only grows, and the new value is persisted
				// under MAX_LEVEL so it survives restarts.
				if (GameManager.getInstance().mCurrentLevel + 1 > GameManager.getInstance().maxLevel)
				{
					GameManager.getInstance().maxLevel = GameManager.getInstance().mCurrentLevel + 1;
					ResourcesManager.getInstance().getSharedPreference().edit().putInt("MAX_LEVEL", GameManager.getInstance().mCurrentLevel + 1).apply();					
				}
				
				AdvertisingManager.showInterstitialAd(ResourcesManager.getActivity());//showInterstialAd
				
			}
		};
		
		btnMenu = new ScaleClickedButton(LayerBG.getWidth()/2 - 107, LayerBG.getHeight()/2 -110, ResourcesManager.getInstance().region_btnMenuNext.getTextureRegion(0), ResourcesManager.getVBOM())
		{
			@Override
			public void onClicked()
			{
				onHideLayer();
				GameManager.getInstance().resetCamera();
				GameManager.getInstance().resetGameHUD();
				// onHideLayer runs twice here, but it unregisters before registering, so the
				// slide-out still runs once.
				onHideLayer();
				SceneManager.getInstance().loadMenuScene();
				
				AdvertisingManager.showInterstitialAd(ResourcesManager.getActivity());//showInterstialAd
			}
		};
		
		LayerBG.attachChild(btnMenu);
		registerTouchArea(btnMenu);
		setPosition(0, 0);
	}

	@Override
	public void onLoadLayer()
	{
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public void onUnloadLayer() 
	{     
	}

	@Override
	public void onHideLayer() 
	{		
		// Taken off first, so a second call does not register the slide-out twice.
		ResourcesManager.getEngine().unregisterUpdateHandler(mSlideOutUpdateHandler);
		ResourcesManager.getEngine().registerUpdateHandler(mSlideOutUpdateHandler);		
	}

	@Override
	public void onShowLayer() 
	{				
		// Levels are 1-based and NUMBER_OF_LEVELS is 18. Levels 1 to 17 get the next button beside
		// the menu button, 107 units either side of centre. Level 18 drops the next button and
		// centres the menu button. The hasParent check keeps repeated shows from attaching it
		// twice.
		if (GameManager.getInstance().mCurrentLevel < LevelSelectLayer.NUMBER_OF_LEVELS)
		{
			if(btnNextLevel.hasParent() == false)
			{
				LayerBG.attachChild(btnNextLevel);
				registerTouchArea(btnNextLevel);
			}
			btnMenu.setPosition(LayerBG.getWidth()/2 - 107, LayerBG.getHeight()/2 -110);
		}
		else
		{
			LayerBG.detachChild(btnNextLevel);
			unregisterTouchArea(btnNextLevel);
			btnMenu.setPosition(LayerBG.getWidth()/2, LayerBG.getHeight()/2 -110);
		}
		txtLevel.setText("Level " +  GameManager.getInstance().mCurrentLevel);
		score.setText("Score: " + GameManager.getInstance().score);
		
		//get max score level i
		if(GameManager.getInstance().score <= GameManager.getInstance().listMaxScoreLevel[GameManager.getInstance().mCurrentLevel-1]) 
		{
			// The score did not beat the stored best for this level (ties included), so the stored
			// value is shown as the best.
			score.setText("Score: " + GameManager.getInstance().score);
			highScore.setText("Best Score: " + GameManager.getInstance().listMaxScoreLevel[GameManager.getInstance().mCurrentLevel-1]);
		}
		else
		{
			// New best. listMaxScoreLevel is indexed by level - 1, so level 1 is index 0. The
			// score replaces the stored best and is saved under "level" plus the level number. The
			// total of all per-level bests then becomes GameManager's max score.
			highScore.setText("Best Score: " + GameManager.getInstance().score);
			GameManager.getInstance().listMaxScoreLevel[GameManager.getInstance().mCurrentLevel-1] = GameManager.getInstance().score;
			ResourcesManager.getInstance().getSharedPreference().edit().putInt("level" + GameManager.getInstance().mCurrentLevel, GameManager.getInstance().score).apply();
			GameManager.getInstance().setMaxScore(getHighScore());
		}		
		ResourcesManager.getEngine().registerUpdateHandler(mSlideInUpdateHandler);
	}

	/**
	 * Sums every per-level best; for example, bests {120, 80, 0} give 200. This total, not the
	 * largest single score, is what onShowLayer passes to setMaxScore.
	 */
	private int getHighScore() 
	{
		int maxScore = 0;
		for (int i = 0; i < GameManager.getInstance().listMaxScoreLevel.length; i++) 
		{
			maxScore += GameManager.getInstance().listMaxScoreLevel[i];
		}
		return maxScore;
	}
	
	/**
	 * Returns the score text object itself, so callers can change what the panel displays.
	 */
	public Text getTextTotalScore()
	{
		return score;
	}
}
