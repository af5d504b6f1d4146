/*
 * Implements a sprite button that acts on touch down: onPressed fires at once and alpha drops to
 * 0.6 until an up arrives. Move events and the finger's position are ignored, so there is no
 * cancel by sliding off.
 */
package com.talsavo.myengine.buttons;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class AlphaPressedButton extends Sprite {
	
	private boolean mIsEnabled = true;
	
	public AlphaPressedButton(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.isVisible()&&this.mIsEnabled){
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
				this.setAlpha(0.6f);
				// The callback runs on every enabled down, with no check that a previous press
				// ended.
				this.onPressed();
			}
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				this.setAlpha(1.0f);
			}
			// Returns whatever the inherited handler returns rather than always true.
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}else{
			return false;
		}
		
	}
	/**
	 * Restores full alpha when the up never reaches this button, for example after it was hidden
	 * or disabled mid-press.
	 */
	public void resetButton(){
		this.setAlpha(1.0f);
	}
	
	public boolean isEnabled(){
		return mIsEnabled;
	}
	
	public void setEnabled(boolean pIsEnabled){
		this.mIsEnabled = pIsEnabled;
	}
	
	public abstract void onPressed();
}
