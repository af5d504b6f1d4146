/*
 * Shows the pause panel over a 68%-opaque black rectangle covering the 800×480 screen. The panel
 * sprite starts just above the screen, slides down to its centre on show and back up on hide. The
 * slide-out handler calls SceneManager.hideLayer only once the panel is fully off-screen. The
 * replay button just starts that slide-out; the menu button also resets camera and HUD, loads the
 * menu scene and shows an interstitial ad.
 */
package com.melsavio.monkeyandlionrun.layers;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.services.AdvertisingManager;
import com.talsavo.myengine.buttons.ScaleClickedButton;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

public class PausingLayer extends ManagedLayer 
{
	private static final PausingLayer INSTANCE = new PausingLayer();
	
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
				// Lowers the panel 3000 units per second, about 50 units a frame at 60 frames per
				// second, clamped at y = 240. After that the handler removes itself.
				LayerBG.setY(Math.max(LayerBG.getY() - 3000 * pSecondsElapsed, 240));
			}
			else
			{
				ResourcesManager.getEngine().unregisterUpdateHandler(this);
			}
		}
	};
	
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
				// The target 480 + height / 2 puts the panel's lower edge at the top of the
				// screen. Reaching it ends the animation and hides the layer.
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
		
	public static PausingLayer getInstance()
	{
		return INSTANCE;
	}
		
	public PausingLayer() 
	{
		// make fadable background			
		Rectangle fadableBGRect = new Rectangle(400, 240, 800, 480, ResourcesManager.getVBOM());
		fadableBGRect.setColor(0, 0, 0, .68f);
		attachChild(fadableBGRect);
		
		
		// The starting y is the same off-screen position the slide-out returns to, so each show
		// starts from above the screen.
		LayerBG = new Sprite(400,(480+ResourcesManager.getInstance().region_game_pausingLayer.getHeight()/2), ResourcesManager.getInstance().region_game_pausingLayer, ResourcesManager.getVBOM());
		attachChild(LayerBG);
		
		
				
		ScaleClickedButton btnMenu = new ScaleClickedButton(LayerBG.getWidth() / 2 + 100,LayerBG.getHeight() / 2 - 150, ResourcesManager.getInstance().region_dialog_buttons.getTextureRegion(0), ResourcesManager.getVBOM())
		{
			@Override
			public void onClicked()
			{
				onHideLayer();
				GameManager.getInstance().resetCamera();
				GameManager.getInstance().resetGameHUD();
				SceneManager.getInstance().loadMenuScene();
				AdvertisingManager.showInterstitialAd(ResourcesManager.getActivity());//showInterstialAd
			}
		};
						
		ScaleClickedButton btnReplay = new ScaleClickedButton(LayerBG.getWidth() / 2 - 100,LayerBG.getHeight() / 2 - 150, ResourcesManager.getInstance().region_dialog_buttons.getTextureRegion(1), ResourcesManager.getVBOM())
		{
			@Override
			public void onClicked()
			{	
				// Replay only slides the panel away; it resets nothing else.
				onHideLayer();
			}
		};
		
		LayerBG.attachChild(btnMenu);
		LayerBG.attachChild(btnReplay);
		registerTouchArea(btnReplay);
		registerTouchArea(btnMenu);		
		setPosition(0, 0);
		setBackground(new Background(Color.BLUE));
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
		ResourcesManager.getEngine().registerUpdateHandler(mSlideOutUpdateHandler);		
	}

	@Override
	public void onShowLayer() 
	{		
		// Paired with onHideLayer: show registers the slide-in and hide registers the slide-out,
		// and each handler unregisters itself once its target is reached.
		ResourcesManager.getEngine().registerUpdateHandler(mSlideInUpdateHandler);
	}
}
