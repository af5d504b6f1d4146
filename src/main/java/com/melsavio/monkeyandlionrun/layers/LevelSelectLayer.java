/*
 * Shows a paged level picker: a 3×3 grid of tile buttons on a panel that slides in from above the
 * screen, with back and next arrows moving between stages of nine levels. Each tile stands for
 * level (stage - 1) * 9 + tile index + 1. Tiles at or below GameManager.maxLevel show their number
 * and open that level; the rest show a blank locked tile. mStage is the shared state: nextStage,
 * backStage and backToStartingState each repaint the tiles and arrows for it, and onShowLayer
 * resets to stage 1.
 */
package com.melsavio.monkeyandlionrun.layers;

import android.util.Log;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.talsavo.myengine.buttons.AlphaClickedButton;
import com.talsavo.myengine.buttons.AlphaClickedTileButton;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

public class LevelSelectLayer extends ManagedLayer
{
	private static final int HORIZONTAL_PADDING = 25;
	private static final int NUMBER_OF_COLUMNS = 3;
	/**
	 * A float, so NUMBER_OF_LEVELS / 9 divides without truncation. Math.ceil(18 / 9.0) gives 2
	 * stages, the value nextStage and backStage compare mStage against.
	 */
	public static final float NUMBER_OF_LEVELS = 18f;
	private static final int NUMBER_OF_ROWS = 3;
	private static final int VERTICAL_PADDING = 10;
	private static final LevelSelectLayer INSTANCE = new LevelSelectLayer();
	private int mStage = 1;
	private final String TITLE_TEXT = "Stage 1";
	/**
	 * Sized for one stage of NUMBER_OF_COLUMNS * NUMBER_OF_ROWS = 9 tiles, reused for every stage
	 * by relabelling.
	 */
	private AlphaClickedTileButton[] btnTiles = new AlphaClickedTileButton[9];
	private Text[] txtTiles = new Text[9];
	
