/*
 * Implements a tiled-sprite button that dims to half alpha while held and calls onClicked on an up
 * that follows a down with no slide off the sprite. Only alpha changes; the current tile is never
 * touched, so the frame shown is left to the caller. While the button is invisible or disabled it
 * returns false, so the touch stays unconsumed.
 */
package com.talsavo.myengine.buttons;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class AlphaClickedTileButton extends TiledSprite{

	private static final float mPRESSED_ALPHA = 0.5f;
	private static final float mALPHA = 1.0f;
	
	private boolean mIsEnabled = true;
	private boolean mIsTouched = false;

	public AlphaClickedTileButton(float pX, float pY,
			ITiledTextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
		this.setAlpha(mALPHA);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Every handled action returns true.
		if(this.isVisible()&&mIsEnabled){
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				// touch down
				mIsTouched = true;
				this.setAlpha(mPRESSED_ALPHA);
			}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
				// touch move
				if((pTouchAreaLocalX>this.getWidth()||pTouchAreaLocalX<0||
					pTouchAreaLocalY>this.getHeight()||pTouchAreaLocalY<0)&&
						mIsTouched){
					// Sliding outside cancels the press, and re-entering does not restore it; only
					// a fresh down does.
					mIsTouched = false;
					this.setAlpha(mALPHA);
				}				
			}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				// touch up
				if(mIsTouched){
					mIsTouched = false;
					this.setAlpha(mALPHA);
					if(mIsEnabled){
						onClicked();
					}
				}
			}
			return true;
		}else{
			return false;
		}
	}
	
	public boolean isEnabled(){
		return mIsEnabled;
	}
	
	/**
	 * Disabling while held stops the up from being handled, so alpha stays at the pressed value.
	 */
	public void setEnabled(boolean pIsEnabled){
		this.mIsEnabled = pIsEnabled;
	}
	
	public abstract void onClicked();

}
