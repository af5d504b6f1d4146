/*
 * Launches the game and checks that the splash gives way to the main menu at about two seconds. It
 * also checks that the splash art is freed and the menu art loaded, that a banner ad sits at the
 * bottom left over the engine view, and that no one is signed in.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;
import com.melsavio.monkeyandlionrun.scenes.SplashScene;
import com.talsavo.myengine.services.LeaderboardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchesThroughTheSplashToTheMainMenu() {
		final GameActivity activity = Game.launch();
		assertTrue(activity.isGameLoaded());
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		// The scene manager's current scene is the one the engine draws.
		assertSame(SceneManager.getInstance().getCurrentScene(), activity.getEngine().getScene());

		// The splash is still current at 1.9 s, and the menu is current by 2.1 s.
		Game.idle(1.9);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		Game.idle(0.2);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertSame(SceneManager.getInstance().getCurrentScene(), activity.getEngine().getScene());
		// The splash region is dropped after the switch, while the menu background is 800 wide,
		// the camera width.
		assertNull(ResourcesManager.getInstance().region_splash);
		assertEquals(800, ResourcesManager.getInstance().region_menu_background.getWidth(), 0);

		final ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 1 of the content view is the overlay above the engine view. Its first child is the
		// banner, anchored by rules set to TRUE.
		final ViewGroup overlay = (ViewGroup) content.getChildAt(1);
		final View banner = overlay.getChildAt(0);
		assertTrue(banner instanceof AdView);
		final int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);

		assertFalse(activity.mHelper.isSignedIn());
		assertFalse(LeaderboardManager.getInstance().isSigned());
	}
}
