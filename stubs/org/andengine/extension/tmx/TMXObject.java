// Stand-in for AndEngine's TMX extension (stubs/): an object of an object group, measured in
// pixels with y from the top of the map. A point has no width or height.
package org.andengine.extension.tmx;

import org.w3c.dom.Element;

public class TMXObject {
	private final int mX, mY, mWidth, mHeight;

	TMXObject(final Element pElement) {
		mX = TMXTiledMap.intAttribute(pElement, "x");
		mY = TMXTiledMap.intAttribute(pElement, "y");
		mWidth = TMXTiledMap.intAttribute(pElement, "width");
		mHeight = TMXTiledMap.intAttribute(pElement, "height");
	}

	public int getX() { return mX; }

	public int getY() { return mY; }

	public int getWidth() { return mWidth; }

	public int getHeight() { return mHeight; }
}
