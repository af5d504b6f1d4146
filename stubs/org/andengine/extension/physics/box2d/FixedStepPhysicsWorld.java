// Stand-in for AndEngine's Box2D extension (stubs/): a physics world stepped in steps of one
// length, as many as the time that has passed holds.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private static final int MAXIMUM_STEPS_PER_UPDATE = 10;

	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		// A little slack, so that an update of one step's length is a step despite rounding.
		while (mSecondsElapsedAccumulator >= mStepLength * 0.999f && steps < MAXIMUM_STEPS_PER_UPDATE) {
			// Each step here also runs the connectors; AndEngine runs them once per update, after
			// all the steps.
			super.onUpdate(mStepLength);
			mSecondsElapsedAccumulator -= mStepLength;
			steps++;
		}
	}
}
