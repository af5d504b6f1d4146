// Stand-in for AndEngine (stubs/): shows a menu item's selection by its scale.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends BaseMenuItemDecorator {
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		super(pMenuItem);
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		setScale(pUnselectedScale);
	}

	@Override
	protected void onMenuItemSelected(final IMenuItem pMenuItem) { setScale(mSelectedScale); }

	@Override
	protected void onMenuItemUnselected(final IMenuItem pMenuItem) { setScale(mUnselectedScale); }

	@Override
	protected void onMenuItemReset(final IMenuItem pMenuItem) { setScale(mUnselectedScale); }
}
