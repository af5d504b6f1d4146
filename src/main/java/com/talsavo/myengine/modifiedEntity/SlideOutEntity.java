/*
 * Slides an entity from an in position to an out position and reports its progress through
 * overridable hooks. The constructor turns on culling for the entity and its whole subtree. It
 * then builds a single MoveModifier whose start and finish callbacks set and clear the isModifying
 * flag, and each update while that modifier runs calls onSliding. slideOut registers the modifier
 * unless a slide is running or the wrapper is disabled.
 */
package com.talsavo.myengine.modifiedEntity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

public class SlideOutEntity {
    private boolean isModifying = false;
    private boolean isEnabled = true;

    private final Entity mEntity;
    private final MoveModifier mSlideOutModifier;

    public SlideOutEntity(float pDuration, float pInX, float pInY, float pOutX, float pOutY, Entity pEntity){
        this.mEntity = pEntity;
        // Culling is enabled on the root here because enableCulling only visits descendants.
        pEntity.setCullingEnabled(true);
        enableCulling(pEntity);

        mSlideOutModifier = new MoveModifier(pDuration,pInX,pInY,pOutX,pOutY){
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                isModifying = true;
                onSlideOutStarted();
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                isModifying = false;
                onSlideOutFinished();
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
                super.onManagedUpdate(pSecondsElapsed,pItem);
                if (isModifying) {
                    onSliding();
                }
            }
        };
    }



    protected void onSlideOutStarted() {

    }

    protected void onSlideOutFinished() {

    }

    protected void onSliding() {

    }

    public void slideOut() {
        if (!isModifying && isEnabled) {
            mEntity.registerEntityModifier(mSlideOutModifier);
        }
    }


    public boolean isModifying() {
        return isModifying;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Depth-first walk that enables culling on every descendant. The child-count check only skips
     * recursing into leaves, and the recursion depth equals the depth of the tree.
     */
    private void enableCulling(final IEntity pIEntity) {
        for (int i = 0; i < pIEntity.getChildCount(); i++) {
            IEntity iEntityChild = pIEntity.getChildByIndex(i);
            iEntityChild.setCullingEnabled(true);
            if (iEntityChild.getChildCount() > 0) {
                enableCulling(iEntityChild);
            }
        }
    }
}
