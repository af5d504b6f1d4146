/*
 * Plain scene with a black background and one text. It reports SCENE_LOADING and unloads itself
 * through the SceneManager singleton.
 */
package com.melsavio.monkeyandlionrun.scenes;

import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

/**
 * Shown between the menu and a level while SceneManager's timer runs.
 */
public class LoadingScene extends BaseScene {

    @Override
    public void createScene() {
        setBackground(new Background(Color.BLACK));
        // This runs inside the BaseScene constructor, so ResourcesManager.mainFont and the VBOM
        // must already exist. The point 400,240 is the centre of the 800x480 camera that the tests
        // drive.
        attachChild(new Text(400, 240, ResourcesManager.mainFont, "Loading...", ResourcesManager.getVBOM()));
    }

    /**
     * The back key is ignored, so loading cannot be left halfway.
     */
    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void unloadScene() {
        SceneManager.getInstance().unloadScene(this);
    }
}
