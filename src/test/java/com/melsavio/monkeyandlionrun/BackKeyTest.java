/*
 * Walks the back key through the menu screens. It is ignored on the splash, opens an exit dialog
 * on the main menu, and opens a return-to-menu dialog over the level select layer whose two
 * answers keep or hide that layer.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melsavio.monkeyandlionrun.layers.LevelSelectLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;
import com.melsavio.monkeyandlionrun.scenes.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backOnEachScreenOfTheMenu() {
		final GameActivity activity = Game.launch();
		// Only launch has run, so the splash is still current and back opens no dialog.
		activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);

		// 2.1 s passes the splash, so back now opens the exit dialog. Its negative button
		// dismisses it and the game stays.
		Game.idle(2.1);
		activity.onBackPressed();
		final AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertTrue(Game.shows(exit.getWindow().getDecorView(), "Exit Game"));
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle(0.2);
		assertFalse(exit.isShowing());

		// 183,329 is the monkey, which opens the level select layer. Back over that layer uses the
		// dialog held in MainMenuScene.backToMenuDialog.
		Game.tap(activity, 183, 329);
		activity.onBackPressed();
		final AlertDialog toMenu = MainMenuScene.backToMenuDialog.getDialog();
		assertTrue(toMenu.isShowing());
		assertTrue(Game.shows(toMenu.getWindow().getDecorView(), "Return to main menu?"));
		toMenu.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle(0.2);
		assertSame(LevelSelectLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);

		// The same dialog object is reused, so its positive button here hides the layer. The lion
		// at 587,222 then opens level select again with isMonkey false.
		activity.onBackPressed();
		toMenu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle(0.2);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		Game.tap(activity, 587, 222);
		assertFalse(GameManager.getInstance().isMonkey);
		assertSame(LevelSelectLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
	}
}
