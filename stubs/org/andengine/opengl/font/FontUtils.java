// Stand-in for AndEngine (stubs/): measures text in a font.
package org.andengine.opengl.font;

public class FontUtils {
	public static float measureText(final IFont pFont, final CharSequence pText) {
		return pFont.measureText(pText);
	}
}
