/*
 * Plays a reusable scale animation on an entity and reports its progress through overridable
 * hooks. One ScaleModifier, built once, is registered on the entity by startScale. Its start and
 * finish callbacks set and clear the shared isModifying flag, and each update while it runs calls
 * onScaling. A new start is ignored while a scale runs or while the wrapper is disabled.
 */
package com.talsavo.myengine.modifiedEntity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

public class ScaleEntity {
    private boolean isModifying = false;
    private boolean isEnabled = true;
    private final boolean isAutoReset;
    private final Entity mEntity;
    private final ScaleModifier mScaleModifier;

    public ScaleEntity(float pDuration, float pFromScale, float pToScale, Entity pEntity, final boolean isAutoReset){
        this.mEntity = pEntity;
        this.isAutoReset = isAutoReset;
        // The anonymous subclass keeps the flag in step with the modifier's own lifecycle, and it
        // calls the hooks after the base behaviour has run.
        mScaleModifier = new ScaleModifier(pDuration,pFromScale,pToScale){

            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                isModifying = true;
                onScaleStarted();
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                isModifying = false;
                onScaleFinish();
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
                super.onManagedUpdate(pSecondsElapsed,pItem);
                if (isModifying) {
                    onScaling();
                }
            }
        };
    }


    /**
     * Empty hooks for subclasses, called from inside the modifier's callbacks.
     */
    protected void onScaleStarted() {

    }

    protected void onScaleFinish() {

    }

    protected void onScaling() {

    }

    public void startScale() {
        if (!isModifying && isEnabled) {
            // With auto-reset a finished modifier is rewound here, once the entity has dropped it,
            // so it plays again from pFromScale.
            if (isAutoReset && mScaleModifier.isFinished()) mScaleModifier.reset();
            mEntity.registerEntityModifier(mScaleModifier);
        }
    }

    public boolean isModifying() {
        return isModifying;
    }

    /**
     * Only gates later startScale calls; a scale that is already running keeps going.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
