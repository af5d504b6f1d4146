/*
 * Checks AlphaPressedButton through a bare scene's touch dispatch: a down inside dims it to alpha
 * 0.6 and calls onPressed once, an up restores alpha 1 without another call, and a down outside it
 * or while it is disabled changes nothing.
 */
package com.talsavo.myengine.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class AlphaPressedButtonTest {
	private int pressed;

	@Test
	public void aTouchDownDimsItAndCallsOnPressedAndUpRestoresIt() {
		final Scene scene = new Scene();
		final AlphaPressedButton button = new AlphaPressedButton(100, 100, new TextureRegion(null, 0, 0, 50, 50, false), null) {
			@Override
			public void onPressed() {
				pressed++;
			}
		};
		scene.attachChild(button);
		scene.registerTouchArea(button);

		// The 50 by 50 button at (100, 100) covers 75 to 125 on each axis, so (110, 90) is inside
		// and (200, 200) is not.
		scene.onSceneTouchEvent(new TouchEvent(110, 90, TouchEvent.ACTION_DOWN));
		assertEquals(0.6f, button.getAlpha(), 0);
		assertEquals(1, pressed);
		scene.onSceneTouchEvent(new TouchEvent(110, 90, TouchEvent.ACTION_UP));
		assertEquals(1, button.getAlpha(), 0);
		assertEquals(1, pressed);

		scene.onSceneTouchEvent(new TouchEvent(200, 200, TouchEvent.ACTION_DOWN));
		assertEquals(1, pressed);
		button.setEnabled(false);
		assertFalse(scene.onSceneTouchEvent(new TouchEvent(110, 90, TouchEvent.ACTION_DOWN)));
		assertEquals(1, button.getAlpha(), 0);
		assertEquals(1, pressed);
	}
}
