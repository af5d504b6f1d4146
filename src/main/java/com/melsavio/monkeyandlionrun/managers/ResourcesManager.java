/*
 * Holds, as one instance, the engine, activity, camera and vertex buffer manager passed to setup,
 * plus the texture regions, the main font and the SharedPreferences the game uses. setup must run
 * first, since the loaders read these fields. loadAllResources opens the preferences and pushes
 * saved volumes, mute flags, best scores and max level into SFXManager and GameManager, then
 * builds the font and textures. Each texture field is loaded only while null, so a second call
 * leaves existing regions alone. Textures are loaded one image per atlas, sized to the image,
 * through getLimitableTR and getLimitableTTR.
 */
package com.melsavio.monkeyandlionrun.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.melsavio.monkeyandlionrun.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

//----------------------------------------------------------------------------------------------
//Loads, hold and unloads all game resources (graphics, fonts and sounds)
//----------------------------------------------------------------------------------------------
public class ResourcesManager {

	/**
	 * Name of the private preferences file opened in loadData; the key constants below are read
	 * from it.
	 */
	public static final String SHARED_PREFS_MAIN = "GameSettings";

	//SharedPrefs Names
	public static final String SOUNDS_VOLUME_PREFS = "Sound";
	public static final String MUSICS_VOLUME_PREFS = "Music";
	public static final String SOUNDS_MUTED = "Sound_Muted";
	public static final String MUSIC_MUTED = "Music_Muted";

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	// Fields
	private Engine engine;
	private SharedPreferences pref;
	private GameActivity activity;
	private BoundCamera camera;
	private VertexBufferObjectManager vbom;
	public static Font mainFont;

	// Splash resources
	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion region_splash;

	// Mainmenu graphic resources
	public ITextureRegion region_menu_background;

	public ITextureRegion region_btnFacebook;
	public ITiledTextureRegion region_menu_buttons;
	public ITiledTextureRegion region_menu_btnPlay;
	public ITiledTextureRegion region_menu_btnSound;
	//---------------- textures in levels-------------------
	// background
	public ITextureRegion region_game_background1;
	public ITextureRegion region_game_background2;
	public ITextureRegion region_game_background3;

	public ITextureRegion region_game_pausingLayer;
	public ITextureRegion region_game_btnPause;
	public ITiledTextureRegion region_game_coins;
	public ITiledTextureRegion region_game_lion;
	public ITiledTextureRegion region_game_monkey;
	public ITiledTextureRegion region_level_tile;
	public ITextureRegion region_level_layer;
	public ITextureRegion region_level_completed_layer;
	public ITextureRegion region_btnBackNext;
	public ITiledTextureRegion region_btnMenuNext;
	//---------------------------------------------------

	// Shared resources
	public ITiledTextureRegion region_dialog_buttons; // two frames

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Fills the singleton's context fields; the static getters below return null until this has
	 * been called.
	 */
	public static void setup(GameActivity pActivity, Engine pEngine, BoundCamera camera, VertexBufferObjectManager vbom)
	{
		getInstance().activity = pActivity;
		getInstance().engine = pEngine;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}	

	public static Engine getEngine() {
		return getInstance().engine;
	}

	public static GameActivity getActivity() {
		return getInstance().activity;
	}

	public static BoundCamera getCamera() {
		return getInstance().camera;
	}

	public static VertexBufferObjectManager getVBOM() {
		return getInstance().vbom;
	}

	/**
	 * Null until loadAllResources has run loadData.
	 */
	public SharedPreferences getSharedPreference(){
		return pref;
	}
	// --------------------------------------------------------------------------------------
	// A Splash graphic to be shown when the game just loads
	// --------------------------------------------------------------------------------------
	public void loadSplashTextures() {
		// Sets the factory's shared base path, which createFromAsset reads. Each texture group
		// sets it again before loading its own files.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");  // the path to the game asset
		// The 367 by 225 atlas holds only splash.png, placed at its top-left corner.
		splashTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 367, 225, TextureOptions.BILINEAR);                   
		region_splash = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashTextures() {
		// Must follow loadSplashTextures, since it unloads the atlas created there. Nulling the
		// fields drops the references to the splash atlas and region.
		splashTextureAtlas.unload();
		splashTextureAtlas = null;
		region_splash = null;
	}

	// --------------------------------------------------------------------------------------
	// load all resources, typically best done from a Loading Scene 
	// --------------------------------------------------------------------------------------
	public void loadAllResources() {

		// loadData must run first: it opens pref, which GameManager's initMaxScore and
		// initMaxLevel read back through getSharedPreference. The final SFXManager.getInstance()
		// returns the instance loadData already configured.
		loadData();
		loadFonts();
		loadSharedTextures();
		loadMenuTextures();
		loadGameTextures();
		SFXManager.getInstance();
	}	

