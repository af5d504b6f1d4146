/*
 * Wraps a menu item so its alpha shows selection: the item starts at the unselected alpha, takes
 * the selected alpha on selection and returns to the unselected one on unselection or reset.
 */
package com.talsavo.myengine.menu;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;

public class AlphaMenuItemDecorator extends BaseMenuItemDecorator {

    private final float mSelectedAlpha;
    private final float mUnselectedAlpha;

    public AlphaMenuItemDecorator(IMenuItem pMenuItem, float pSelectedAlpha, float pUnselectedAlpha) {
        super(pMenuItem);

        mSelectedAlpha = pSelectedAlpha;
        mUnselectedAlpha = pUnselectedAlpha;

        // Set on the wrapped item at once, so it looks unselected before any callback runs.
        pMenuItem.setAlpha(pUnselectedAlpha);
    }

    @Override
    public void onMenuItemSelected(final IMenuItem pMenuItem) {
        this.setAlpha(mSelectedAlpha);
    }

    @Override
    public void onMenuItemUnselected(final IMenuItem pMenuItem) {
        this.setAlpha(mUnselectedAlpha);
    }

    @Override
    public void onMenuItemReset(final IMenuItem pMenuItem) {
        this.setAlpha(mUnselectedAlpha);
    }

}
