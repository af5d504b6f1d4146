// Stand-in for AndEngine (stubs/): an entity of the "anchor center" flavour. Its position is its
// anchor (by default its centre), y grows upward, and its children are placed in its local space,
// whose origin is its bottom-left corner. It updates its modifiers, handlers and children; it draws
// nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1;
	private float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private final Color mColor = new Color(Color.WHITE);
	private boolean mVisible = true, mCullingEnabled, mDisposed;
	private IEntity mParent;
	private final UpdateHandlerList<IEntity> mChildren = new UpdateHandlerList<IEntity>();
	private final UpdateHandlerList<IUpdateHandler> mUpdateHandlers = new UpdateHandlerList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setX(final float pX) { mX = pX; }

	public void setY(final float pY) { mY = pY; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getScaleX() { return mScaleX; }

	public float getScaleY() { return mScaleY; }

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setAnchorCenterX(final float pAnchorCenterX) { mAnchorCenterX = pAnchorCenterX; }

	public void setOffsetCenter(final float pX, final float pY) {
		mAnchorCenterX = pX;
		mAnchorCenterY = pY;
	}

	public float getAlpha() { return mColor.getAlpha(); }

	public void setAlpha(final float pAlpha) { mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha); }

	public void setColor(final Color pColor) { mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha()); }

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { mColor.set(pRed, pGreen, pBlue, pAlpha); }

	public boolean isVisible() { return mVisible; }

	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public void setCullingEnabled(final boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }

	// ---------------- hierarchy ----------------

	public IEntity getParent() { return mParent; }

	public void setParent(final IEntity pEntity) { mParent = pEntity; }

	public boolean hasParent() { return mParent != null; }

	public int getChildCount() { return mChildren.size(); }

	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	public void detachChildren() {
		while (!mChildren.isEmpty()) {
			mChildren.remove(mChildren.size() - 1).setParent(null);
		}
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	// ---------------- updates ----------------

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			final IEntityModifier modifier = mEntityModifiers.get(i);
			// As in the engine, a modifier that is finished after its update is dropped; one that its
			// callback rewound stays and plays again.
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && mEntityModifiers.remove(modifier)) {
				i--;
			}
		}
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		mChildren.onUpdate(pSecondsElapsed);
	}

	/**
	 * This does nothing in this stub, whereas AndEngine's Entity.reset restores visibility, scale,
	 * colour and the like, and also resets its modifiers and children.
	 */
	@Override
	public void reset() {
	}

	// ---------------- coordinates ----------------

	/** Local space of this entity to the space of its parent. */
	private float[] toParent(final float pX, final float pY) {
		return new float[] {
				mX - mAnchorCenterX * mWidth + mWidth / 2 + mScaleX * (pX - mWidth / 2),
				mY - mAnchorCenterY * mHeight + mHeight / 2 + mScaleY * (pY - mHeight / 2) };
	}

	/**
	 * Each call gives a new array in this stub, so callers such as collidesWith can hold several
	 * results. AndEngine's Entity fills one shared static array that the next call overwrites.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float[] parent = toParent(pX, pY);
		return mParent == null ? parent : mParent.convertLocalCoordinatesToSceneCoordinates(parent[0], parent[1]);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return new float[] {
				mWidth / 2 + (p[0] - mX + mAnchorCenterX * mWidth - mWidth / 2) / mScaleX,
				mHeight / 2 + (p[1] - mY + mAnchorCenterY * mHeight - mHeight / 2) / mScaleY };
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Whether the two entities' bounds overlap in scene space. */
	public boolean collidesWith(final IEntity pOther) {
		final float[] a0 = convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] a1 = convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight);
		final float[] b0 = pOther.convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] b1 = pOther.convertLocalCoordinatesToSceneCoordinates(pOther.getWidth(), pOther.getHeight());
		return a0[0] <= b1[0] && b0[0] <= a1[0] && a0[1] <= b1[1] && b0[1] <= a1[1];
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	// ---------------- disposal ----------------

	public boolean isDisposed() { return mDisposed; }

	public void dispose() {
		if (mDisposed) {
			throw new IllegalStateException("The entity is already disposed.");
		}
		mDisposed = true;
	}
}
