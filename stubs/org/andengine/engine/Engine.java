// Stand-in for AndEngine (stubs/): runs the game. While running it updates every frame from a
// Handler on the main looper: queued update-thread runnables, its update handlers, the scene, then
// the camera. It maps the view's touches onto the camera and hands them to the camera's HUD, then to
// the scene. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private Scene mScene;
	private final UpdateHandlerList<IUpdateHandler> mUpdateHandlers = new UpdateHandlerList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final int mFramesPerSecond;
	private boolean mRunning;
	private long mStartMillis, mFrames;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// Every frame passes a fixed 1/fps seconds however late it runs; AndEngine's Engine
			// passes the time measured since the last frame.
			onUpdate(1f / mFramesPerSecond);
			mFrames++;
			mHandler.postAtTime(this, mStartMillis + (mFrames + 1) * 1000 / mFramesPerSecond);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		mCamera = pEngineOptions.getCamera();
		mFramesPerSecond = pFramesPerSecond;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartMillis = SystemClock.uptimeMillis();
			mFrames = 0;
			mHandler.postAtTime(mFrame, mStartMillis + 1000 / mFramesPerSecond);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	public void runOnUpdateThread(final Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public Scene getScene() { return mScene; }

	public void setScene(final Scene pScene) { mScene = pScene; }

	public Camera getCamera() { return mCamera; }

	public TextureManager getTextureManager() { return mTextureManager; }

	public FontManager getFontManager() { return mFontManager; }

	public SoundManager getSoundManager() { return mSoundManager; }

	public MusicManager getMusicManager() { return mMusicManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	/** View pixels onto the camera, y up: the HUD gets camera coordinates, the scene scene ones. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = pMotionEvent.getX() / pView.getWidth() * mCamera.getWidth();
		final float y = (1 - pMotionEvent.getY() / pView.getHeight()) * mCamera.getHeight();
		final int action = pMotionEvent.getActionMasked();
		final boolean handled = mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action));
		if (!handled && mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(mCamera.getXMin() + x, mCamera.getYMin() + y, action));
		}
		return true;
	}
}
