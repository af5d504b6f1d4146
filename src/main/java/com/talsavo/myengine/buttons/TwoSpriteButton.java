/*
 * Implements a toggle button on a two-tile sprite. Each down flips it between pressed, shown as
 * tile 1 and reported by onPressed, and released, shown as tile 0 and reported by onReleased; up
 * and move events are ignored. The constructor sets the starting tile and state without firing
 * either callback.
 */
package com.talsavo.myengine.buttons;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class TwoSpriteButton extends TiledSprite {
	
	/** State variable */
	// Controlled by getter, setter
	private boolean mIsEnabled = true;
	/**
	 * When false, taps still toggle the state and fire the callbacks, but the tile is left for the
	 * subclass to set.
	 */
	private boolean mIsAutoSetTile = true;
	private boolean mIsTouched = false;
	
	public TwoSpriteButton(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			boolean isPressed,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		// A pressed start uses tile 1 and counts as already touched, so the first down releases
		// it.
		if(isPressed){
			this.setCurrentTileIndex(1);
		}else{
			this.setCurrentTileIndex(0);
		}
		this.mIsTouched = isPressed;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.isVisible()&&this.mIsEnabled){
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
				if(!this.mIsTouched){
					//1st Touch
					if(this.mIsAutoSetTile) this.setCurrentTileIndex(1);
					this.mIsTouched = true;
					this.onPressed();
				}else{
					//2nd Touch
					if(this.mIsAutoSetTile) this.setCurrentTileIndex(0);
					this.mIsTouched= false;
					this.onReleased();
				}
			}
			// Visible, enabled buttons consume every touch action, including ups and moves.
			return true;
		}else{
			return false;
		}
		
	}
	
	public void setEnabled(boolean isEnabled){
		this.mIsEnabled = isEnabled;
	}
	
	public boolean isEnabled(){
		return this.mIsEnabled;
	}
	
	/**
	 * Affects only later taps; the tile already shown stays as is.
	 */
	public void setIsAutoSetTile(boolean pIsAutoSetTile){
		this.mIsAutoSetTile = pIsAutoSetTile;
	}
	
	@Override
	public void reset() {
		this.mIsTouched = false;
		this.mIsEnabled = true;
		this.mIsAutoSetTile = true;
	}
	
	public abstract void onPressed();
	public abstract void onReleased();
}
