/*
 * Implements a button that grows while held and shrinks back on release. onClicked runs only after
 * the shrink animation ends, and only if the touch went down inside the sprite and lifted while
 * still held. The touch handler only sets flags; onManagedUpdate, run each frame, turns them into
 * scale animations and sets alpha to 1 or 0.5 to match mIsEnabled. For example, a quick tap grows
 * for 0.05 s, then shrinks for 0.05 s, and then calls onClicked about 0.1 s after the down.
 */
package com.talsavo.myengine.buttons;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class ScaleClickedButton extends Sprite {
	
	private static final float mDISABLED_ALPHA = 0.5f;
	private static final float mENABLED_ALPHA= 1.0f;
	private static final float mNORMAL_SCALE_DEFAULT = 1.0f; 
	private static final float mGROWN_SCALE_DEFAULT = 1.4f;
	private static final float mGROW_DURATION_SECONDS = 0.05f;
	
	/** Hierarchy Variable */
	public boolean mIsEnabled = true;
	/**
	 * This field and the next hold the end points of the scale animations.
	 */
	private float mNormalScale = mNORMAL_SCALE_DEFAULT;
	private float mGrownScale = mGROWN_SCALE_DEFAULT;
	
	//STATE Variable
	private boolean mIsTouched = false; // isTouched vs mIsClicked
	/**
	 * Set true when a grow finishes and cleared as soon as a shrink is registered.
	 */
	private boolean mIsLarge = false;
	private boolean mIsGrowing = false; // grow registered and not finished yet
	/**
	 * Set by a valid release and consumed when the shrink animation finishes.
	 */
	private boolean mIsClicked = false; // onClicked vs onClickedFinish
	private boolean mTouchStartedOnThis = false; // down on this, up on anywhere

	public ScaleClickedButton(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
	
	/**
	 * Applies the normal scale at once; an animation already running keeps the scales it was built
	 * with.
	 */
	public void setScales(final float pNormalScale, final float pGrownScale) {
		this.mNormalScale = pNormalScale;
		this.mGrownScale = pGrownScale;
		
		this.setScale(pNormalScale);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// If the finger lifts mid-grow, neither branch runs until the grow finishes and sets
		// mIsLarge; the next frame then starts the shrink.
		if(!mIsLarge&&mIsTouched&&!mIsGrowing){
			mIsGrowing = true;
			registerEntityModifier(new ScaleModifier(mGROW_DURATION_SECONDS, this.mNormalScale, this.mGrownScale) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mIsGrowing = false;
					mIsLarge = true;
				}
			});
		}else if(mIsLarge&&!mIsTouched){
			registerEntityModifier(new ScaleModifier(mGROW_DURATION_SECONDS, this.mGrownScale, this.mNormalScale) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mIsLarge = false;
					
					if(mIsClicked){
						onClicked();
						mIsClicked = false;
					}
				}
			});
			// Clearing mIsLarge here, before the shrink ends, stops a new shrink from being
			// registered on each following frame.
			mIsLarge = false;
		}
		
		// Alpha is enforced every frame, so setAlpha calls from elsewhere are overridden.
		if(mIsEnabled){
			if(this.getAlpha()!=mENABLED_ALPHA){
				this.setAlpha(mENABLED_ALPHA);
			}
		}else{
			if(this.getAlpha()!=mDISABLED_ALPHA){
				this.setAlpha(mDISABLED_ALPHA);
			}
		}
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.isVisible()){
			// A down only marks mIsTouched when the button is enabled, so a disabled button never
			// grows or reaches a click.
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				// touch down
				// inside Down Area
				if(pTouchAreaLocalX>this.getWidth()||pTouchAreaLocalX<0||
						pTouchAreaLocalY>this.getHeight()||pTouchAreaLocalY<0){
						mTouchStartedOnThis = false;
				}else{
						mTouchStartedOnThis = true;
				}
				
				// make button appearance if enabled
				if(mIsEnabled){
					mIsTouched = true;
				}
				
			}
			else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
				// touch move
				// out of touch area
				if((pTouchAreaLocalX>this.getWidth()||pTouchAreaLocalX<0||
					pTouchAreaLocalY>this.getHeight()||pTouchAreaLocalY<0)&&
						mIsTouched){
					// Sliding off shrinks the button without a click.
					mIsTouched = false;
				}				
			}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				// touch up
				// inside Up Area
				if(mIsTouched){
					// A click needs the finger still held and the touch to have started inside the
					// sprite.
					if(mTouchStartedOnThis){
						mIsTouched = false;
						mIsClicked = true;
						mTouchStartedOnThis = false;
					}
				}
			}
			// Visible buttons consume every touch, even when disabled.
			return true;
		}else{
			return false;
		}
	}
	
	public abstract void onClicked();

}
