/*
 * Shows the splash image on a black background, centred at 400,240, the middle of the 800x480
 * layout the other scenes use, and ignores the back key while it is shown.
 */
package com.melsavio.monkeyandlionrun.scenes;

import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

public class SplashScene extends BaseScene {

    private Sprite sprite_splash;

    @Override
    public void createScene() {

        setBackground(new Background(Color.BLACK));

        // Created at 0,0 and then moved, so only the setPosition call decides where it appears.
        sprite_splash = new Sprite(0, 0, ResourcesManager.getInstance().region_splash, ResourcesManager.getVBOM());
        sprite_splash.setPosition(400, 240);
        attachChild(sprite_splash);

    }

    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void unloadScene() {
        SceneManager.getInstance().unloadScene(this);
    }
}
