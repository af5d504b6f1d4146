/*
 * Steps a 10 by 10 entity by hand, a fresh one per test, to check the modifier helpers:
 * ScaleEntity's timed scaling and when it may replay, SlideXEntity's moves, per-frame callback and
 * instant resets, and SlideYEntity and SlideOutEntity moving between their points. No engine runs,
 * so seconds feeds onUpdate fixed frames of 1/60 s, 30 for half a second.
 */
package com.talsavo.myengine.modifiedEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;

public class SlideAndScaleTest {
	private final Entity entity = new Entity(0, 0, 10, 10);
	private final List<String> events = new ArrayList<String>();

	private void seconds(final float pSeconds) {
		for (int i = 0; i < Math.round(pSeconds * 60); i++) {
			entity.onUpdate(1f / 60);
		}
	}

	@Test
	public void scaleEntityScalesOverItsDurationAndReplaysOnlyWhenAutoReset() {
		final ScaleEntity replaying = new ScaleEntity(1, 1, 2, entity, true) {
			@Override
			protected void onScaleStarted() { events.add("started"); }

			@Override
			protected void onScaleFinish() { events.add("finished"); }
		};
		replaying.startScale();
		seconds(0.5f);
		// Half of a 1 s scale from 1 to 2 gives 1.5.
		assertEquals(1.5f, entity.getScaleX(), 0.01);
		assertTrue(replaying.isModifying());
		// Starting again mid-scale does not restart it: 0.5 s later it ends at 2, and started and
		// finished fire once each.
		replaying.startScale();
		seconds(0.5f);
		assertEquals(2, entity.getScaleX(), 0.001);
		assertFalse(replaying.isModifying());
		assertEquals("[started, finished]", events.toString());
		seconds(0.25f);
		assertEquals(2, entity.getScaleX(), 0.001);
		// Once finished it holds 2 until started again, then replays from 1, so 0.25 s later it is
		// 1.25.
		replaying.startScale();
		seconds(0.25f);
		assertEquals(1.25f, entity.getScaleX(), 0.01);
		seconds(1);

		final ScaleEntity once = new ScaleEntity(1, 2, 3, entity, false);
		once.startScale();
		seconds(1);
		assertEquals(3, entity.getScaleX(), 0.001);
		entity.setScale(1);
		// With false as the last argument the second start does nothing, so the scale set by hand
		// stays at 1.
		once.startScale();
		seconds(1);
		assertEquals(1, entity.getScaleX(), 0);
	}

	@Test
	public void slideXEntityGoesOutAndInAndResetsToEitherState() {
		final SlideXEntity slide = new SlideXEntity(1, 0, -480, entity, true) {
			@Override
			protected void onSlidingOut() { events.add("out"); }
		};
		slide.slideIn();
		seconds(1);
		assertEquals(0, entity.getX(), 0);
		slide.slideOut();
		seconds(0.5f);
		assertEquals(-240, entity.getX(), 1);
		assertFalse(slide.isIn() || slide.isOut());
		seconds(0.5f);
		assertEquals(-480, entity.getX(), 0.001);
		assertTrue(slide.isOut());
		// onSlidingOut fires on every frame of the slide out, 60 in 1 s, and not while sliding in.
		assertEquals(60, events.size());
		slide.slideIn();
		seconds(1);
		assertEquals(0, entity.getX(), 0.001);
		assertTrue(slide.isIn());

		// The resets jump with no animation: ready to slide in means parked at -480, and ready to
		// slide out means parked at 0.
		slide.resetForSlideIn();
		assertEquals(-480, entity.getX(), 0);
		assertTrue(slide.isOut());
		slide.resetForSlideOut();
		assertEquals(0, entity.getX(), 0);
		assertTrue(slide.isIn());
		slide.slideOut();
		seconds(1);
		assertEquals(-480, entity.getX(), 0.001);
	}

	@Test
	public void slideYAndSlideOutEntitiesMoveBetweenTheirPoints() {
		final SlideYEntity slideY = new SlideYEntity(1, 240, 720, entity, false) {
			@Override
			protected void onSlideInFinished() { events.add("in"); }
		};
		slideY.slideOut();
		// A slideIn straight after slideOut takes over: the entity ends at 240 and only the in
		// callback fires.
		slideY.slideIn();
		seconds(1);
		assertEquals(240, entity.getY(), 0.001);
		assertEquals("[in]", events.toString());
		slideY.slideOut();
		seconds(1);
		assertEquals(720, entity.getY(), 0.001);

		final SlideOutEntity slideOut = new SlideOutEntity(1, 0, 0, 100, 50, entity) {
			@Override
			protected void onSlideOutFinished() { events.add("gone"); }
		};
		slideOut.slideOut();
		seconds(0.5f);
		// Halfway from (0, 0) to (100, 50) is (50, 25).
		assertEquals(50, entity.getX(), 1);
		assertEquals(25, entity.getY(), 1);
		seconds(0.5f);
		assertEquals(100, entity.getX(), 0.001);
		assertEquals("gone", events.get(events.size() - 1));
	}
}
