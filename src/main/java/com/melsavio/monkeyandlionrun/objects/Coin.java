/*
 * Defines a collectible coin sprite that checks every frame whether it overlaps the player. On its
 * first hit it plays the coin sound, hides itself and adds 10 to the shared score in GameManager,
 * then refreshes the score text on the HUD.
 */
package com.melsavio.monkeyandlionrun.objects;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.SFXManager;

import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Coin extends AnimatedSprite {
	private Player player;
	
	public Coin(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,	VertexBufferObjectManager vbom, Player player) {
		super(pX, pY, pTiledTextureRegion, vbom);
		this.player = player;
		this.setCullingEnabled(true);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The isVisible check makes a pickup count once: the coin stays attached and keeps
		// checking, but after setVisible(false) later overlapping frames are skipped.
		if(collidesWith(player) && isVisible()){
			try {
				SFXManager.getInstance().sound_coin.play();
			} catch (SoundReleasedException e) {
				e.printStackTrace();
			}
			this.setVisible(false);
			GameManager.getInstance().score += 10;
			GameManager.getInstance().txtScore.setText("Score: " + GameManager.getInstance().score);
		}
	}

}
