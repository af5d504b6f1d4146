/*
 * Implements a sprite button that dims to half alpha while held and restores full alpha when the
 * finger slides off or lifts. onClicked runs only on an up that follows a down with no slide
 * outside the sprite in between. While the button is invisible or disabled it returns false, so
 * the touch stays unconsumed.
 */
package com.talsavo.myengine.buttons;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class AlphaClickedButton extends Sprite {

	private static final float mPRESSED_ALPHA = 0.5f;
	private static final float mALPHA = 1.0f;
	
	private boolean mIsEnabled = true;
	private boolean mIsTouched = false;

	public AlphaClickedButton(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
		this.setAlpha(mALPHA);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Any handled touch returns true, including moves and ups that change nothing.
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
					// Sliding off cancels the press for good, because moving back inside does not
					// re-arm it; only a new down does.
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
	 * If the button is disabled while held, later events are rejected, so alpha stays at the
	 * pressed value until an enabled down and up pass through.
	 */
	public void setEnabled(boolean pIsEnabled){
		this.mIsEnabled = pIsEnabled;
	}
	
	public abstract void onClicked();
}
