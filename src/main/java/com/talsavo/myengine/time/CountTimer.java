/*
 * Shows an integer that moves one step per second from a start value toward a target after start,
 * calling the subclass's onFinish on arrival. pause drops the timer, resume starts a new one, and
 * reset restores the start value without restarting.
 */
package com.talsavo.myengine.time;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class CountTimer extends Text {
	private int mFrom;
	private int mTo;
	private int mStartValue;
	public CountTimer(float pX, float pY, IFont pFont, int pFrom, int pTo,
			VertexBufferObjectManager vbom) {
		// Text capacity is the longer digit count of the two values; from 5 to 100 reserves 3
		// characters.
		super(pX, pY, pFont, pFrom + "", (pFrom + "").length() > (pTo + "").length() ? (pFrom + "").length() : (pTo + "").length(), vbom);
		this.mFrom = pFrom;
		mStartValue = pFrom;
		this.mTo = pTo;
	}
	
	public void start(){
		registerUpdateHandler(new TimerHandler(1.0f, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Steps up or down toward mTo; from 10 to 7 the ticks show 9, 8, then 7.
				if(mFrom != mTo) mFrom += mFrom < mTo ? 1 : -1;
				setText(mFrom + "");
				if(mFrom == mTo){
					unregisterUpdateHandler(pTimerHandler);
					onFinish();
				}
			}
		}));
	}
	
	public void pause(){
		clearUpdateHandlers();
	}
	
	public void resume(){
		start();
	}
	
	@Override
	public void reset() {
		mFrom = mStartValue;
		setText(mFrom + "");
	}
	
	protected void onTick(){
		
	}
	
	public int getNumberSecond(){
		return mFrom;
	}
	public abstract void onFinish();
}