	IUpdateHandler mSlideInUpdateHandler = new IUpdateHandler()
	{

		@Override
		public void reset()
		{
		}

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			if(layerBG.getY() > 240)
			{
				// At 60000 units per second the panel moves about 1000 units a frame at 60 frames
				// per second, so the slide is nearly instant. The max clamps it at the centre, y =
				// 240.
				layerBG.setY(Math.max(layerBG.getY() - 60000 * pSecondsElapsed, 240));
			} else
			{
				ResourcesManager.getEngine().unregisterUpdateHandler(this);
			}
		}
	};

	IUpdateHandler mSlideOutUpdateHandler = new IUpdateHandler()
	{

		@Override
		public void reset()
		{
		}

		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			if(layerBG.getY() < layerBG.getHeight()/2 + 480)
			{
				layerBG.setY(Math.min(layerBG.getY() + 60000 * pSecondsElapsed, layerBG.getHeight()/2 + 480));
			} else
			{
				ResourcesManager.getEngine().unregisterUpdateHandler(this);
				// Hiding completes only once the panel has moved fully above the screen.
				SceneManager.getInstance().hideLayer();
			}
		}
	};
	private Sprite layerBG;
	private AlphaClickedButton btnNext, btnBack;
	private Text titleText;

	public static LevelSelectLayer getInstance()
	{
		return INSTANCE;
	}

	public LevelSelectLayer()
	{

		layerBG = new Sprite(400, 480 + ResourcesManager.getInstance().region_level_layer.getHeight()/2, ResourcesManager.getInstance().region_level_layer, ResourcesManager.getVBOM());
		attachChild(layerBG);

		// Neither arrow is attached here. backToStartingState attaches next when the layer is
		// shown, and nextStage attaches back. Both use one region, with the next arrow flipped.
		btnNext = new AlphaClickedButton(700, 240, ResourcesManager.getInstance().region_btnBackNext, ResourcesManager.getVBOM())
		{

			@Override
			public void onClicked()
			{
				nextStage();
			}
		};
		btnNext.setFlippedHorizontal(true);

		btnBack = new AlphaClickedButton(100, 240, ResourcesManager.getInstance().region_btnBackNext, ResourcesManager.getVBOM())
		{

			@Override
			public void onClicked()
			{
				backStage();
			}
		};

		createTileGrid(NUMBER_OF_COLUMNS, NUMBER_OF_ROWS, HORIZONTAL_PADDING, VERTICAL_PADDING);

		titleText = new Text(0, 0, ResourcesManager.mainFont, TITLE_TEXT, ResourcesManager.getActivity().getVertexBufferObjectManager());
		titleText.setPosition(layerBG.getWidth() / 2, layerBG.getHeight() / 2 + 180);
		titleText.setColor(Color.YELLOW);
		layerBG.attachChild(titleText);
		setPosition(0, 0);
	}

	private void createTileGrid(int pColumns, int pRows, int horPadding, int verPadding)
	{
		for(int i = 0; i < btnTiles.length; i++)
		{
			final int j = i;
			btnTiles[i] = new AlphaClickedTileButton(0, 0, ResourcesManager.getInstance().region_level_tile, ResourcesManager.getVBOM())
			{
				@Override
				public void onClicked()
				{
					// Reads mStage at click time, so the same tile opens a different level per
					// stage. For example, stage 2, tile 3 is index 12, which is level 13, and it
					// opens only when maxLevel is at least 13.
					if (((mStage-1)*(pColumns*pRows)+j) < GameManager.getInstance().maxLevel)
					{	
						onHideLayer();
						SceneManager.getInstance().loadGameScene(((mStage-1)*(pColumns*pRows)+j)+1);
					}
				}
			};
			
			// Starts blank. The 10 is the character capacity, room for any level number set later.
			txtTiles[i] = new Text(0,0,ResourcesManager.mainFont,"          ", 10, ResourcesManager.getVBOM());
			txtTiles[i].setPosition(btnTiles[i].getWidth()/2, btnTiles[i].getHeight()/2);
			btnTiles[i].attachChild(txtTiles[i]);
			// Only unlocked levels get tile index 1 and a number; locked tiles keep the default
			// tile and blank text.
			if ((mStage-1)*(pColumns*pRows) + i < GameManager.getInstance().maxLevel)
			{		
				btnTiles[i].setCurrentTileIndex(1);
				txtTiles[i].setText(""+((mStage-1)*(pColumns*pRows) + i +1));
			}

			if(i == 0)
			{
				// Tile 0 is the top-left corner, placed so the grid is centred on (400, 240). The
				// paddings are halved with integer division, so 25 becomes 12 and 10 becomes 5.
				btnTiles[0].setPosition(400 - (pColumns - 1) * (btnTiles[i].getWidth() / 2 + horPadding / 2), 240 + (pRows - 1) * (btnTiles[i].getHeight() / 2 + verPadding / 2));
			} else if(i < (pColumns * pRows))
			{
				
				// Other tiles step right by width + 25 per column and down by height + 10 per row.
				// i % pColumns is the column and, with three rows and three columns, i / pRows is
				// the row, so i = 5 sits at column 2, row 1.
				btnTiles[i].setPosition(btnTiles[0].getX() + (btnTiles[i].getWidth() + horPadding) * (i % pColumns), btnTiles[0].getY() - (btnTiles[i].getHeight() + verPadding) * (i / pRows));
			}

			registerTouchArea(btnTiles[i]);
			layerBG.attachChild(btnTiles[i]);

		}
	}

	public void nextStage()
	{
		mStage = mStage + 1;
		titleText.setText("Stage " + mStage);
		// On the last stage the next arrow is detached and its touch area unregistered, so it can
		// be neither seen nor tapped.
		if(mStage == Math.ceil(NUMBER_OF_LEVELS / (NUMBER_OF_COLUMNS * NUMBER_OF_ROWS)))
		{			
			layerBG.detachChild(btnNext);
			unregisterTouchArea(btnNext);
		}
		else
		{
			Log.e("NextStage", "false");
		}
		if(mStage > 1)
		{
			btnBack.setVisible(true);		
			if(btnBack.hasParent() == false)
			{
				layerBG.attachChild(btnBack);
				registerTouchArea(btnBack);
			}
		}
		
		// Three cases per tile: unlocked levels show their number, existing locked levels show a
		// blank locked tile, and slots past level 18 are hidden.
		for (int i = 0; i < btnTiles.length; i++)
		{
			if (((mStage-1) * 9 + i) < GameManager.getInstance().maxLevel)
			{
				btnTiles[i].setCurrentTileIndex(1);
				txtTiles[i].setText(""+((mStage-1) * 9 + i + 1));
			}
			else if (((mStage-1) * 9 + i) < NUMBER_OF_LEVELS)
			{
				btnTiles[i].setCurrentTileIndex(0);
				txtTiles[i].setText("");
			}
			else
			{
				btnTiles[i].setVisible(false);
			}
		}
	}

	public void backStage()
	{
		mStage = mStage - 1;
		titleText.setText("Stage " + mStage);
		// Back on the first stage, so the back arrow is removed.
		if(mStage == 1)
		{
			layerBG.detachChild(btnBack);
			unregisterTouchArea(btnBack);
		}
		// Any stage before the last re-adds the next arrow if it was detached.
		if(mStage < Math.ceil(NUMBER_OF_LEVELS / (NUMBER_OF_COLUMNS * NUMBER_OF_ROWS)))
		{
			if(btnNext.hasParent() == false)
			{
				layerBG.attachChild(btnNext);
				registerTouchArea(btnNext);
			}
		}
		for (int i = 0; i < btnTiles.length; i++)
		{
			if (((mStage-1) * 9 + i) < GameManager.getInstance().maxLevel)
			{
				// Tiles are made visible again here, undoing any hiding done on a later stage.
				btnTiles[i].setVisible(true);
				btnTiles[i].setCurrentTileIndex(1);
				txtTiles[i].setText(""+((mStage-1) * 9 + i + 1));
			}
			else if (((mStage-1) * 9 + i) < NUMBER_OF_LEVELS)
			{
				btnTiles[i].setVisible(true);
				btnTiles[i].setCurrentTileIndex(0);
				txtTiles[i].setText("");
			}
		}
	}

	
	/**
	 * Resets to stage 1 each time the layer is shown. It hides the back arrow, reattaches the next
	 * arrow if an earlier visit removed it, and relabels the tiles of unlocked levels 1 to 9.
	 */
	private void backToStartingState()
	{
		mStage = 1;
		btnBack.setVisible(false);
		Log.e("BackToStartingState", "" + GameManager.getInstance().maxLevel);
		
		if(btnNext.hasParent() == false)
		{
			layerBG.attachChild(btnNext);
			btnNext.setVisible(true);
			registerTouchArea(btnNext);
		}
		titleText.setText(TITLE_TEXT);
		for (int i = 0; i < btnTiles.length; i++)
		{
			if (i < GameManager.getInstance().maxLevel)
			{
				btnTiles[i].setCurrentTileIndex(1);
				btnTiles[i].setVisible(true);
				txtTiles[i].setText(""+(i+1));
			}
		}
	}
	
	@Override
	public void onLoadLayer()
	{
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public void onUnloadLayer() 
	{
		
	}

	@Override
	public void onHideLayer() 
	{		
		// Starts the slide-out and at once switches SceneManager to the menu child scene. The
		// layer itself is hidden by the slide-out handler once the panel is off-screen.
		ResourcesManager.getEngine().registerUpdateHandler(mSlideOutUpdateHandler);
		SceneManager.getInstance().setMenuChildScene();
	}

	@Override
	public void onShowLayer() 
	{
		backToStartingState();
		ResourcesManager.getEngine().registerUpdateHandler(mSlideInUpdateHandler);
	}
}
