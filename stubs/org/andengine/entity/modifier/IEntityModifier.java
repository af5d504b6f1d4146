// Stand-in for AndEngine (stubs/): changes an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Returns true once the modifier has finished. */
	boolean onUpdate(float pSecondsElapsed, IEntity pItem);

	void reset();

	boolean isFinished();
}
