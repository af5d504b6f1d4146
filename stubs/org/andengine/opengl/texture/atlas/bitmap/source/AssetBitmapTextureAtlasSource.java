// Stand-in for AndEngine (stubs/): a PNG image among the assets. It reads the image's width and
// height from the file's header; a missing file fails.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth, mHeight;

	private AssetBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
		try (DataInputStream in = new DataInputStream(pAssetManager.open(pAssetPath))) {
			// PNG: an 8-byte signature, then the IHDR chunk's length and type, then width and height.
			in.skipBytes(16);
			return new AssetBitmapTextureAtlasSource(in.readInt(), in.readInt());
		} catch (final IOException e) {
			// A missing file throws here; AndEngine only logs the failure and goes on with a
			// source whose size was not read.
			throw new IllegalArgumentException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
	}

	@Override
	public int getTextureWidth() { return mWidth; }

	@Override
	public int getTextureHeight() { return mHeight; }
}
