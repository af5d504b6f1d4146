/*
 * Defines the player character: an animated sprite driven by a Box2D dynamic body, which registers
 * itself in GameManager as the player. A physics connector copies the body's position onto the
 * sprite on each step and calls onDie once the sprite sinks low enough. run starts the running
 * animation and horizontal speed once the game has started, and jump allows two jumps until
 * resetJumpLevel is called. Each frame, onManagedUpdate detects falling, reaching the finish, and
 * standing still, and a per-second counter ends the run if the player does not move forward.
 */
package com.melsavio.monkeyandlionrun.objects;

import android.util.Log;

import com.melsavio.monkeyandlionrun.layers.LevelCompletedLayer;
import com.melsavio.monkeyandlionrun.layers.StartingLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SFXManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.GameScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.talsavo.myengine.UserData;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Player extends AnimatedSprite{

	private Body body;
	/**
	 * The physics box is half the sprite's width and nearly its full height.
	 */
	private final float BOX_WIDTH_RATIO = 0.5f, BOX_HEIGHT_RATIO = 0.99f;
	public final float RUNNING_VELOCITY = 5f;
	
	/**
	 * The frame counts match the tile ranges in run (0 to 3 for the lion, 0 to 2 for the monkey);
	 * jump stops on the tile just after each range.
	 */
	private final long[] LION_RUNNING_ANIMATION = new long[]{120, 120, 120, 120};
	private final long[] MONKEY_RUNNING_ANIMATION = new long[]{120, 120, 120};
	
	/**
	 * Counts the jumps since the last reset; jump allows another only while this is below 2.
	 */
	private int jumpLevel = 0;
	private boolean isDropping = false, isRunning = false, isChecking = false;
	private float initX, initY;
	/**
	 * Integer snapshots from the previous frame, compared each frame to detect falling and forward
	 * progress.
	 */
	private int lastY, lastX;
	
	private Text txtAlarm;
	
	public Player(float pX, float pY) {
		super(pX, pY, 
				GameManager.getInstance().isMonkey ? 					ResourcesManager.getInstance().region_game_monkey : ResourcesManager.getInstance().region_game_lion,
				ResourcesManager.getVBOM());
		
		GameManager.getInstance().player = this;
		
		this.initX = pX;
		this.initY = pY;
		createPhysics();
		
		lastY = (int) getY();
		lastX = (int) getX();
		
		// Created once and attached to the game HUD only while the idle countdown is running.
		txtAlarm = new Text(400, 240, ResourcesManager.mainFont, "Stop 10s will die!", ResourcesManager.getVBOM());
	}
	
	private void createPhysics() {
		body = PhysicsFactory.createBoxBody(GameManager.getInstance().getPhysicsWorld(), 
				getX(), getY(), 
				getWidth() * BOX_WIDTH_RATIO, getHeight() * BOX_HEIGHT_RATIO, 
				BodyDef.BodyType.DynamicBody, GameScene.FIXTURE_DEF_PLAYER);
		// The body is tagged "player" and carries this sprite, so code that sees only the body can
		// tell what it belongs to.
		body.setUserData(new UserData("player", this));
		// Fixed rotation keeps the box upright, and the bullet flag turns on Box2D's continuous
		// collision checks for this fast body.
		body.setFixedRotation(true);
		body.setBullet(true);
		
		// foot sensor fixture, slightly narrower than the body and shifted down
		float height = getHeight() * BOX_HEIGHT_RATIO;
		float width = getWidth() - 2; 
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents. For example, a 66 px wide sprite gives width 64 and a
		// half-width of 64/64*0.5 = 0.5.
		shape.setAsBox(((width / 64) * BOX_WIDTH_RATIO), (height / 64) , 
				new Vector2(0, -0.0625f), 0);
		// Box2D copies the shape into the fixture, so disposing shape afterwards is fine. The
		// static fixture def's shape is overwritten for each player.
		GameScene.FIXTURE_DEF_PLAYER_FOOT_SENSOR.shape = shape;
		// The foot fixture is tagged "foot" so its contacts can be told apart from the main
		// body's.
		body.createFixture(GameScene.FIXTURE_DEF_PLAYER_FOOT_SENSOR).setUserData("foot");
		shape.dispose();
		
		GameManager.getInstance().getPhysicsWorld().registerPhysicsConnector(
				new PhysicsConnector(this, body, true, false){
					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						// Death is triggered once the sprite's Y is at or below half its height.
						if(Player.this.getY() <= Player.this.getHeight() / 2)
							onDie();
					}
			
		});
	}
	
	public void run(){
		// Before the game has started, run does nothing.
		if(GameManager.getInstance().isStarted()){
			if(GameManager.getInstance().isMonkey)
				animate(MONKEY_RUNNING_ANIMATION, 0, 2, true);
			else
				animate(LION_RUNNING_ANIMATION, 0, 3, true);
			// Only the horizontal speed is set; the current vertical speed is kept, so running
			// does not cancel a jump.
			body.setLinearVelocity(new Vector2(RUNNING_VELOCITY, body.getLinearVelocity().y));
		}
	}

	public void onDie() {
		SceneManager.getInstance().showLayer(StartingLayer.getInstance(), false, true, true);
	}
	
	public Body getBody(){
		return body;
	}
	
	public void jump(){
		// Example: from the ground jumpLevel is 0 and a jump is allowed; at 1 a second jump works
		// only while still rising, because falling sets isDropping; at 2 no jump is allowed until
		// the reset.
		if(jumpLevel < 2 && !isDropping){
			try {
				SFXManager.getInstance().sound_jump.play();
			} catch (SoundReleasedException e) {
				e.printStackTrace();
			}
			jumpLevel++;
			// The vertical speed is replaced rather than added to, so a second jump restarts at
			// 18.6 whatever the current fall speed is.
			body.setLinearVelocity(body.getLinearVelocity().x, 18.6f);
			if(GameManager.getInstance().isMonkey)
				stopAnimation(3);
			else
				stopAnimation(4);
		}
	}
	
	public void resetJumpLevel(){
		jumpLevel = 0;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		// A falling state needs both a Y lower than last frame's and a jump in progress, so the
		// player never counts as dropping while jumpLevel is 0.
		if(getY() < lastY && jumpLevel != 0)
			isDropping = true;
		else 
			isDropping = false;
		lastY = (int) getY();
		
		// Reaching within 10 units of the finish X shows the level-completed layer.
		if(getX() > GameManager.getInstance().getFinishX() - 10){
			SceneManager.getInstance().showLayer(LevelCompletedLayer.getInstance(), false, true, true);
		}
		
		// The player must gain more than 1 unit after truncation to count as running. For example,
		// with lastX at 100, an X of 101.9 truncates to 101, which is not above 101, so it counts
		// as standing still.
		if((int)getX() > lastX + 1 ){
			isRunning = true;
			// This removes the idle timer, and any other handler on this sprite, which restarts
			// the countdown the next time the player stops.
			clearUpdateHandlers();
			if(txtAlarm.hasParent())
				GameManager.getInstance().getGameHUD().detachChild(txtAlarm);
			isChecking = false;
		}
		else {
			isRunning = false;
		}
		lastX = (int) getX();
		
		// standing still: warn after 3 seconds, die after 10
		if(GameManager.getInstance().isStarted() && !isChecking && !isRunning){
			isChecking = true;
			// The timer repeats every second and the count lives in the callback; isChecking stops
			// a new timer from being registered on each idle frame.
			registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
				int count = 0;
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					count++;
					Log.e("Player", "count: " + count);
					// At the third second the warning text is attached to the HUD, unless it is
					// already there.
					if(count == 3){
						if(!txtAlarm.hasParent()){
							GameManager.getInstance().getGameHUD().attachChild(txtAlarm);
						}
						
					}
					// At ten seconds the warning is removed, the player dies, and the timer
					// unregisters itself so it stops firing.
					if(count >= 10){
						if(txtAlarm.hasParent())
							GameManager.getInstance().getGameHUD().detachChild(txtAlarm);
						onDie();
						unregisterUpdateHandler(pTimerHandler);
					}
				}
			}));
		}
	}
}
