/*
 * Abstract scene that builds itself in its constructor through createScene. It declares what every
 * scene must supply: its SceneType, its back-key handling and its unloading.
 */
package com.melsavio.monkeyandlionrun.scenes;

import com.melsavio.monkeyandlionrun.managers.SceneManager;

import org.andengine.entity.scene.Scene;

/**
 * Base of every scene. The constructor builds the scene through createScene, so a subclass's own
 * fields are not yet set when it runs.
 */
public abstract class BaseScene extends Scene {

    public BaseScene() {
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void unloadScene();
}
