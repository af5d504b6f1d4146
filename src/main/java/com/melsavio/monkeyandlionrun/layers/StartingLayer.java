/*
 * Shows a translucent full-screen overlay with a restart prompt. Touching it hides the layer
 * through SceneManager, resets the shared camera and HUD held by GameManager, and loads the game
 * scene for GameManager's current level. A shared instance is created when the class initializes,
 * so its rectangle and text exist before any layer callback runs.
 */
package com.melsavio.monkeyandlionrun.layers;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class StartingLayer extends ManagedLayer {
	// Singleton
	private static final StartingLayer INSTANCE = new StartingLayer();
	private Text TitleText;

	public static StartingLayer getInstance() {
		return INSTANCE;
	}

	public StartingLayer() {
		// Make the background dark, since we can see the game when layer act
		Rectangle fadableBGRect = new Rectangle(0, 0, 800,
				480,
				ResourcesManager.getVBOM()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the press triggers the restart, so later move or release events over the
				// overlay start nothing. The camera is reset before loadGameScene so the new scene
				// starts from the default view rather than the old chase position.
				if (pSceneTouchEvent.isActionDown()) {
					StartingLayer.this.onHideLayer();
					GameManager.getInstance().resetCamera(); //reset camera before attaching new MainGameScene
					GameManager.getInstance().resetGameHUD();
					SceneManager.getInstance().loadGameScene(GameManager.getInstance().mCurrentLevel);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		fadableBGRect.setColor(0, 0, 0, 0.6f);
		attachChild(fadableBGRect);
		// Registering the rectangle as a touch area is what makes onAreaTouched fire; without it
		// the overlay would only draw.
		registerTouchArea(fadableBGRect);

		// Title text
		TitleText = new Text(
				0,
				0,
				ResourcesManager.mainFont,
				"Touch screen to start again!",
				ResourcesManager.getVBOM());
		TitleText.setPosition(800 / 2
				,480 / 2);
		fadableBGRect.attachChild(TitleText);
		
		 
		// Set center of the layer
		setPosition(800 / 2, 480 / 2);
	}

	@Override
	public void onLoadLayer() {
		// Make touch area bindings active
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public void onHideLayer() {
		// Hide itself (call SceneManager's hideLayer())
		SceneManager.getInstance().hideLayer();
	}

	@Override
	public void onShowLayer() {

	}

	@Override
	public void onUnloadLayer() {

	}

	public Text getTitleText() {
		return TitleText;
	}

}
