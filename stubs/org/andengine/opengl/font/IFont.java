// Stand-in for AndEngine (stubs/): a font that text is measured in.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();

	float measureText(CharSequence pText);
}