	private void loadData(){		
		pref = getInstance().activity.getSharedPreferences(SHARED_PREFS_MAIN, Context.MODE_PRIVATE);//create the shared pref
		// Volumes default to 1.0 and mute flags to false when nothing is stored yet.
		SFXManager.getInstance().setCurrentSoundVolume(pref.getFloat(SOUNDS_VOLUME_PREFS, 1.0f));
		SFXManager.getInstance().setCurrentMusicVolume(pref.getFloat(MUSICS_VOLUME_PREFS, 1.0f));
		SFXManager.getInstance().setSoundsMuted(pref.getBoolean(SOUNDS_MUTED, false), false);
		SFXManager.getInstance().setMusicMuted(pref.getBoolean(MUSIC_MUTED, false),false);
		GameManager.getInstance().initMaxScore();
		GameManager.getInstance().initMaxLevel();
	}

	private void loadFonts() {
		// mainFont is static, so it is built and loaded once and then reused by later calls.
		if(mainFont == null){
			Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/utmcookies.ttf");
			// Size 48 with antialiasing; getFont works out the atlas size from the measured text.
			ResourcesManager.mainFont = getFont(typeface, 48, true);
			ResourcesManager.mainFont.load();
		}
	}

	private void loadSharedTextures() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");  // the path to the game asset

