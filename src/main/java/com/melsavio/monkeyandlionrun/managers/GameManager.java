/*
 * Holds shared game state in one instance: the Box2D world, the camera HUD, scores and per-level
 * best scores read from SharedPreferences, the player and the current GameScene. loadLevel reads a
 * TMX map into gameScene, turning "ground" objects into invisible static bodies and "coin" objects
 * into Coin sprites, and sets the camera bounds and finishX from the first tile layer. The
 * constructor uses ResourcesManager's camera, so ResourcesManager.setup must run before this class
 * is first used. initMaxScore and initMaxLevel need the preferences opened by
 * ResourcesManager.loadData.
 */
package com.melsavio.monkeyandlionrun.managers;

import com.melsavio.monkeyandlionrun.GameActivity;
import com.melsavio.monkeyandlionrun.layers.PausingLayer;
import com.melsavio.monkeyandlionrun.objects.Coin;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.scenes.GameScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talsavo.myengine.UserData;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.debug.Debug;

public class GameManager {

	/**
	 * Key under which the overall best score is stored in SharedPreferences.
	 */
	public static final String MAX_SCORE_PREFS = "\"Don't try to get it! you can't.\"";

	// Static
	private static final GameManager INSTANCE = new GameManager();

	/**
	 * Width of the first TMX layer of the loaded level, set by loadLevel.
	 */
	private float finishX;
	private boolean isStarted = false;
	public int mCurrentLevel;
	public boolean isMonkey; // if true, player is monkey, otherwise lion
	private PhysicsWorld physicsWorld;
	private TMXTiledMap mTMXTiledMap;
	// core
	public int score;
	private int maxScore=0;
	public Text txtScore;
	
	/**
	 * Coins attached to the scene by loadLevel, which only appends to this list.
	 */
	private ArrayList<Coin> listCoins = new ArrayList<Coin>();
	// max score for each level
	public int listMaxScoreLevel[] = new int[18]; 
	// ---------------------------------------------------
	// HUD
	//----------------------------------------------------
	private HUD gameHUD;
	// ----------------------------------------------------
	// Scene and layers
	//----------------------------------------------------
	public GameScene gameScene;
	// ----------------------------------------------------
	// Entities
	//----------------------------------------------------
	public Player player;
	public int maxLevel = 1;


	public static GameManager getInstance() {
		return INSTANCE;
	}

	public GameManager() {
		createGameHUD();
		createPhysics();	
	}
	
	/**
	 * Index i reads the preference "level" + (i+1), so listMaxScoreLevel[0] comes from "level1"
	 * and [17] from "level18". Missing keys give 0.
	 */
	public void initMaxScore(){
		maxScore = ResourcesManager.getInstance().getSharedPreference().getInt(MAX_SCORE_PREFS, 0);
		for(int i=0;i<listMaxScoreLevel.length;i++)	 {
			listMaxScoreLevel[i] = ResourcesManager.getInstance().getSharedPreference().getInt("level"+(i+1), 0);
		}
	}
	public void initMaxLevel(){
		// Defaults to 1 when "MAX_LEVEL" has never been stored.
		GameManager.getInstance().maxLevel = ResourcesManager.getInstance().getSharedPreference().getInt("MAX_LEVEL", 1);
	}
	private void createGameHUD() {
		gameHUD = new HUD();
		ResourcesManager.getCamera().setHUD(gameHUD);
	}

	public void createPhysics() {
		// Steps at a fixed 60 times per second with gravity 37 units toward negative y. Sleeping
		// is disabled, with 8 velocity iterations and 3 position iterations.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -37), false,  8,  3);
	}

	public void setMaxScore(int score){
		this.maxScore = score;
		// The in-memory maxScore changes at once, while apply() writes the preference
		// asynchronously.
		ResourcesManager.getInstance().getSharedPreference().edit().putInt(MAX_SCORE_PREFS, score).apply();
	}
	public int getMaxScore(){
		return maxScore;
	}
	public HUD getGameHUD() {
		return gameHUD;
	}
	public PhysicsWorld getPhysicsWorld(){
		return physicsWorld;
	}
	public Player getPlayer(){
		return player;
	}
	public void setStarted(boolean isStarted ){
		this.isStarted = isStarted;
	}
	public float getFinishX(){
		return finishX;
	}
	public boolean isStarted(){
		return isStarted;
	}
	public ArrayList<Coin> getListCoin(){
		return listCoins;
	}
	
	public void resetCamera(){
		ResourcesManager.getCamera().setChaseEntity(null); // reset chaseEntity since we are going to run a new game
		// Bounds return to one screen size, so the camera no longer keeps the map extent that
		// loadLevel set for the previous level.
		ResourcesManager.getCamera().setBounds(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT);
		ResourcesManager.getCamera().setCenter(GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2);
	}
	public void resetGameHUD(){
		// Clears children, the child scene and touch areas, so controls from the previous game
		// neither draw nor receive touches.
		gameHUD.detachChildren();
		gameHUD.clearChildScene();
		gameHUD.clearTouchAreas(); //very important !!! to clear the area touches or we will have the ghost-of-light-saber phenomenon
	}
	
