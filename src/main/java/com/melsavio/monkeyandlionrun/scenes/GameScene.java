/*
 * Runs one level of the runner game. The constructor requests an interstitial ad and resets the
 * shared score text on the game HUD. It then builds the background and pause button, hooks a Box2D
 * contact listener into the shared physics world, spawns the player and a hidden camera target,
 * loads the level, and covers the screen with a dimmed "Level N" overlay. Play starts only on the
 * first touch-down on that overlay, which sets the started flag and makes the player run; after
 * that, each scene touch-down makes the player jump. The contact callbacks reset the jump when the
 * foot sensor lands on ground, restore running speed when a player contact ends, and let the
 * player and enemies pass through each other.
 */
package com.melsavio.monkeyandlionrun.scenes;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.services.AdvertisingManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.talsavo.myengine.UserData;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.PositionTextureCoordinatesShaderProgram;
import org.andengine.util.math.MathUtils;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    //---------------------------------
    // CONSTANTS
    //---------------------------------
    public static final short CATEGORYBIT_DEFAULT = 1;
    /**
     * Each category is a distinct power of two, so categories can be added into masks without
     * carrying, and each fixture gets exactly one category.
     */
    public static final short CATEGORYBIT_PLAYER = 2;
    public static final short CATEGORYBIT_PLAYER_FOOT_SENSOR = 4;
    public static final short CATEGORYBIT_PLAYER_BULLET = 8;
    public static final short CATEGORYBIT_GROUND = 16;
    public static final short CATEGORYBIT_ENEMY = 32;
    public static final short CATEGORYBIT_ENEMY_BULLET = 64;

    /**
     * Box2D lets two fixtures collide only if each one's category bit is in the other's mask, so
     * every pair appears on both sides. The player mask is 16+32+64 = 112, the ground mask is
     * 2+4+32 = 38 and the enemy mask is 2+8+16 = 26. As a result, enemies never collide with each
     * other and neither kind of bullet hits ground.
     */
    public static final short MASKBITS_PLAYER = CATEGORYBIT_GROUND + CATEGORYBIT_ENEMY + CATEGORYBIT_ENEMY_BULLET;
    public static final short MASKBITS_PLAYER_FOOT_SENSOR = CATEGORYBIT_GROUND;
    public static final short MASKBITS_PLAYER_BULLET = CATEGORYBIT_ENEMY;
    public static final short MASKBITS_GROUND = CATEGORYBIT_PLAYER + CATEGORYBIT_PLAYER_FOOT_SENSOR + CATEGORYBIT_ENEMY;
    public static final short MASKBITS_ENEMY = CATEGORYBIT_PLAYER + CATEGORYBIT_PLAYER_BULLET + CATEGORYBIT_GROUND;
    public static final short MASKBITS_ENEMY_BULLET = CATEGORYBIT_PLAYER;

    /**
     * Arguments are density, elasticity, friction, sensor flag, category, mask and group index;
     * group 0 leaves filtering entirely to the bits. The player has zero friction and only a
     * slight bounce.
     */
    public static final FixtureDef FIXTURE_DEF_PLAYER = PhysicsFactory.createFixtureDef(0, 0.01f, 0, false, CATEGORYBIT_PLAYER, MASKBITS_PLAYER, (short) 0);
    /**
     * Sensor fixtures (the foot sensor and both bullet kinds) still report contacts to the
     * listener but get no collision response, so the foot can detect ground without pushing the
     * player.
     */
    public static final FixtureDef FIXTURE_DEF_PLAYER_FOOT_SENSOR = PhysicsFactory.createFixtureDef(0, 0, 0, true, CATEGORYBIT_PLAYER_FOOT_SENSOR, MASKBITS_PLAYER_FOOT_SENSOR, (short) 0);
    public static final FixtureDef FIXTURE_DEF_PLAYER_BULLET = PhysicsFactory.createFixtureDef(0, 0, 0, true, CATEGORYBIT_PLAYER_BULLET, MASKBITS_PLAYER_BULLET, (short) 0);
    public static final FixtureDef FIXTURE_DEF_GROUND = PhysicsFactory.createFixtureDef(0, 0, 0, false, CATEGORYBIT_GROUND, MASKBITS_GROUND, (short) 0);
    public static final FixtureDef FIXTURE_DEF_ENEMY = PhysicsFactory.createFixtureDef(0, 0, 0, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY, (short) 0);
    public static final FixtureDef FIXTURE_DEF_ENEMY_BULLET = PhysicsFactory.createFixtureDef(0, 0, 0, true, CATEGORYBIT_ENEMY_BULLET, MASKBITS_ENEMY_BULLET, (short) 0);

    //---------------------------------
    // VARIABLES
    //---------------------------------


    private final Player player;

    //---------------------------------
    // CONSTRUCTOR
    //---------------------------------
    public GameScene(int level) {

        AdvertisingManager.requestInterstitialAd(ResourcesManager.getActivity());

        GameManager.getInstance().mCurrentLevel = level;

        // The score text lives on the shared HUD rather than on this scene, so it is recreated for
        // each level. Its capacity of 20 characters leaves 13 for digits after the 7 characters of
        // "Score: ".
        GameManager.getInstance().txtScore = new Text(20, 445, ResourcesManager.mainFont, "Score: ", 20, ResourcesManager.getVBOM());
        // An anchor x of 0 makes position 20 the left edge, so the text grows rightward as the
        // score gets longer.
        GameManager.getInstance().txtScore.setAnchorCenterX(0);
        GameManager.getInstance().txtScore.setScale(0.8f);
        GameManager.getInstance().getGameHUD().attachChild(GameManager.getInstance().txtScore);
        GameManager.getInstance().txtScore.setText("Score: 0");
        GameManager.getInstance().score = 0;


        // Stays false until the level overlay is tapped; the overlay's touch handler sets it back
        // to true.
        GameManager.getInstance().setStarted(false);

        GameManager.getInstance().gameScene = this;

        setOnSceneTouchListener(this);
        createBackground();

        // This listener replaces any listener on the shared world. Its callbacks read the player
        // field when they fire during a world step, not when the listener is created, so the
        // player being assigned a few lines later is still seen.
        GameManager.getInstance().getPhysicsWorld().setContactListener(contactListener());
        // Registering the world as an update handler makes it step with this scene's updates, so
        // physics advances only while this scene is updated.
        registerUpdateHandler(GameManager.getInstance().getPhysicsWorld());

        player = new Player(20, 135);

        attachChild(player);

        // Invisible 10x10 camera target. Each frame it moves 10 px ahead of the player and is set
        // again as the camera's chase entity, so the view follows slightly in front of the player.
        Rectangle playerRect = new Rectangle(0, 0, 10, 10, ResourcesManager.getVBOM()) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                setPosition(player.getX() + 10f, player.getY());
                ResourcesManager.getCamera().setChaseEntity(this);
            }
        };
        attachChild(playerRect);
        playerRect.setVisible(false);

        GameManager.getInstance().loadLevel(level);

        // Full-screen 800x480 overlay centred at 400,240 and dimmed to 60% black; it blocks play
        // until the first touch-down on it.
        final Rectangle fadableBGRect = new Rectangle(400, 240, 800, 480, ResourcesManager.getVBOM()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the down action starts the game. detachSelf removes the drawing and
                // unregisterTouchArea removes the hit area, so later touches fall through to
                // onSceneTouchEvent and trigger a jump.
                if (pSceneTouchEvent.isActionDown()) {
                    GameManager.getInstance().setStarted(true);
                    player.run();
                    detachSelf();
                    unregisterTouchArea(this);
                    // Consumed, so the scene listener does not also make the player jump.
                    return true;
                }
                // Move and up actions on the overlay fall to the default handling and start
                // nothing.
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        fadableBGRect.setColor(0, 0, 0, 0.6f);
        attachChild(fadableBGRect);
        registerTouchArea(fadableBGRect);

        // Child coordinates are local to the overlay, so 400,240 is its centre, and the label goes
        // away when the overlay is detached.
        Text txtLevel = new Text(400, 240, ResourcesManager.mainFont, "Level " + level, ResourcesManager.getVBOM());
        fadableBGRect.attachChild(txtLevel);
    }

    @Override
    public void createScene() {

    }

    //---------------------------------
    // METHODS
    //---------------------------------
    private void createBackground() {
        // Picks one of three backgrounds per level: case 0 gives the first, case 1 the second, and
        // any other value the third.
        switch (MathUtils.random(3)) {
            case 0:
                setBackground(new SpriteBackground(new Sprite(400, 240, 800, 480, ResourcesManager.getInstance().region_game_background1, ResourcesManager.getVBOM(), PositionTextureCoordinatesShaderProgram.getInstance())));
                break;
            case 1:
                setBackground(new SpriteBackground(new Sprite(400, 240, 800, 480, ResourcesManager.getInstance().region_game_background2, ResourcesManager.getVBOM(), PositionTextureCoordinatesShaderProgram.getInstance())));
                break;
            default:
                setBackground(new SpriteBackground(new Sprite(400, 240, 800, 480, ResourcesManager.getInstance().region_game_background3, ResourcesManager.getVBOM(), PositionTextureCoordinatesShaderProgram.getInstance())));
                break;
        }

        // The pause button is placed on the HUD rather than the scene, so it stays fixed on screen
        // while the camera chases the player; it pauses on touch-down only.
        Sprite btnPause = new Sprite(750, 427, ResourcesManager.getInstance().region_game_btnPause, ResourcesManager.getVBOM()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    GameManager.getInstance().pauseGame();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // Both calls are needed: attaching draws the button, and registering makes the HUD deliver
        // touches to it.
        GameManager.getInstance().getGameHUD().attachChild(btnPause);
        GameManager.getInstance().getGameHUD().registerTouchArea(btnPause);
    }

    public ContactListener contactListener() {
        return new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                // Box2D gives no fixed order for A and B, so each check below is made with the
                // player on either side. Contacts where either body has no user data are skipped
                // before any cast.
                Fixture fixtureA = contact.getFixtureA();
                Fixture fixtureB = contact.getFixtureB();
                // check if both bodies have user data
                if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {
                    // Check if fixtureB is Player
                    if (((UserData) fixtureB.getBody().getUserData()).getString().equals("player")) {
                        // check if fixtureA has the name "ground" or not
                        if (((UserData) fixtureA.getBody().getUserData()).getString().equals("ground")) {
                            // check if the player's fixtureB is the "foot" sensor or not
                            if (fixtureB.getUserData() != null && fixtureB.getUserData().toString().equals("foot")) {
                                // Landing case: the player fixture tagged "foot" touched a body
                                // tagged "ground", so the jump level is reset and run() is called
                                // again.
                                player.resetJumpLevel();
                                player.run();
                            }
                        }
                    }
                    // do the same with the "foot" sensor which is attached to fixtureA
                    if (((UserData) fixtureA.getBody().getUserData()).getString().equals("player")) {
                        if (((UserData) fixtureB.getBody().getUserData()).getString().equals("ground")) {
                            if (fixtureA.getUserData() != null && fixtureA.getUserData().toString().equals("foot")) {
                                player.resetJumpLevel();
                                player.run();
                            }
                        }
                    }

                    // Player (fixtureB) touching enemy (fixtureA): no effect
                    if (((UserData) fixtureB.getBody().getUserData()).getString().equals("player") && ((UserData) fixtureA.getBody().getUserData()).getString().equals("enemy")) {
                    }

                    // Enemy (fixtureB) touching player (fixtureA): no effect
                    if (((UserData) fixtureB.getBody().getUserData()).getString().equals("enemy")) {
                        if (((UserData) fixtureA.getBody().getUserData()).getString().equals("player")) {
                        }
                    }
                }
            }

            @Override
            public void endContact(Contact contact) {
                // Whenever any contact involving the player ends, forward speed is set back to the
                // running velocity. Vertical speed is kept unchanged.
                Fixture fixtureA = contact.getFixtureA();
                Fixture fixtureB = contact.getFixtureB();
                if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {
                    // Either fixture may belong to the player, so both are tested. This also fires
                    // when the foot sensor leaves the ground on a jump and when an enemy contact
                    // ends.
                    if (((UserData) fixtureA.getBody().getUserData()).getString().equals("player")
                            || ((UserData) fixtureB.getBody().getUserData()).getString().equals("player")) {
                        player.getBody().setLinearVelocity(new Vector2(player.RUNNING_VELOCITY, player.getBody().getLinearVelocity().y));
                    }
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
                Fixture fixtureA = contact.getFixtureA();
                Fixture fixtureB = contact.getFixtureB();
                // check if both bodies have user data
                if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {
                    if ((((UserData) fixtureB.getBody().getUserData()).getString().equals("player")) && ((UserData) fixtureA.getBody().getUserData()).getString().equals("enemy") ||
                            ((UserData) fixtureB.getBody().getUserData()).getString().equals("enemy") && ((UserData) fixtureA.getBody().getUserData()).getString().equals("player")) {
                        // Box2D re-enables contacts every step, so this runs on each preSolve
                        // while the bodies overlap, and player and enemy never push each other.
                        // preSolve is not called for sensor contacts, so bullets are unaffected.
                        contact.setEnabled(false);
                    }
                }
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        };
    }

    @Override
    public void onBackKeyPressed() {
        // The back key pauses the game instead of leaving the level.
        GameManager.getInstance().pauseGame();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void unloadScene() {
        // The physics world belongs to the shared manager, so it is reset here before the scene
        // itself is unloaded.
        GameManager.getInstance().resetPhysicsWorld();
        SceneManager.getInstance().unloadScene(this);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        // The full-screen start overlay takes touches first while it is attached, so jumps happen
        // only after it is removed. Returning false leaves the event unconsumed.
        if (pSceneTouchEvent.isActionDown()) {
            player.jump();
        }

        return false;
    }

    public Player getPlayer() {
        return player;
    }
}
