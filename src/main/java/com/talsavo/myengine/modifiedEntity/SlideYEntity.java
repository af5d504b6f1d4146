/*
 * Slides an entity back and forth along Y between an in and an out position, tracking which end it
 * rests at. An out modifier and an in modifier share the isIn, isOut and isModifying flags.
 * Starting a slide clears the flag for the end it leaves; finishing sets the flag for the end it
 * reaches and resets the opposite modifier so it can run next. slideOut is accepted only when
 * resting in and slideIn only when resting out, so the two alternate, and neither runs while
 * disabled.
 */
package com.talsavo.myengine.modifiedEntity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

public class SlideYEntity {
    private boolean isModifying = false;
    private boolean isOut = false;
    private boolean isIn = true;
    private boolean isEnabled = true;

    private final Entity mEntity;
    private final MoveYModifier mSlideOutModifier;
    private final MoveYModifier mSlideInModifier;

    /**
     * isNotOut sets which end the entity is treated as resting at but does not move it. Culling is
     * turned on for the entity and, through enableCulling, for its descendants.
     */
    public SlideYEntity(float pDuration, float pInY, float pOutY, Entity pEntity, boolean isNotOut){
        this.mEntity = pEntity;
        isIn = isNotOut;
        isOut = !isNotOut;
        pEntity.setCullingEnabled(true);
        enableCulling(pEntity);

        // Runs from pInY to pOutY; while it runs both resting flags are false, so neither slideIn
        // nor slideOut is accepted.
        mSlideOutModifier = new MoveYModifier(pDuration,pInY,pOutY){
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                isIn = false;
                isModifying = true;
                onSlideOutStarted();
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                isModifying = false;
                isOut = true;
                mSlideInModifier.reset();
                onSlideOutFinished();
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
                super.onManagedUpdate(pSecondsElapsed,pItem);
                if (isModifying) {
                    onSlidingOut();
                }
            }
        };

        // Runs from pOutY back to pInY, the reverse of the out modifier over the same duration.
        mSlideInModifier = new MoveYModifier(pDuration,pOutY,pInY){
            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                isOut = false;
                isModifying = true;
                onSlideInStarted();
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                isModifying = false;
                isIn = true;
                mSlideOutModifier.reset();
                onSlideInFinished();
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
                super.onManagedUpdate(pSecondsElapsed,pItem);
                if (isModifying) {
                    onSlidingIn();
                }
            }
        };
    }


    protected void onSlideInStarted() {

    }

    protected void onSlideOutStarted() {

    }

    protected void onSlideInFinished() {

    }

    protected void onSlideOutFinished() {

    }

    protected void onSlidingIn() {

    }

    protected void onSlidingOut() {

    }

    public void slideOut() {
        if (!isModifying && isIn && isEnabled) {
            mEntity.registerEntityModifier(mSlideOutModifier);
        }

    }
    public void slideIn() {
        if (!isModifying && isOut && isEnabled) {
            mEntity.registerEntityModifier(mSlideInModifier);
        }
    }

    public boolean isModifying() {
        return isModifying;
    }

    public boolean isOut() {
        return isOut;
    }

    public boolean isIn() {
        return isIn;
    }

    /**
     * Only gates future slideIn and slideOut calls; a slide that is already running continues.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }


    /**
     * Depth-first; the child-count check only skips recursing into leaves.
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
