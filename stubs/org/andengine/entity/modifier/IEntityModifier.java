// Stand-in for AndEngine (stubs/): changes an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, IEntity pItem);

	void reset();

	boolean isFinished();
}
