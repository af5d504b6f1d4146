// Stand-in for AndEngine (stubs/): wraps a menu item to show its selection. The decorator holds
// the item at its centre and is as large as it, so moving or scaling it moves or scales the item;
// its alpha is the item's.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

public abstract class BaseMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;

	public BaseMenuItemDecorator(final IMenuItem pMenuItem) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		attachChild(pMenuItem);
		pMenuItem.setPosition(pMenuItem.getWidth() / 2, pMenuItem.getHeight() / 2);
	}

	protected abstract void onMenuItemSelected(IMenuItem pMenuItem);

	protected abstract void onMenuItemUnselected(IMenuItem pMenuItem);

	protected abstract void onMenuItemReset(IMenuItem pMenuItem);

	@Override
	public int getID() { return mMenuItem.getID(); }

	@Override
	public float getAlpha() { return mMenuItem.getAlpha(); }

	@Override
	public void setAlpha(final float pAlpha) { mMenuItem.setAlpha(pAlpha); }

	@Override
	public void onSelected() {
		mMenuItem.onSelected();
		onMenuItemSelected(mMenuItem);
	}

	@Override
	public void onUnselected() {
		mMenuItem.onUnselected();
		onMenuItemUnselected(mMenuItem);
	}

	@Override
	public void reset() {
		super.reset();
		onMenuItemReset(mMenuItem);
	}
}
