// Stand-in for AndEngine (stubs/): a scene's plain-coloured background; nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private final Color mColor;

	public Background(final Color pColor) {
		mColor = new Color(pColor);
	}
}
