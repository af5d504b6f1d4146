/*
 * Slides an entity back and forth along X between an in and an out position, tracking which end it
 * rests at. Two MoveXModifiers, one in-to-out and one out-to-in, share the flags. A start callback
 * clears the resting flag and sets isModifying; a finish callback sets the opposite resting flag
 * and resets the other modifier so it can run next. slideOut only runs from in and slideIn only
 * from out, so calls alternate, and both flags are false mid-slide. The reset methods snap the
 * entity to an end and restore the flags without animating.
 */
package com.talsavo.myengine.modifiedEntity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;

public class SlideXEntity {
    private boolean isModifying = false;
    private boolean isOut = false;
    private boolean isIn = true;
    private boolean isEnabled = true;

    private final Entity mEntity;
    private final MoveXModifier mSlideOutModifier;
    private final MoveXModifier mSlideInModifier;

    /**
     * isNotOut only picks the starting state; the entity is not moved to the matching position
     * here. Example: with pInX 0, pOutX -200 and isNotOut true, the entity starts as isIn, and
     * slideOut then moves X from 0 to -200 and finishes with isOut set.
     */
    public SlideXEntity(float pDuration, float pInX, float pOutX, Entity pEntity, boolean isNotOut){
        this.mEntity = pEntity;
        isIn = isNotOut;
        isOut = !isNotOut;
        pEntity.setCullingEnabled(true);
        enableCulling(pEntity);

        mSlideOutModifier = new MoveXModifier(pDuration,pInX,pOutX){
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
                // Rewinds the in modifier, which may have finished on an earlier run, so the next
                // slideIn plays from pOutX.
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

        mSlideInModifier = new MoveXModifier(pDuration,pOutX,pInX){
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

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Rewinds a modifier without touching the entity's position, its registration or the flags.
     */
    public void reslidingOut() {
        mSlideOutModifier.reset();
    }

    public void reslidingIn() {
        mSlideInModifier.reset();
    }

    /**
     * Puts the entity at pInX, which is the out modifier's start value. Drops every modifier
     * registered on the entity, not just this wrapper's, and marks the entity as resting in and
     * enabled, ready for slideOut.
     */
    public void resetForSlideOut() {
        mEntity.setX(mSlideOutModifier.getFromValue());
        mSlideOutModifier.reset();

        mEntity.clearEntityModifiers();

        isModifying = false;
        isOut = false;
        isIn = true;
        isEnabled = true;
    }

    /**
     * Mirror of resetForSlideOut: places the entity at pOutX and marks it as resting out, ready
     * for slideIn.
     */
    public void resetForSlideIn() {
        mEntity.setX(mSlideInModifier.getFromValue());
        mSlideInModifier.reset();
        mEntity.clearEntityModifiers();
        isModifying = false;
        isOut = true;
        isIn = false;
        isEnabled = true;
    }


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