		// add some shared game textures if any
		if (region_dialog_buttons == null) {
			// One column and two rows, so frame 0 is the top half of the image and frame 1 the
			// bottom half.
			region_dialog_buttons = getLimitableTTR("dialog_buttons.png", 1, 2, TextureOptions.DEFAULT);
		}


	}

	private void loadMenuTextures() {
		// The base path must be set before the getLimitable helpers run, because they prepend
		// getAssetBasePath() to each file name.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		if (region_menu_background == null) { region_menu_background = getLimitableTR("background.png", TextureOptions.DEFAULT);}
		if (region_btnFacebook == null) { region_btnFacebook = getLimitableTR("btn_facebook.png", TextureOptions.DEFAULT);}
		if (region_menu_buttons == null) { region_menu_buttons = getLimitableTTR("buttons.png", 2, 1, TextureOptions.DEFAULT);}
		if (region_menu_btnSound == null) { region_menu_btnSound = getLimitableTTR("btn_sound.png", 2, 1, TextureOptions.BILINEAR);}
	}

	private void loadGameTextures() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		if (region_game_background1 == null) { region_game_background1 = getLimitableTR("background1.png", TextureOptions.DEFAULT);}
		if (region_game_background2 == null) { region_game_background2 = getLimitableTR("background2.png", TextureOptions.DEFAULT);}
		if (region_game_background3 == null) { region_game_background3 = getLimitableTR("background3.png", TextureOptions.DEFAULT);}
		if (region_game_btnPause == null) { region_game_btnPause = getLimitableTR("btn_pause.png", TextureOptions.DEFAULT);}
		if (region_game_pausingLayer == null) { region_game_pausingLayer = getLimitableTR("pausing_layer.png", TextureOptions.DEFAULT);}
		if (region_level_completed_layer == null) { region_level_completed_layer = getLimitableTR("level_completed.png", TextureOptions.DEFAULT);}
		if (region_level_layer == null) { region_level_layer = getLimitableTR("background_level_layer.png", TextureOptions.DEFAULT);}
		if (region_level_tile == null) { region_level_tile = getLimitableTTR("level_tile.png", 2, 1, TextureOptions.DEFAULT);}
		if (region_game_coins == null) { region_game_coins = getLimitableTTR("coins.png", 2, 1, TextureOptions.DEFAULT);}
		if (region_btnBackNext == null) { region_btnBackNext = getLimitableTR("btn_back_next.png", TextureOptions.DEFAULT);}
		if (region_btnMenuNext == null) { region_btnMenuNext = getLimitableTTR("btn_menu_next.png", 2, 1, TextureOptions.DEFAULT);}
		// The lion sheet is split into five equal columns and the monkey sheet into four, one row
		// each.
		if (region_game_lion == null) { region_game_lion = getLimitableTTR("player_lion.png", 5, 1, TextureOptions.DEFAULT);}
		if (region_game_monkey == null) { region_game_monkey = getLimitableTTR("player_monkey.png", 4, 1, TextureOptions.DEFAULT);}
		if (region_menu_btnPlay == null) { region_menu_btnPlay = getLimitableTTR("play_buttons.png", 2, 1, TextureOptions.DEFAULT);}
	}




	//-------------------------------------------------------------------------------------------------------------------------------------
	// fonts
	//-------------------------------------------------------------------------------------------------------------------------------------
	private static String DEFAULT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890~`!@#$%^&*()-_=+[] {};:'\",<.>?/\\";
	/**
	 * Adds 4% to each atlas dimension beyond the measured text size.
	 */
	private static float FONT_TEXTURE_PADDING_RATIO = 1.04f;

	/**
	 * Scratch state for getFont: each call overwrites mPaint, mTextBounds and the size fields, so
	 * only the latest values are kept.
	 */
	private Paint mPaint;
	private Rect mTextBounds = new Rect();
	private int FontTextureRows;
	private float FontTextureWidth = 0, FontTextureHeight = 0;

	public Font getFont(Typeface pTypeface, float pSize, boolean pAntiAlias) { 
		// Sizes the atlas for the default character set, which is measured as a single string.
		return getFont(pTypeface, pSize, pAntiAlias, DEFAULT_CHARS);
	}

	public Font getFont(Typeface pTypeface, float pSize, boolean pAntiAlias, String pCharsToUse) {
		// estimate the bounds on needed texture
		updateTextBounds(pTypeface, pSize, pAntiAlias, pCharsToUse);
		// Measures every requested character laid out on one line, then folds that line into
		// roughly square rows.
		FontTextureWidth = mTextBounds.width() - mTextBounds.left;
		FontTextureHeight = mTextBounds.height() - mTextBounds.top;
		// Example: bounds of 2000 by 50 give sqrt(40), about 6.3, so 6 rows. The width becomes
		// 2000 / 6 * 1.04, about 346, and the height 50 * 6 * 1.04 = 312.
		FontTextureRows = (int) Math.round( Math.sqrt(FontTextureWidth / FontTextureHeight) );
		FontTextureWidth  =  (FontTextureWidth / FontTextureRows) * FONT_TEXTURE_PADDING_RATIO;
		FontTextureHeight = FontTextureHeight * FontTextureRows * FONT_TEXTURE_PADDING_RATIO;

		// The float sizes are truncated to int here, and callers still call load() on the result,
		// as loadFonts does.
		return new Font(engine.getFontManager(), new BitmapTextureAtlas(engine.getTextureManager(), (int)(FontTextureWidth), (int)(FontTextureHeight), BitmapTextureFormat.RGBA_8888, TextureOptions.DEFAULT), 
				pTypeface, pSize, pAntiAlias, Color.WHITE_ARGB_PACKED_INT);
	}

	private void updateTextBounds(Typeface pTypeface, float pSize, boolean pAntiAlias, String pCharacterAsString) {
		mPaint = new Paint();
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		// Writes the bounding box of the whole string into mTextBounds, which getFont reads right
		// after.
		mPaint.getTextBounds(pCharacterAsString, 0, pCharacterAsString.length(), mTextBounds);
	}
	//------------------------------------------------------------------------
	// Textures
	//------------------------------------------------------------------------
	private TextureRegion getLimitableTR(String pTextureRegionPath, TextureOptions pTextureOptions) {
		// The atlas takes the image's own width and height, so one image fills one texture with no
		// packing, and the region covers the whole atlas.
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = AssetBitmapTextureAtlasSource.create(activity.getAssets(), BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + pTextureRegionPath);
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), bitmapTextureAtlasSource.getTextureWidth(), bitmapTextureAtlasSource.getTextureHeight(), pTextureOptions);
		TextureRegion textureRegion = new TextureRegion(bitmapTextureAtlas, 0, 0, bitmapTextureAtlasSource.getTextureWidth(), bitmapTextureAtlasSource.getTextureHeight(), false);
		bitmapTextureAtlas.addTextureAtlasSource(bitmapTextureAtlasSource, 0, 0);
		// The source is added before load() so the bitmap is uploaded with the atlas.
		bitmapTextureAtlas.load();
		return textureRegion;
	}

	private TiledTextureRegion getLimitableTTR(String pTiledTextureRegionPath, int pColumns, int pRows ,TextureOptions pTextureOptions) {
		final IBitmapTextureAtlasSource bitmapTextureAtlasSource = AssetBitmapTextureAtlasSource.create(activity.getAssets(), BitmapTextureAtlasTextureRegionFactory.getAssetBasePath() + pTiledTextureRegionPath);
		final BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), bitmapTextureAtlasSource.getTextureWidth(), bitmapTextureAtlasSource.getTextureHeight(), pTextureOptions);
		final ITextureRegion[] textureRegions = new ITextureRegion[pColumns * pRows];
		// Integer division drops any remainder. A 250-pixel-wide image split into 2 columns gives
		// 125-pixel tiles, while a 251-pixel image leaves its last pixel column unused.
		final int tileWidth = bitmapTextureAtlas.getWidth() / pColumns;
		final int tileHeight = bitmapTextureAtlas.getHeight() / pRows;

		for(int tileColumn = 0; tileColumn < pColumns; tileColumn++)        {
			for(int tileRow = 0; tileRow < pRows; tileRow++)            {
				// Tiles are numbered row by row. With 5 columns, column 3 of row 0 is index 3 at x
				// = 3 * tileWidth; in a one-column, two-row sheet, row 1 is index 1 at y =
				// tileHeight.
				final int tileIndex = tileRow * pColumns + tileColumn;
				final int x = tileColumn * tileWidth;
				final int y = tileRow * tileHeight;

				textureRegions[tileIndex] = new TextureRegion(bitmapTextureAtlas, x, y, tileWidth, tileHeight, false);
			}
		}

		// The regions already point at the atlas, so adding the source afterwards still fills them
		// once load() uploads it.
		TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(bitmapTextureAtlas, false, textureRegions);
		bitmapTextureAtlas.addTextureAtlasSource(bitmapTextureAtlasSource, 0, 0);
		bitmapTextureAtlas.load();
		return tiledTextureRegion;
	}
}
