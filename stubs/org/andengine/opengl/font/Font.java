// Stand-in for AndEngine (stubs/): a typeface at a size, measured with Android's Paint. Its atlas
// only keeps a size, which may be 0.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font implements IFont {
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColorARGBPackedInt) {
		// The font manager and atlas are ignored; AndEngine draws the glyphs onto the atlas, which
		// must have room for them.
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColorARGBPackedInt);
	}

	/** Nothing is uploaded: there is no GL surface. */
	public void load() {
	}

	@Override
	public float getLineHeight() {
		return mPaint.getFontSpacing();
	}

	@Override
	public float measureText(final CharSequence pText) {
		return mPaint.measureText(pText, 0, pText.length());
	}
}
