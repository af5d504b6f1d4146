/*
 * Runs CountDownClock and CountTimer text entities under a bare scene, stepped by hand, and checks
 * their text and callbacks. The clock shows minutes and seconds, ticks each second, pauses, stops
 * at zero, resets, and finishes at once from 0. The timer steps by one toward its end in either
 * direction, stops there, resets, and finishes at once when start equals end.
 */
package com.talsavo.myengine.time;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontManager;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {
	private final Font font = new Font(new FontManager(), null, Typeface.DEFAULT, 20, true, Color.WHITE_ARGB_PACKED_INT);
	private final Scene scene = new Scene();
	private final List<String> events = new ArrayList<String>();

	/**
	 * Exactly pSeconds × 60 updates of 1/60 s each.
	 */
	private void seconds(final int pSeconds) {
		for (int i = 0; i < pSeconds * 60; i++) {
			scene.onUpdate(1f / 60);
		}
	}

	@Test
	public void countDownClockTicksEachSecondAndFinishesAtZero() {
		final CountDownClock clock = new CountDownClock(0, 0, font, null, 62) {
			@Override
			protected void onTick() {
				events.add("tick " + getTimeBySeconds());
			}

			@Override
			public void onFinish() {
				events.add("finish");
			}
		};
		scene.attachChild(clock);
		assertEquals("01:02", clock.getText().toString());
		clock.start();
		seconds(3);
		assertEquals("00:59", clock.getText().toString());
		// After three seconds the ticks have reported 62, 61 and 60 while the text shows 00:59, so
		// the last reported value is one above the text.
		assertEquals("[tick 62, tick 61, tick 60]", events.toString());

		clock.pause();
		seconds(2);
		assertEquals("00:59", clock.getText().toString());
		clock.resume();
		seconds(59);
		assertEquals("00:00", clock.getText().toString());
		assertEquals("finish", events.get(events.size() - 1));
		// Two more seconds past the finish leave it at 0, not below.
		seconds(2);
		assertEquals(0, clock.getTimeBySeconds());

		clock.reset();
		assertEquals("01:02", clock.getText().toString());
		// 4000 s would be 66:40, so the display is expected to cap at 59:59.
		assertEquals("59:59", new CountDownClock(0, 0, font, null, 4000) {
			@Override
			public void onFinish() {
			}
		}.getText().toString());

		final CountDownClock none = new CountDownClock(0, 0, font, null, 0) {
			@Override
			public void onFinish() {
				events.add("none finished");
			}
		};
		scene.attachChild(none);
		none.start();
		seconds(1);
		assertEquals("00:00", none.getText().toString());
		assertEquals("none finished", events.get(events.size() - 1));
	}

	@Test
	public void countTimerStepsTowardItsEndEachSecond() {
		final CountTimer up = new CountTimer(0, 0, font, 9, 11, null) {
			@Override
			public void onFinish() {
				events.add("up");
			}
		};
		final CountTimer down = new CountTimer(0, 0, font, 3, 1, null) {
			@Override
			public void onFinish() {
				events.add("down");
			}
		};
		scene.attachChild(up);
		scene.attachChild(down);
		up.start();
		down.start();
		seconds(1);
		assertEquals("10", up.getText().toString());
		assertEquals("2", down.getText().toString());
		seconds(1);
		assertEquals(11, up.getNumberSecond());
		assertEquals(1, down.getNumberSecond());
		// Both reach their ends at 2 s; up was attached first and finishes first.
		assertEquals("[up, down]", events.toString());
		seconds(2);
		assertEquals(11, up.getNumberSecond());
		up.reset();
		assertEquals("9", up.getText().toString());

		final CountTimer still = new CountTimer(0, 0, font, 5, 5, null) {
			@Override
			public void onFinish() {
				events.add("still");
			}
		};
		scene.attachChild(still);
		still.start();
		seconds(1);
		assertEquals("5", still.getText().toString());
		assertEquals("[up, down, still]", events.toString());
	}
}
