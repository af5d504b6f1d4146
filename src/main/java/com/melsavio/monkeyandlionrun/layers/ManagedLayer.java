/*
 * Abstract HUD layer whose loading runs lazily. onShowManagedLayer calls onLoadLayer on the first
 * show only, then calls onShowLayer on every show. One-time setup therefore belongs in
 * onLoadLayer, and per-show work belongs in onShowLayer.
 */
package com.melsavio.monkeyandlionrun.layers;

import org.andengine.entity.scene.CameraScene;

/**
 * Base of the layers that SceneManager shows on the camera's HUD. A layer is loaded once, the
 * first time it is shown, and then shown each time.
 */
public abstract class ManagedLayer extends CameraScene
{
	// When true, the back key does not hide this layer.
	public boolean mDisableBack = false;
	private boolean mHasLoaded = false;

	public ManagedLayer()
	{
		// The scene underneath stays in sight.
		setBackgroundEnabled(false);
	}

	public void setDisableBack(boolean pDisableBack)
	{
		mDisableBack = pDisableBack;
	}

	public void onShowManagedLayer()
	{
		// The flag is set before onLoadLayer runs, so a show started from inside onLoadLayer does
		// not load a second time. Nothing in this class clears the flag.
		if (!mHasLoaded)
		{
			mHasLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
