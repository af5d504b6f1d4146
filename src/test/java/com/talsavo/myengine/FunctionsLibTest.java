/*
 * Checks FunctionsLib helpers on hand-worked inputs: word wrapping by measured font width, the
 * array shuffle, the bounded random around a landmark, the centre-on-face test, and a
 * rectangle-circle collision whose offset narrows the circle.
 */
package com.talsavo.myengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionsLibTest {
	@Test
	public void normalizedTextWrapsAtTheMeasuredWidthAndKeepsLineBreaks() {
		final Font font = new Font(new FontManager(), null, Typeface.DEFAULT, 20, true, Color.WHITE_ARGB_PACKED_INT);
		// The width fits "aaa bbb" exactly, so the third word must wrap; line breaks already in
		// the text, a trailing one included, stay as given.
		final float width = FontUtils.measureText(font, "aaa bbb");
		assertEquals("aaa bbb\nccc", FunctionsLib.getNormalizedText(font, "aaa bbb ccc", width));
		assertEquals("aaa\nbbb ccc\n", FunctionsLib.getNormalizedText(font, "aaa\nbbb ccc\n", width));
		assertEquals("aaa\nbbb\nccc", FunctionsLib.getNormalizedText(font, "aaa bbb ccc", FontUtils.measureText(font, "aaa")));
		// Each character measures 1 here: no line is wider than the width, and an over-wide first word stands alone.
		assertEquals("the\nquick\nbrown\nfox\njumps\nover a\nlazy\ndog", FunctionsLib.getNormalizedText(font, "the quick brown fox jumps over a lazy dog", 7));
		// At width 8, "lazy dog" is exactly 8 characters and fits, while at 7 it splits, so a line
		// exactly as wide as the width is allowed.
		assertEquals("the\nquick\nbrown\nfox\njumps\nover a\nlazy dog", FunctionsLib.getNormalizedText(font, "the quick brown fox jumps over a lazy dog", 8));
		assertEquals("abcdefghij", FunctionsLib.getNormalizedText(font, "abcdefghij", 5));
	}

	@Test
	public void shuffleKeepsTheValuesAndRandomStaysAroundTheLandmark() {
		final int[] values = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		boolean moved = false;
		// Sorting each shuffle back to the input shows that nothing was lost or duplicated; at
		// least one of twenty shuffles is expected to change the order.
		for (int i = 0; i < 20; i++) {
			final int[] shuffled = values.clone();
			FunctionsLib.shuffleArray(shuffled);
			moved |= !Arrays.equals(values, shuffled);
			Arrays.sort(shuffled);
			assertArrayEquals(values, shuffled);
		}
		assertTrue(moved);

		final boolean[] seen = new boolean[7];
		// Each result must lie in 7 to 13, ends included, and a thousand draws are expected to
		// reach both 7 and 13.
		for (int i = 0; i < 1000; i++) {
			final int value = FunctionsLib.randomAtLandmark(10, 3);
			assertTrue(value >= 7 && value <= 13);
			seen[value - 7] = true;
		}
		assertTrue(seen[0] && seen[6]);
	}

	@Test
	public void centrePointOnFaceAndCircleCollision() {
		final Entity under = new Rectangle(100, 100, 40, 20, null);
		final Entity above = new Rectangle(120, 110, 200, 200, null);
		// The results pin the face to x 80 to 120, the width 40 centred on 100: a centre at 120
		// counts, 121 does not, and scale 2 widens the face to 60 to 140.
		assertTrue(FunctionsLib.checkCenterPointOnFace(above, under));
		above.setPosition(121, 100);
		assertFalse(FunctionsLib.checkCenterPointOnFace(above, under));
		under.setScale(2);
		assertTrue(FunctionsLib.checkCenterPointOnFace(above, under));

		final Sprite circle = new Sprite(0, 0, new TextureRegion(null, 0, 0, 20, 20, false), null);
		final Rectangle rectangle = new Rectangle(0, 0, 10, 10, null);
		// The rectangle's corner (5,5) against the circle of radius 10, less the offset.
		circle.setPosition(-11, 11);
		// From (-11, 11) the nearest corner (-5, 5) is √72 ≈ 8.5 away, inside radius 10; from
		// (-13, 13) it is √128 ≈ 11.3 away, outside.
		assertTrue(FunctionsLib.collidesWithCircle(rectangle, circle, 0));
		circle.setPosition(-13, 13);
		assertFalse(FunctionsLib.collidesWithCircle(rectangle, circle, 0));
		circle.setPosition(9, 9);
		// From (9, 9) the corner (5, 5) is √32 ≈ 5.66 away: offset 4 leaves radius 6 and hits,
		// while offset 5 leaves 5 and misses.
		assertTrue(FunctionsLib.collidesWithCircle(rectangle, circle, 4));
		assertFalse(FunctionsLib.collidesWithCircle(rectangle, circle, 5));
		// A 100x60 rectangle and a circle of radius 20: inside, across the right side, and clear of it.
		final Rectangle wide = new Rectangle(100, 100, 100, 60, null);
		final Sprite ball = new Sprite(100, 100, new TextureRegion(null, 0, 0, 40, 40, false), null);
		assertTrue(FunctionsLib.collidesWithCircle(wide, ball, 0));
		ball.setPosition(160, 100);
		// The right side is at x 150, so the ball at 160 is 10 from it, within radius 20; at 180
		// it is 30 away.
		assertTrue(FunctionsLib.collidesWithCircle(wide, ball, 0));
		ball.setPosition(180, 100);
		assertFalse(FunctionsLib.collidesWithCircle(wide, ball, 0));
	}
}
