// Stand-in for AndEngine (stubs/): update handlers (or entities) that may add or remove others while
// they run.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList<T extends IUpdateHandler> extends ArrayList<T> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	/**
	 * Runs its handlers first to last, whereas AndEngine's UpdateHandlerList runs them last to
	 * first.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// By index: a handler that removes itself leaves the next one at the same index.
		for (int i = 0; i < size(); i++) {
			final T handler = get(i);
			handler.onUpdate(pSecondsElapsed);
			if (i < size() && get(i) != handler && !contains(handler)) {
				i--;
			}
		}
	}

	@Override
	public void reset() {
		for (int i = 0; i < size(); i++) {
			get(i).reset();
		}
	}
}
