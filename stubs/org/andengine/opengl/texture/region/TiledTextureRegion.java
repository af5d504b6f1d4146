// Stand-in for AndEngine (stubs/): tiles of one texture; its size is a tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTextureRegions;

	/**
	 * Texture and flag are ignored; with the flag set, AndEngine checks that all regions share
	 * that texture.
	 */
	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final boolean pPerformSameTextureSanityCheck, final ITextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) { return mTextureRegions[pTileIndex]; }

	@Override
	public int getTileCount() { return mTextureRegions.length; }

	@Override
	public float getWidth() { return mTextureRegions[0].getWidth(); }

	@Override
	public float getHeight() { return mTextureRegions[0].getHeight(); }
}