	public void resetPhysicsWorld() {
		//We get a java.util.ConcurrentModificationException if we try
		//to destroy a body within this iteration, so we'll just run it on the update thread
		physicsWorld.clearForces();
		physicsWorld.clearPhysicsConnectors();

		// Destroy calls are queued on the update thread, so bodies stay in the world until those
		// runnables execute. The final local lets each runnable keep its own body.
		Iterator<Body> iterBodys = physicsWorld.getBodies();
		while(iterBodys.hasNext()){
			final Body body = iterBodys.next();

			//Run on UpdateThread to avoid crash
			ResourcesManager.getEngine().runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					GameManager.this.physicsWorld.destroyBody(body);                
				}
			});          
		}
	}
	public void pauseGame(){
		// The pause layer opens only while a game is started and no other layer is shown, so
		// repeated pause requests do not stack layers.
		if(!SceneManager.getInstance().mIsLayerShown && isStarted){
			SceneManager.getInstance().showLayer( PausingLayer.getInstance(), false, true, true);			
		}
	}
	public void replayLevel(){
		
	}
	/**
	 * gameScene and player must be set first, because map objects attach to gameScene and each
	 * Coin receives player. Level 3, for example, loads "levels/level3.tmx".
	 */
	public void loadLevel(int level){
		final TMXLoader tmxLoader = new TMXLoader(ResourcesManager.getActivity().getAssets(), 
				ResourcesManager.getActivity().getTextureManager(), TextureOptions.BILINEAR, 
				ResourcesManager.getVBOM());

		try  	{                          

			mTMXTiledMap = tmxLoader.loadFromAsset("levels/level" + level + ".tmx");
			mTMXTiledMap.setOffsetCenter(0,0);

		} 	catch (final TMXLoadException e)
		{
			Debug.e("tmxLoader", e.toString());
		}
		gameScene.attachChild(mTMXTiledMap);//this will attach the tmxlayers
		final TMXLayer tmxLayer = mTMXTiledMap.getTMXLayers().get(0); // first tmx layer
		// The first tile layer defines the level size: its width becomes finishX, and its width
		// and height become the camera bounds.
		finishX = tmxLayer.getWidth();
		ResourcesManager.getCamera().setBounds(0, 0, tmxLayer.getWidth(), tmxLayer.getHeight());
		ResourcesManager.getCamera().setBoundsEnabled(true);
		// let's look for objectgroups (i.e. polylines, polygons, objects rectangles, ellipses)
		
		ArrayList<TMXObjectGroup> listObjectGroups = mTMXTiledMap.getTMXObjectGroups();
		Iterator<TMXObjectGroup> iterObjectGroups = listObjectGroups.iterator();
		while (iterObjectGroups.hasNext()){
			TMXObjectGroup objectGroup = iterObjectGroups.next();
			if (objectGroup.getName().equals("ground")){
				for (final TMXObject tmxObject : objectGroup.getTMXObjects()){
					// TMX y grows downward and objects are given by their top-left corner, while
					// the Rectangle takes a centre with y upward. With map height 480, an object
					// at y 400 with height 80 gets centre y 480 - 400 - 40 = 40.
					final Rectangle groundRect = new Rectangle(tmxObject.getX() + tmxObject.getWidth()/2, tmxLayer.getHeight() - tmxObject.getY() - tmxObject.getHeight()/2, 
							tmxObject.getWidth(), tmxObject.getHeight(), 
							ResourcesManager.getVBOM());
					final Body groundBody = PhysicsFactory.createBoxBody(physicsWorld, groundRect, BodyDef.BodyType.StaticBody, GameScene.FIXTURE_DEF_GROUND);
					// Tags the body with "ground" and its rectangle. The rectangle stays invisible
					// and only supplies the body's shape and position.
					groundBody.setUserData(new UserData("ground", groundRect));
					groundRect.setVisible(false);
					gameScene.attachChild(groundRect);
				}
			} else if (objectGroup.getName().equals("coin")) {
				for (final TMXObject tmxObject : objectGroup.getTMXObjects()){
					// Coins use the object's x and flipped y with no half-size shift, unlike
					// ground rectangles. Frame 1 of the two-frame coin texture is picked when the
					// player is the monkey.
					Coin coin = new Coin(tmxObject.getX(), tmxLayer.getHeight() -  tmxObject.getY() ,
							ResourcesManager.getInstance().region_game_coins, ResourcesManager.getVBOM(), player);
					if(GameManager.getInstance().isMonkey)
						coin.setCurrentTileIndex(1);
					gameScene.attachChild(coin);
					listCoins.add(coin);
				}
			}
		}
	}
}
