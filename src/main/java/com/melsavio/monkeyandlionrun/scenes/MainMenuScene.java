/*
 * Builds the main menu from a background sprite, a menu child scene, a sound toggle and two yes/no
 * dialogs. The child scene holds two character play buttons plus leaderboard and two external-link
 * buttons. Clicks come back to onMenuItemClicked, which switches on the item IDs. The character
 * buttons store the choice in GameManager and open the level select layer, the leaderboard button
 * signs in or shows scores, and the other two open pages in another app. createScene must run
 * before the back key or setMenuChildScene are used, since both read fields it sets.
 */
package com.melsavio.monkeyandlionrun.scenes;

import android.content.Intent;
import android.net.Uri;

import com.melsavio.monkeyandlionrun.R;
import com.melsavio.monkeyandlionrun.layers.LevelSelectLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SFXManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.talsavo.myengine.buttons.TwoSpriteButton;
import com.talsavo.myengine.dialog.CustomDialog;
import com.talsavo.myengine.menu.AlphaMenuItemDecorator;
import com.talsavo.myengine.services.LeaderboardManager;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private MenuScene menuChildScene;
    /**
     * IDs given to the SpriteMenuItems and matched in onMenuItemClicked; each must be unique.
     */
    private final int MENU_HIGHSCORES = 1;
    private final int MENU_MORE_GAMES = 2;
    private final int MENU_MONKEY = 3;
    private final int MENU_LION = 4;
    private final int MENU_FACEBOOK = 5;

    /**
     * Static so it can be reached without this scene instance; it is replaced each time
     * createScene runs.
     */
    public static CustomDialog backToMenuDialog;
    private CustomDialog exitDialog;

    //---------------------------------------------
    // METHODS
    //---------------------------------------------
    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();
        createSoundButton();

        // Yes calls System.exit(0), which stops the process without going through scene unloading.
        exitDialog = new CustomDialog("Exit Game", "Do you want to exit?", "No", "Yes", ResourcesManager.getActivity(), true) {

            @Override
            public void doYesMethod() {
                System.exit(0);
            }

            @Override
            public void doNoMethod() {

            }
        };

        backToMenuDialog = new CustomDialog("Return to menu", "Return to main menu?", "No", "Yes", ResourcesManager.getActivity(), true) {

            @Override
            public void doYesMethod() {
                // Yes hides whichever layer SceneManager currently records as current.
                SceneManager.getInstance().mCurrentLayer.onHideLayer();
            }

            @Override
            public void doNoMethod() {

            }
        };
    }

    //---------------------------------------------
    // BACKGROUND
    //---------------------------------------------
    private void createBackground() {
        attachChild(new Sprite(400, 240, ResourcesManager.getInstance().region_menu_background, ResourcesManager.getVBOM()));
    }

    //---------------------------------------------
    // SOUND BUTTON
    //---------------------------------------------
    private void createSoundButton() {
        // The initial toggle state comes from the saved sound mute flag. Pressing mutes music and
        // sound effects together and releasing unmutes both, so this button always switches the
        // two together.
        TwoSpriteButton btnSound = new TwoSpriteButton(750, 430, ResourcesManager.getInstance().region_menu_btnSound, SFXManager.getInstance().isSoundMuted(), ResourcesManager.getVBOM()) {
            @Override
            public void onReleased() {
                SFXManager.getInstance().setMusicMuted(false, true);
                SFXManager.getInstance().setSoundsMuted(false, true);
            }

            @Override
            public void onPressed() {
                SFXManager.getInstance().setMusicMuted(true, true);
                SFXManager.getInstance().setSoundsMuted(true, true);
            }
        };
        attachChild(btnSound);
        registerTouchArea(btnSound);
    }

    //---------------------------------------------
    // MENU ITEMS
    //---------------------------------------------
    private void createMenuChildScene() {

        // The menu is a child scene on the same camera, drawn over this scene and given touches
        // first.
        menuChildScene = new MenuScene(ResourcesManager.getCamera());

        menuChildScene.setPosition(0, 0);
        IMenuItem item_menuMonkey = new AlphaMenuItemDecorator(new SpriteMenuItem(MENU_MONKEY,
                ResourcesManager.getInstance().region_menu_btnPlay.getTextureRegion(0), ResourcesManager.getVBOM()), 0.7f, 1.0f);
        IMenuItem item_menuLion = new AlphaMenuItemDecorator(new SpriteMenuItem(MENU_LION,
                ResourcesManager.getInstance().region_menu_btnPlay.getTextureRegion(1), ResourcesManager.getVBOM()), 0.7f, 1.0f);
        IMenuItem item_menuFacebook = new AlphaMenuItemDecorator(new SpriteMenuItem(MENU_FACEBOOK,
                ResourcesManager.getInstance().region_btnFacebook, ResourcesManager.getVBOM()), 0.7f, 1.0f);

        // ScaleMenuItemDecorator grows the item to 1.1 while it is selected and returns it to 1.0
        // otherwise.
        IMenuItem item_menuHighScores = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HIGHSCORES,
                ResourcesManager.getInstance().region_menu_buttons.getTextureRegion(1), ResourcesManager.getVBOM()), 1.1f, 1.0f);
        IMenuItem item_menuMoreGames = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MORE_GAMES,
                ResourcesManager.getInstance().region_menu_buttons.getTextureRegion(0), ResourcesManager.getVBOM()), 1.1f, 1.0f);

        menuChildScene.addMenuItem(item_menuLion);
        menuChildScene.addMenuItem(item_menuMonkey);

        menuChildScene.addMenuItem(item_menuHighScores);
        menuChildScene.addMenuItem(item_menuMoreGames);
        menuChildScene.addMenuItem(item_menuFacebook);

        // buildAnimations lays the items out with the default animator. The explicit setPosition
        // calls therefore come after it and override that layout; calling them before it would
        // lose the custom positions.
        menuChildScene.buildAnimations();
        // Disabled so the background sprite attached to this scene stays visible behind the menu.
        menuChildScene.setBackgroundEnabled(false);

        item_menuLion.setPosition(587, 222);
        item_menuMonkey.setPosition(183, 329);

        item_menuHighScores.setPosition(265.5f, 124.5f);
        item_menuMoreGames.setPosition(505.5f, 420.5f);
        item_menuFacebook.setPosition(750, 365);

        menuChildScene.setOnMenuItemClickListener(this);

        setChildScene(menuChildScene);
    }

    @Override
    public void onBackKeyPressed() {
        // The back key asks for confirmation before exiting.
        exitDialog.show();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {

        // Returning true marks the click as handled; unknown IDs return false.
        switch (pMenuItem.getID()) {
            case MENU_MONKEY:
                // The character choice is stored on the shared manager before level select opens;
                // the lion branch stores false.
                GameManager.getInstance().isMonkey = true;
                SceneManager.getInstance().showLayer(LevelSelectLayer.getInstance(), true, true, true);
                return true;
            case MENU_LION:
                GameManager.getInstance().isMonkey = false;
                SceneManager.getInstance().showLayer(LevelSelectLayer.getInstance(), true, true, true);
                return true;
            case MENU_FACEBOOK:
                redirectLink("https://www.facebook.com/SampleStudioGames");
                return true;
            case MENU_HIGHSCORES:
                // When the player is not signed in, the delay flag is set before a user-initiated
                // sign-in starts. When signed in, a max score above zero is submitted before the
                // leaderboard is shown, and a zero score only shows the leaderboard.
                if (!LeaderboardManager.getInstance().isSigned()) {
                    LeaderboardManager.getInstance().setIsDelayPosted(true);
                    ResourcesManager.getActivity().mHelper.beginUserInitiatedSignIn();
                } else {
                    if (GameManager.getInstance().getMaxScore() > 0) {
                        ResourcesManager.getActivity().postSubmitScore(ResourcesManager.getActivity().getString(R.string.leaderboard_jungle_monkey__lion), GameManager.getInstance().getMaxScore());
                        ResourcesManager.getActivity().postShowLeaderboard(ResourcesManager.getActivity().getString(R.string.leaderboard_jungle_monkey__lion));
                    } else {
                        ResourcesManager.getActivity().postShowLeaderboard(ResourcesManager.getActivity().getString(R.string.leaderboard_jungle_monkey__lion));
                    }
                }
                return true;
            case MENU_MORE_GAMES:
                redirectLink("https://play.google.com/store/apps/developer?id=SampleStudio");
                return true;
        }
        return false;
    }

    /**
     * Puts the menu child scene built in createScene back as the child; menuChildScene is null
     * until createScene has run.
     */
    public void setMenuChildScene() {
        setChildScene(menuChildScene);
    }

    public void redirectLink(String link) {
        // ACTION_VIEW lets the system choose an app to open the URI, and the game activity starts
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        ResourcesManager.getActivity().startActivity(intent);
    }


    @Override
    public void unloadScene() {
        SceneManager.getInstance().unloadScene(this);
    }
}
