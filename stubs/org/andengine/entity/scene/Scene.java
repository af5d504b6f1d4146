// Stand-in for AndEngine (stubs/): the root of what the engine shows. It keeps a background (nothing
// is drawn), touch areas, a touch listener and one child scene. With modal update the child scene
// updates while this scene's own entities and handlers stand still; with modal touch this scene
// takes no touches.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Scene extends Entity {
	private Background mBackground = new Background(Color.BLACK);
	private boolean mBackgroundEnabled = true;
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;

	public void setBackground(final Background pBackground) { mBackground = pBackground; }

	public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	// ---------------- child scene ----------------

	public void setChildScene(final Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	/**
	 * pModalDraw is ignored because nothing is drawn, whereas in AndEngine it keeps this scene
	 * from drawing under the child.
	 */
	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() { return mChildScene; }

	public boolean hasChildScene() { return mChildScene != null; }

	public void clearChildScene() { mChildScene = null; }

	/** Leaves this scene: its own child scene goes, and so does it from its parent scene. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			// The parent's child scene is cleared only while it is still this scene, whereas
			// AndEngine's Scene.back clears it unconditionally.
			if (mParentScene.mChildScene == this) {
				mParentScene.clearChildScene();
			}
			mParentScene = null;
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	// ---------------- touch ----------------

	public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public void clearTouchAreas() { mTouchAreas.clear(); }

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	/** With it, the area that took a touch's down gets that touch's moves and up wherever they are. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }

	/** Moves are not bound apart from downs here, nor are touches bound to the listener. */
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { }

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) { }

	/** The child scene first, then the touch areas (the last registered first), then the listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			final boolean modalTouch = mChildSceneModalTouch;
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if (modalTouch) {
				return false;
			}
		}
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		// One bound area serves every pointer in this stub, whereas AndEngine's Scene keeps a
		// separate binding for each pointer ID.
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			final ITouchArea area = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mBoundTouchArea = null;
			}
			final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
			return onAreaTouched(pSceneTouchEvent, area, local[0], local[1]);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			if (i >= mTouchAreas.size()) {
				continue;
			}
			final ITouchArea area = mTouchAreas.get(i);
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
					if (pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled) {
						mBoundTouchArea = area;
					}
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
