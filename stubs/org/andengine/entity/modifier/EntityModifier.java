// Stand-in for AndEngine (stubs/): a modifier that runs linearly over its duration. It starts on
// its first update and finishes at the end; reset() rewinds it.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	// A double, so that sixty updates of 1/60 s make a whole second despite rounding.
	private double mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		// This gets the full elapsed time, even past the end, whereas AndEngine's modifier passes
		// only the part that falls within its duration.
		onManagedUpdate(pSecondsElapsed, pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		onSetValue(pItem, mDuration == 0 ? 1 : (float) (mSecondsElapsed / mDuration));
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
