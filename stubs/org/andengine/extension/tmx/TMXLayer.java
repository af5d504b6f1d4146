// Stand-in for AndEngine's TMX extension (stubs/): a tile layer, as large in pixels as its tiles;
// its tiles are not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	TMXLayer(final int pWidth, final int pHeight) {
		super(pWidth / 2f, pHeight / 2f, pWidth, pHeight);
	}
}
