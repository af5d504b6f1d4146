/*
 * Shows a countdown as MM:SS text, lowering it once per second after start and calling the
 * subclass's onFinish at zero. pause drops the timer, resume starts a new one, and reset restores
 * the start value without restarting.
 */
package com.talsavo.myengine.time;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class CountDownClock extends Text {
	private int mNumberSeconds;
	private int mStartSeconds;
	private String txtTimer = "";
	public CountDownClock(float pX, float pY, IFont pFont,
			VertexBufferObjectManager vbom, int pNumberSeconds) {
		super(pX, pY, pFont, "00:00", "00:00".length(), vbom);
		// Clamped to 3599 so minutes stay at two digits; 4000 becomes 3599, shown as 59:59.
		if(pNumberSeconds >= 3600) mNumberSeconds = 3599;
		else mNumberSeconds = pNumberSeconds;
		mStartSeconds = mNumberSeconds;
		setTimerText();
	}
	
	public void start(){
		registerUpdateHandler(new TimerHandler(1.0f, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// onTick runs before the decrement, so it sees the value still on screen.
				onTick();
				if(mNumberSeconds > 0) mNumberSeconds--;
				setTimerText();
				// A clock built at zero finishes on the first tick.
				if(mNumberSeconds == 0){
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
		mNumberSeconds = mStartSeconds;
		setTimerText();
	}
	
	private void setTimerText(){
		// For 125 seconds this gives 02, then 05, so the text is 02:05.
		if(mNumberSeconds / 60 >= 10) txtTimer = mNumberSeconds / 60 + ":";
		else txtTimer = "0" + mNumberSeconds / 60 + ":";
		
		if(mNumberSeconds % 60 >= 10) txtTimer += "" + mNumberSeconds % 60;
		else txtTimer += "0" + mNumberSeconds % 60;
		setText(txtTimer);
	}
	
	protected void onTick(){
		
	}
	
	public int getTimeBySeconds(){
		return mNumberSeconds;
	}
	public abstract void onFinish();
}
