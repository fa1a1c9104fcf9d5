/*
 * Holds every bitmap the game draws and the static helpers that place, scale and number-draw them
 * on screen. Each showX method loads one screen's images through loadBitmap, builds that screen's
 * view on the shared GameView, and sets state; the matching releaseX method recycles or drops
 * those images afterwards. Several lists are created once in the constructor and only appended to
 * by showPlay, so a releasePlayImages call must come between two showPlay calls. Coordinates are
 * given for an 800 by 480 design screen and scaled to GameUtil's screen size, and most sizes are a
 * fraction of the real screen width.
 */
package com.brivarix.Config;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brivarix.Enum.GameState;
import com.brivarix.R;
import com.brivarix.Object.GamePlay;
import com.brivarix.Tools.Musics;
import com.brivarix.Tools.ReadScript;
import com.brivarix.View.BuyGold;
import com.brivarix.View.Data;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameMain;
import com.brivarix.View.GameSelect;
import com.brivarix.View.GameStage;
import com.brivarix.View.GameView;
import com.brivarix.View.HelpView;
import com.brivarix.data.DecodeUntil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Owns the bitmaps and the current screen state for one GameView; the show and release methods
 * switch screens by loading new assets and dropping the old ones.
 */
public class GameConfig {
	/**
	 * Current screen, set by the last showX method that ran.
	 */
	public GameState state;

	public Context context;
	public GameView gameView;

	public Bitmap mainBackground;
	public ArrayList<Bitmap> mainImages;

	public Bitmap backButton, goldNum, lockIcon, exitButton, setupButton,
			gameUiButton;
	public ArrayList<Bitmap> numberImages;
	public ArrayList<Bitmap> soundIcons;
	public Bitmap diamondIcon, selectImage, accountIcon,
			failureImage, victoryImage;

	public Bitmap panelBg, stageLock, gameSelectBg, selectButton;
	public ArrayList<Bitmap> selectBgs;

	public ArrayList<Bitmap> gunImages;
	public Bitmap suspendButton, changeButton, slashImage, injuredImage;
	public ArrayList<Bitmap> heroImages, minerImages,
			cursorImages, trenchImages, brackImages, dialogImages;
	public ArrayList<Bitmap> plaGunImages, boomFrames1, hellfireImages, blessingImages;
	public ArrayList<Bitmap> extraBooms, boomFrames2, heroBullets;
	public ArrayList<Bitmap> heroIcons, skillIcons;
	public ArrayList<Bitmap> skillImages, levelImages, selectItems;
	public ArrayList<Bitmap> bullets, gameUiImages;
	public Bitmap timeSkillImage;

	public ArrayList<Bitmap> monster1Frames, monster2Frames, monster3Frames,
			monster4Frames, monster5Frames, monster6Frames, monster7Frames,
			monster8Frames;
	private ArrayList<Bitmap> tempList;
	public ArrayList<Bitmap> monsterIcons;
	public ArrayList<Bitmap> helpImages;

	public Bitmap startMenu;
	public Bitmap upgradeButton, buyButton;
	public ArrayList<Bitmap> equipImages, equipItems, equipSkills;
	public ArrayList<Bitmap> equipBgs, extraSkills, gunIcons, equipDialogImages;
	public ArrayList<Bitmap> revealImages;
	
	public ArrayList<Bitmap> buyGoldImages, buyGoldItems, buyGoldBgs;
	
	public ReadScript scriptReader;
	public boolean loaded;
	/**
	 * stageIndex is copied into GameStage.defeatCount each time showStage runs.
	 */
	public int stageIndex,
			pendingIndex;

	/**
	 * Height after scaling the bitmap to be screenWidth/dpi pixels wide with its aspect ratio
	 * kept; e.g. screen 800, dpi 10, bitmap 40x20 gives scale 2 and height 40.
	 */
	public static float scaledHeight(Bitmap bitmap, float dpi) {
		float scale = GameUtil.screenWidth / dpi / bitmap.getWidth();
		return bitmap.getHeight() * scale;
	}

	/**
	 * Fraction of the screen width used as a drawing size: screenWidth 800 with dpi 10 gives 80
	 * pixels.
	 */
	public static float getWidthRatio( float dpi) {
		return GameUtil.screenWidth / dpi;
	}

	/**
	 * Same as getWidthRatio but on the screen height, so the result is screenHeight/dpi pixels.
	 */
	public static float getHeightRatio( float dpi) {
		return GameUtil.screenHeight / dpi;
	}

	/**
	 * The bitmap argument is not read; the result equals getWidthRatio(dpi), and likewise for the
	 * height overload below.
	 */
	public static float getWidthRatio(Bitmap bitmap, float dpi) {
		return getWidthRatio(dpi);
	}

	public static float getHeightRatio(Bitmap bitmap, float dpi) {
		return getHeightRatio(dpi);
	}

	/**
	 * These wrappers only forward, so all of them give the same number as the method they call.
	 */
	public static float scaledWidth(float dpi) {
		return getWidthRatio(dpi);
	}

	public static float scaledHeight(float dpi) {
		return getHeightRatio(dpi);
	}

	public static float scaledHeightOf(Bitmap bitmap, float dpi) {
		return scaledHeight(bitmap, dpi);
	}

	public static float scaledBitmapHeight(Bitmap bitmap, float dpi) {
		return scaledHeight(bitmap, dpi);
	}

	/**
	 * context is set before any loader runs because loadBitmap reads assets through it.
	 */
	public GameConfig(Context ctx, GameView gameView) {
		this.context = ctx;
		this.gameView = gameView;
		scriptReader = new ReadScript(this);
		
		stageIndex = 0;
		// These lists are made only here and are appended to by showPlay and loadAccountImages, so
		// they keep growing unless releasePlayImages clears them between games.
		monster1Frames = new ArrayList();
		monster2Frames = new ArrayList();
		monster3Frames = new ArrayList();
		monster4Frames = new ArrayList();
		monster5Frames = new ArrayList();
		monster6Frames = new ArrayList();
		monster7Frames = new ArrayList();
		monster8Frames = new ArrayList();
		tempList = new ArrayList();
		boomFrames1 = new ArrayList();
		extraBooms = new ArrayList();
		boomFrames2 = new ArrayList();
		accountItems = new ArrayList();
		bullets = new ArrayList();
		heroBullets = new ArrayList();
		heroImages = new ArrayList();
		gameUiImages = new ArrayList();
		// Common buttons, the number strips, the first monster row and the sound icons are loaded
		// once at construction, before any screen is shown.
		loadCommonImages();
		loadInitialImages();
		loadSoundImages();
	}

	/**
	 * Stretches the bitmap to the full screen, width and height scaled separately, so aspect ratio
	 * is not kept.
	 */
	public static Matrix createFullScreenMatrix(Bitmap bitmap) {
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();

		float screenWidth = GameUtil.screenWidth;
		float screenHeight = GameUtil.screenHeight;

		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.setScale(screenWidth / bitmapWidth, screenHeight / bitmapHeight);
		matrix.postTranslate(0, 0);

		return matrix;
	}

	/**
	 * Scales the bitmap to 1/30 of the screen width, then turns it 180 degrees about the origin;
	 * after the turn the image lies up and to the left of the origin, so (dx, dy) ends up as its
	 * bottom-right corner.
	 */
	public static Matrix createRotatedMatrix(Bitmap bitmap, float dx, float dy) {
		float deviceWidth = GameUtil.screenWidth;
		float bitmapWidth = bitmap.getWidth();

		float scaleWidth = deviceWidth / 30f / bitmapWidth;
		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.postScale(scaleWidth, scaleWidth);
		matrix.postRotate(180);
		matrix.postTranslate(dx, dy);

		return matrix;
	}

	/**
	 * Scales uniformly so the bitmap is screenWidth/dpi pixels wide and puts its top-left corner
	 * at (dx, dy), which are screen pixels, not design units.
	 */
	public static Matrix createScaledMatrix(Bitmap bitmap, float dx, float dy,
			float dpi) {
		float bitmapWidth = bitmap.getWidth();

		float scaleWidth = GameUtil.screenWidth / dpi / bitmapWidth;

		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.setScale(scaleWidth, scaleWidth);
		matrix.postTranslate(dx, dy);

		return matrix;
	}

	/**
	 * Forwards to createScaledMatrix with the same arguments.
	 */
	public static Matrix placeMatrix(Bitmap bitmap, float dx, float dy, float dpi) {
		return createScaledMatrix(bitmap, dx, dy, dpi);
	}

	/**
	 * Uniform scale like createScaledMatrix but with x negated, which mirrors the image left to
	 * right so it spans from dx leftwards; dx is its right edge.
	 */
	public static Matrix createMirroredMatrix(Bitmap bitmap, float dx, float dy, float dpi){
		float bitmapWidth = bitmap.getWidth();

		float screenWidth = GameUtil.screenWidth;
		float scaleWidth = screenWidth / dpi/ bitmapWidth;
		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.setScale(-scaleWidth, scaleWidth);
		matrix.postTranslate(dx, dy);
		return matrix;
	}

	/**
	 * Width becomes screenWidth/dpix and height screenHeight/dpiy, scaled separately; the negative
	 * x scale mirrors it so dx is the right edge.
	 */
	public static Matrix createMirroredStretchMatrix(Bitmap bitmap, float dx, float dy, float dpix, float dpiy) {
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();

		float screenWidth = GameUtil.screenWidth;
		float screenHeight = GameUtil.screenHeight;

		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.setScale(-(screenWidth / dpix / bitmapWidth), screenHeight / dpiy / bitmapHeight);
		matrix.postTranslate(dx, dy);

		return matrix;
	}

	public static Matrix mirroredStretchMatrix(Bitmap bitmap, float dx, float dy, float dpix, float dpiy) {
		return createMirroredStretchMatrix(bitmap, dx, dy, dpix, dpiy);
	}

	/**
	 * Forwards to createStretchMatrix; the mirrored wrapper above forwards in the same way.
	 */
	public static Matrix stretchMatrix(Bitmap bitmap, float dx, float dy, float dpix, float dpiy) {
		return createStretchMatrix(bitmap, dx, dy, dpix, dpiy);
	}

	/**
	 * Non-mirrored version of the stretch: width screenWidth/dpix, height screenHeight/dpiy,
	 * top-left at (dx, dy).
	 */
	public static Matrix createStretchMatrix(Bitmap bitmap, float dx, float dy, float dpix, float dpiy) {
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();

		float screenWidth = GameUtil.screenWidth;
		float screenHeight = GameUtil.screenHeight;

		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.setScale(screenWidth / dpix / bitmapWidth, screenHeight / dpiy / bitmapHeight);
		matrix.postTranslate(dx, dy);

		return matrix;
	}

	/**
	 * Fixed size of 1/13 of the screen width; the turn is about (px, py) in the already scaled
	 * image space, then the whole result is moved by (dx, dy).
	 */
	public static Matrix createRotatedScaleMatrix(Bitmap bitmap, float dx, float dy, float degrees, float px, float py) {
		float deviceWidth = GameUtil.screenWidth;
		float bitmapWidth = bitmap.getWidth();
		float dpi = 13f;

		float scaleWidth = deviceWidth / dpi / bitmapWidth;
		Matrix matrix = new Matrix();
		matrix.setTranslate(0, 0);
		matrix.postScale(scaleWidth, scaleWidth);
		// Rotating after scaling means px and py must be given in scaled pixels, not in the
		// bitmap's own pixels.
		matrix.postRotate(degrees, px, py);
		matrix.postTranslate(dx, dy);

		return matrix;
	}

	/**
	 * Maps an x from the 800-wide design screen to real pixels; on a 1280-wide screen, 400 becomes
	 * 640.
	 */
	public static Float toScaledX(float x) {
		return GameUtil.screenWidth / 800f * x;
	}

	/**
	 * Maps a y from the 480-high design screen to real pixels; on a 720-high screen, 240 becomes
	 * 360.
	 */
	public static Float toScaledY(float y) {
		return GameUtil.screenHeight / 480f * y;
	}

	/**
	 * These two only forward to toScaledX and toScaledY.
	 */
	public static Float scaleX(float x) {
		return toScaledX(x);
	}

	public static Float scaleY(float y) {
		return toScaledY(y);
	}

	/**
	 * Draws up to six digits right-aligned on dx, each place 15 design units left of the next,
	 * using cells of 1/50 of the screen width (dpi 5, ten digits per strip).
	 */
	public static void drawScore(Bitmap number, Canvas canvas, Paint paint,
			float dx, float dy, float score) {
		// Caps the value so at most six places are drawn.
		if (score >= 999999)
			score = 999999;
		// Each place is drawn only when the value reaches it, so leading zeros are skipped; 1234
		// draws 1 at dx-45, 2 at dx-30, 3 at dx-15 and 4 at dx.
		if (score / 100000 >= 1) {
			drawDigit(number, canvas, paint, dx - 75,
					dy, 5, (int) (score / 100000) % 10);
		}
		if (score / 10000 >= 1) {
			drawDigit(number, canvas, paint, dx - 60,
					dy, 5, (int) (score / 10000) % 10);
		}
		if (score / 1000 >= 1) {
			drawDigit(number, canvas, paint, dx - 45,
					dy, 5, (int) (score / 1000) % 10);
		}
		if (score / 100 >= 1) {
			drawDigit(number, canvas, paint, dx - 30,
					dy, 5, (int) (score / 100) % 10);
		}
		if (score / 10 >= 1) {
			drawDigit(number, canvas, paint, dx - 15, dy,
					5, (int) (score / 10) % 10);
		}
		// The units digit is always drawn, so zero shows as a single 0.
		drawDigit(number, canvas, paint, dx, dy, 5, (int) score % 10);
	}

	/**
	 * Left-aligned variant with a caller-chosen size; digits step k = 75/dpi design units apart
	 * and the first digit always lands at dx + 2k.
	 */
	public static void drawScoreSpaced(Bitmap number, Canvas canvas,
			Paint paint, float dx, float dy, float dpi, float score) {
		// Besides capping the local value, this writes the cap back into the shared
		// GameView.score.
		if (score >= 999999) {
			score = 999999;
			GameView.score = 999999;
		}
		// The text of a float carries a trailing ".0", so 1234 gives "1234.0" of length 6 and the
		// thousands digit goes at (6-4)k = 2k; for 12, "12.0" puts the tens at (4-2)k = 2k as
		// well.
		String stringScore = String.valueOf(score);
		// With dpi 10, k is 7.5 design units between digits.
		float k = 75f / dpi;
		if (score / 100000 >= 1) {
			drawDigit(number, canvas, paint, dx + (stringScore.length() - 6) * k,
					dy, dpi, (int) (score / 100000) % 10);
		}
		if (score / 10000 >= 1) {
			drawDigit(number, canvas, paint, dx + (stringScore.length() - 5) * k,
					dy, dpi, (int) (score / 10000) % 10);
		}
		if (score / 1000 >= 1) {
			drawDigit(number, canvas, paint, dx + (stringScore.length() - 4) * k,
					dy, dpi, (int) (score / 1000) % 10);
		}
		if (score / 100 >= 1) {
			drawDigit(number, canvas, paint, dx + (stringScore.length() - 3) * k,
					dy, dpi, (int) (score / 100) % 10);
		}
		if (score / 10 >= 1) {
			drawDigit(number, canvas, paint, dx + (stringScore.length() - 2) * k,
					dy, dpi, (int) (score / 10) % 10);
		}
		// Units digit is always drawn, one step right of the tens.
		drawDigit(number, canvas, paint, dx + (stringScore.length() - 1) * k, dy, dpi,
				(int) score % 10);
	}

	/**
	 * Forwards to drawScoreSpaced; drawSpacedNumber below does the same.
	 */
	public static void drawScaledNumber(Bitmap number, Canvas canvas, Paint paint, float dx, float dy, float dpi,
			float score) {
		drawScoreSpaced(number, canvas, paint, dx, dy, dpi, score);
	}

	public static void drawSpacedNumber(Bitmap number, Canvas canvas, Paint paint, float dx, float dy, float dpi,
			float score) {
		drawScoreSpaced(number, canvas, paint, dx, dy, dpi, score);
	}

	/**
	 * value is one digit from 0 to 9 for non-negative scores, so the loop body runs once; the
	 * strip holds ten equal cells, digit 0 leftmost.
	 */
	private static void drawDigit(Bitmap number, Canvas canvas, Paint paint,
			float dx, float dy, float dpi, int value) {
		String stringValue = String.valueOf(value);
		// save and restore keep the clip from leaking into later drawing on the same canvas.
		for (int i = 0; i < stringValue.length(); i++) {
			canvas.save();
			// Clip to one digit cell of the strip and shift the strip so the wanted digit shows
			canvas.clipRect(GameConfig.toScaledX(dx), GameConfig.toScaledY(dy),
					GameUtil.screenWidth / dpi / 10 + GameConfig.toScaledX(dx),
					scaledHeight(number, dpi) + GameConfig.toScaledY(dy));
			canvas.drawBitmap(number, createScaledMatrix(number,
					GameConfig.toScaledX(dx) - value * (GameUtil.screenWidth / dpi / 10),
					GameConfig.toScaledY(dy), dpi), paint);
			canvas.restore();
		}
	}

	/**
	 * Copies the bitmap at its own size into a new dx by dy bitmap with saturation 0, giving a
	 * gray version; RGB_565 has no alpha channel, so transparent pixels do not keep their
	 * transparency.
	 */
	public static Bitmap createGrayBitmap(Bitmap bp, float dx, float dy) {
		Bitmap bitmap = Bitmap.createBitmap((int) dx, (int) dy,
				Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bitmap);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(bp, 0, 0, paint);
		return bitmap;
	}

	/**
	 * Skips null and already recycled bitmaps so the release methods can call it on fields that
	 * were never loaded or were released before.
	 */
	private static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			System.gc();
		}
	}


	/**
	 * Reads an asset file whole, passes its bytes through DecodeUntil.xorBytes with a fixed key
	 * string, then decodes them as an image; returns null if the asset cannot be opened or read.
	 */
	private Bitmap loadBitmap(String fileName) {
		AssetManager am = context.getAssets();
		Bitmap bitmap = null;
		try {
			InputStream in = am.open(fileName);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);

			buffer = DecodeUntil.xorBytes(buffer, "(#)!@&$^*%");

			BitmapFactory.Options bfopts = new BitmapFactory.Options();
			// Downsample images on screens narrower than the 800px design width
			if (800.0F / GameUtil.screenWidth >= 0.0F && 800.0F / GameUtil.screenWidth <= 1.5F) {
				// The ratio is 800 over the screen width, so 800 or wider gives 1 (full size) and
				// 480 gives about 1.67, which falls in the next band and halves the image.
				bfopts.inSampleSize = 1;
			}
			// Bands: ratio up to 2.5 uses 2, up to 3.5 uses 3, above that 4; e.g. a 240-wide
			// screen gives 3.33 and samples every third pixel.
			if (800.0F / GameUtil.screenWidth > 1.5F && 800.0F / GameUtil.screenWidth <= 2.5) {
				bfopts.inSampleSize = 2;
			} else if (800.0F / GameUtil.screenWidth > 2.5 && 800.0F / GameUtil.screenWidth <= 3.5) {
				bfopts.inSampleSize = 3;
			} else if (800.0F / GameUtil.screenWidth > 3.5) {
				bfopts.inSampleSize = 4;
			}

			// Decodes only length bytes, the count taken from available() before reading.
			bitmap = BitmapFactory.decodeByteArray(buffer, 0, length, bfopts);
			in.close();
		} catch (IOException e) {
			// On failure the stack trace is printed and null is returned, so callers that slice
			// the result would fail on it.
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Loads the four number strips used by the score helpers and the first three frames of the
	 * first monster sheet.
	 */
	private void loadInitialImages() {
		numberImages = new ArrayList();

		if (numberImages.size() <= 0) {
			for (int i = 0; i < 4; i++) {
				String srcNumber = "number/number_" + (i + 1) + ".png";
				numberImages.add(loadBitmap(srcNumber));
			}
		}

		monsterFrames = new ArrayList();

		if (monsterFrames.size() <= 0) {
			// The monster sheet is a 3 by 3 grid; this takes the three cells of its top row.
			Bitmap src = loadBitmap("Monster/monster_1" + ".png");
			for (int i = 0; i < 3; i++)
				monsterFrames.add(Bitmap.createBitmap(src, src.getWidth()
						/ 3 * i, 0, src.getWidth() / 3, src.getHeight()
						/ 3));
			// The sliced frames are kept and the full sheet is recycled.
			recycleBitmap(src);
		}
	}

	public ArrayList<Bitmap> monsterFrames;

	/**
	 * Three miner images; called from showPlay and dropped by releaseMinerImages.
	 */
	private void loadMinerImages() {
		minerImages = new ArrayList();

		if (minerImages.size() <= 0) {
			for (int i = 0; i < 3; i++) {
				String srcMiner = "GamePlay/miner_" + (i + 1) + ".png";
				minerImages.add(loadBitmap(srcMiner));
			}
		}
	}

	/**
	 * Three sound icons, loaded once at construction.
	 */
	private void loadSoundImages() {
		soundIcons = new ArrayList();

		if (soundIcons.size() <= 0) {
			for (int i = 0; i < 3; i++) {
				String srcSound = "sound/sound_" + (i + 1) + ".png";
				soundIcons.add(loadBitmap(srcSound));
			}
		}
	}

	/**
	 * Appends to accountItems, which is created only in the constructor, so releaseAccountImages
	 * must clear it before this runs again.
	 */
	private void loadAccountImages() {
		for (int i = 0; i < 7; i++) {
			String srcAccount = "Account/tg_" + (i + 1) + ".png";
			accountItems.add(loadBitmap(srcAccount));
		}
		failureImage = loadBitmap("Account/failure.png");
		victoryImage = loadBitmap("Account/victory.png");
		selectImage = loadBitmap("select.png");
	}

	public ArrayList<Bitmap> accountItems;
	public ArrayList<Bitmap> playMenuImages;

	/**
	 * Four play-menu images plus accountIcon, which is a second load of the same file as
	 * accountItems' first entry.
	 */
	private void loadPlayMenuImages() {
		playMenuImages = new ArrayList();

		for (int i = 0; i < 4; i++) {
			String srcMenu = "Account/play_menu_" + (i + 1) + ".png";
			playMenuImages.add(loadBitmap(srcMenu));
		}

		// accountIcon is its own bitmap and is not recycled by releasePlayImages.
		accountIcon = loadBitmap("Account/tg_1.png");
	}

	/**
	 * Loads the main menu background and four overlay images, makes the main-menu music and
	 * GameMain, then switches state to GAME_MAIN.
	 */
	public final void showMain() {
		mainImages = new ArrayList();
		mainBackground = loadBitmap("Main/main_1.jpg");

		if (mainImages.size() <= 0) {
			for (int i = 0; i < 4; i++) {
				String srcMain = "Main/main_" + (i + 2) + ".png";
				mainImages.add(loadBitmap(srcMain));
			}
		}
		// The music object is only created here; starting playback is left to other code.
		gameView.music = new Musics(context, R.raw.music_main);
		gameView.gameMain = new GameMain(GameView.context, gameView);
		state = GameState.GAME_MAIN;
	}

	/**
	 * Recycles the background but only drops the list references of the overlay images.
	 */
	public final void releaseMainImages() {
		recycleBitmap(mainBackground);
		mainImages.clear();
		System.gc();
		System.gc();
	}

	/**
	 * Each button loads once and stays while its field is non-null; goldNum is loaded again on
	 * every call.
	 */
	public final void loadCommonImages() {
		if (backButton == null)
			backButton = loadBitmap("back.png");
		if (lockIcon == null)
			lockIcon = loadBitmap("lock.png");
		if (exitButton == null)
			exitButton = loadBitmap("exit.png");

		// Not null-guarded, so each call replaces goldNum with a fresh bitmap.
		goldNum = loadBitmap("goldnum.png");

		if (gameUiButton == null)
			gameUiButton = loadBitmap("game_ui.png");

		if (setupButton == null)
			setupButton = loadBitmap("setup.png");
	}

	/**
	 * gameUiButton is loaded by loadCommonImages but not recycled here.
	 */
	public final void releaseCommonImages() {
		recycleBitmap(backButton);
		recycleBitmap(lockIcon);
		recycleBitmap(setupButton);
		recycleBitmap(exitButton);
		recycleBitmap(goldNum);
		System.gc();
	}

	/**
	 * Clearing drops the list references; the bitmaps are not recycled.
	 */
	public final void releaseNumberImages() {
		numberImages.clear();
		System.gc();
		monsterFrames.clear();
		System.gc();
		System.gc();
	}

	/**
	 * Loads nine help pages, seven equipment images and one icon per monster type, then builds
	 * HelpView and sets GAME_HELP.
	 */
	public final void showHelp() {
		helpImages = new ArrayList();
		equipItems = new ArrayList();
		monsterIcons = new ArrayList();
		// help_0 to help_8, numbered from 0 unlike most other asset sets.
		if (helpImages.size() <= 0) {
			for (int i = 0; i < 9; i++) {
				String helpItem = "help/help_" + i + ".png";
				helpImages.add(loadBitmap(helpItem));
			}
		}

		// Fixed picks from the equipment folder, in the order the help view indexes them.
		if (equipItems.size() <= 0) {
			equipItems.add(loadBitmap("equip/equip_1.png"));
			equipItems.add(loadBitmap("equip/equip_bg_12.png"));
			equipItems.add(loadBitmap("equip/equip_10.png"));
			equipItems.add(loadBitmap("equip/equip_bg_2.png"));
			equipItems.add(loadBitmap("equip/equip_bg_3.png"));
			equipItems.add(loadBitmap("equip/equip_bg_7.png"));
			equipItems.add(loadBitmap("equip/equip_bg_8.png"));
		}

		// One icon per monster type, each the middle cell of its 3 by 3 sheet.
		if (monsterIcons.size() <= 0) {
			Bitmap src1 = loadBitmap("Monster/monster_1" + ".png");
			// Offsets width/3 and height/3 select column 1, row 1 of the grid.
			monsterIcons.add(Bitmap.createBitmap(src1, src1.getWidth() / 3,
					src1.getHeight() / 3, src1.getWidth() / 3,
					src1.getHeight() / 3));
			recycleBitmap(src1);
			Bitmap src2 = loadBitmap("Monster/monster_2" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src2, src2.getWidth() / 3,
					src2.getHeight() / 3, src2.getWidth() / 3,
					src2.getHeight() / 3));
			recycleBitmap(src2);
			Bitmap src3 = loadBitmap("Monster/monster_3" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src3, src3.getWidth() / 3,
					src3.getHeight() / 3, src3.getWidth() / 3,
					src3.getHeight() / 3));
			recycleBitmap(src3);
			Bitmap src4 = loadBitmap("Monster/monster_4" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src4, src4.getWidth() / 3,
					src4.getHeight() / 3, src4.getWidth() / 3,
					src4.getHeight() / 3));
			recycleBitmap(src4);
			Bitmap src5 = loadBitmap("Monster/monster_5" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src5, src5.getWidth() / 3,
					src5.getHeight() / 3, src5.getWidth() / 3,
					src5.getHeight() / 3));
			recycleBitmap(src5);
			Bitmap src6 = loadBitmap("Monster/monster_6" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src6, src6.getWidth() / 3,
					src6.getHeight() / 3, src6.getWidth() / 3,
					src6.getHeight() / 3));
			recycleBitmap(src6);
			Bitmap src7 = loadBitmap("Monster/monster_7" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src7, src7.getWidth() / 3,
					src7.getHeight() / 3, src7.getWidth() / 3,
					src7.getHeight() / 3));
			recycleBitmap(src7);
			Bitmap src8 = loadBitmap("Monster/monster_8" + ".png");
			monsterIcons.add(Bitmap.createBitmap(src8, src8.getWidth() / 3,
					src8.getHeight() / 3, src8.getWidth() / 3,
					src8.getHeight() / 3));
			recycleBitmap(src8);
		}

		// State is switched only after HelpView exists, so drawing under GAME_HELP always finds a
		// view.
		gameView.helpView = new HelpView(GameView.context);
		state = GameState.GAME_HELP;

	}

	/**
	 * Drops the help, equipment and monster-icon lists.
	 */
	public final void releaseHelpImages() {
		helpImages.clear();
		System.gc();
		equipItems.clear();
		System.gc();
		monsterIcons.clear();
		System.gc();
		System.gc();
	}

	public final void releaseMinerImages() {
		minerImages.clear();
		System.gc();
		System.gc();
	}

	public final void releaseSoundImages() {
		soundIcons.clear();
		System.gc();
		System.gc();
	}

	/**
	 * Stage map screen: panel, lock, three select backgrounds, the main stage image and five brack
	 * images, then music, GameStage and progress sync.
	 */
	public final void showStage() {
		selectBgs = new ArrayList();
		panelBg = loadBitmap("stage.png");
		stageLock = loadBitmap("stagelock.png");
		for (int i = 0; i < 3; i++) {
			selectBgs.add(loadBitmap("GameSelect/select_bg_" + i + ".png"));
		}
		gameSelectBg = loadBitmap("GameSelect/gameselect.png");

		brackImages = new ArrayList();

		if (brackImages.size() <= 0) {
			for (int i = 0; i < 5; i++) {
				String bracks = "GamePlay/brack_" + (i + 1) + ".jpg";
				brackImages.add(loadBitmap(bracks));
			}
		}
		
		// The running music is stopped before gameView.music is replaced, and the new one starts
		// only after state is set.
		Musics.stop();
		gameView.music = new Musics(context, R.raw.music_select);
		gameView.gameStage = new GameStage(GameView.context);
		// Progress is synced before stageIndex is handed to GameStage.
		gameView.data.syncGameProgress();
		// stageIndex is copied, so later changes to it do not reach GameStage until showStage runs
		// again.
		GameStage.defeatCount = this.stageIndex;
		this.state = GameState.GAME_STAGE;
		Musics.play();
	}

	/**
	 * panelBg and selectBgs are also assigned by showSelect, so this releases whichever screen
	 * loaded them last.
	 */
	public final void releaseStageImages() {
		recycleBitmap(panelBg);
		recycleBitmap(stageLock);
		selectBgs.clear();
		System.gc();
		brackImages.clear();
		recycleBitmap(gameSelectBg);
		System.gc();
	}

	/**
	 * Equipment screen: 19 backgrounds, 4 skills, 10 items, 6 gun icons, 2 extra skills, 3 dialog
	 * parts and 4 reveal images, then EquipView and GAME_EQUIP.
	 */
	public final void showEquip() {
		equipImages = new ArrayList();
		extraSkills = new ArrayList();
		equipBgs = new ArrayList();
		gunIcons = new ArrayList();
		equipDialogImages = new ArrayList();
		equipSkills = new ArrayList();
		revealImages = new ArrayList();
		startMenu = loadBitmap("equip/start_menu.png");
		diamondIcon = loadBitmap("equip/diamond.png");
		upgradeButton = loadBitmap("equip/upgrade.png");
		buyButton = loadBitmap("equip/buy.png");

		// equip_bg_1 to equip_bg_19 land at indexes 0 to 18.
		for (int i = 0; i < 19; i++) {
			String equipBg = "equip/equip_bg_" + (i + 1) + ".png";
			equipBgs.add(loadBitmap(equipBg));
		}

		for (int i = 0; i < 4; i++) {
			String skills = "equip/skill_" + (i + 1) + ".png";
			equipSkills.add(loadBitmap(skills));
		}

		for (int i = 0; i < 10; i++) {
			String equipItem = "equip/equip_" + (i + 1) + ".png";
			equipImages.add(loadBitmap(equipItem));
		}

		for (int i = 0; i < 6; i++) {
			String gunIcon = "equip/gun_" + (i + 1) + ".png";
			gunIcons.add(loadBitmap(gunIcon));
		}

		for (int i = 0; i < 2; i++) {
			String exSkill = "equip/eskills_" + (i + 1) + ".png";
			extraSkills.add(loadBitmap(exSkill));
		}

		// Dialog parts are the same files used by showPlay and showBuyGold, loaded here as
		// separate bitmaps.
		equipDialogImages.add(loadBitmap("sound/sound_1.png"));
		equipDialogImages.add(loadBitmap("equip/ok.png"));
		equipDialogImages.add(loadBitmap("Account/tg_4.png"));

		for (int i = 0; i < 4; i++) {
			revealImages.add(loadBitmap("equip/reveal_" + (i + 1) + ".png"));
		}

		// showPlay later calls clearLists on this EquipView, so the view built here has to exist
		// before showPlay.
		gameView.equipView = new EquipView(GameView.context);
		state = GameState.GAME_EQUIP;
	}

	/**
	 * Recycles the single images and drops the lists.
	 */
	public final void releaseEquipImages() {
		recycleBitmap(startMenu);
		recycleBitmap(diamondIcon);
		recycleBitmap(upgradeButton);
		recycleBitmap(buyButton);
		revealImages.clear();
		System.gc();
		equipDialogImages.clear();
		System.gc();
        equipBgs.clear();
		System.gc();
		equipImages.clear();
		System.gc();
		gunIcons.clear();
		System.gc();
		extraSkills.clear();
		System.gc();
        equipSkills.clear();
		System.gc();

		// The flag is set false by showSelect, which also creates gameSelect, so in that case the
		// select buttons are cleared too.
		if (!gameView.gameMain.loaded) {
			gameView.gameSelect.clearButtons();
		}
		System.gc();
	}

	/**
	 * Undoes loadAccountImages; called from releasePlayImages.
	 */
	public final void releaseAccountImages() {
		accountItems.clear();
		System.gc();
		recycleBitmap(selectImage);
		recycleBitmap(failureImage);
		recycleBitmap(victoryImage);
		System.gc();
	}

	/**
	 * Level select screen: the select button, three backgrounds, a panel and three item images,
	 * then music, GameSelect and a two-step data sync.
	 */
	public final void showSelect() {
		selectItems = new ArrayList();
		selectBgs = new ArrayList();
		// Loads the same file as selectImage in loadAccountImages, but into its own field.
		selectButton = loadBitmap("select.png");
		for (int i = 0; i < 3; i++) {
			selectBgs.add(loadBitmap("GameSelect/select_bg_" + i + ".png"));
		}

		// Reuses panelBg, which showStage fills with a different image.
		panelBg = loadBitmap("GameSelect/select_ui.png");

		for (int i = 0; i < 3; i++) {
			String selects = "GameSelect/select_" + i + ".png";
			selectItems.add(loadBitmap(selects));
		}
	
		// Cleared before gameSelect is created; releaseEquipImages reads this flag to decide
		// whether to clear gameSelect's buttons.
		gameView.gameMain.loaded = false;
		Musics.stop();
		gameView.music = new Musics(context, R.raw.music_select);
		gameView.gameSelect = new GameSelect(GameView.context);
		gameView.data.syncGameProgress();
		// syncGameProgress runs first and syncGameSelect second.
		Data.syncGameSelect();
		state = GameState.GAME_SELECT;
		Musics.play();
	}

	/**
	 * Recycles selectButton and panelBg and drops the two lists.
	 */
	public final void releaseSelectImages() {
		recycleBitmap(selectButton);
		selectItems.clear();
		System.gc();
		selectBgs.clear();
		System.gc();
		recycleBitmap(panelBg);
		System.gc();
	}

	/**
	 * Gold shop screen: six shop items, three dialog parts and four backgrounds, then BuyGold and
	 * GAME_BUYGOLD.
	 */
	public final void showBuyGold() {
		buyGoldItems = new ArrayList();
		buyGoldBgs = new ArrayList();
		buyGoldImages = new ArrayList();
		for (int i = 0; i < 6; i++) {
			String buyGolds = "buygold/buygold_" + (i + 1) + ".png";
			buyGoldItems.add(loadBitmap(buyGolds));
		}

		// Same three dialog files as showEquip, in the same order.
		buyGoldImages.add(loadBitmap("sound/sound_1.png"));
		buyGoldImages.add(loadBitmap("equip/ok.png"));
		buyGoldImages.add(loadBitmap("Account/tg_4.png"));
		buyGoldBgs.add(loadBitmap("equip/equip_1.png"));
		buyGoldBgs.add(loadBitmap("game_ui.png"));
		buyGoldBgs.add(loadBitmap("GameSelect/select_bg_0.png"));
		buyGoldBgs.add(loadBitmap("GameSelect/select_bg_1.png"));

		// The state is switched only once BuyGold exists.
		gameView.buyGold = new BuyGold(GameView.context);
		state = GameState.GAME_BUYGOLD;
	}

	/**
	 * Drops the three shop lists without recycling the bitmaps.
	 */
	public final void releaseBuyGoldImages() {
		buyGoldItems.clear();
		System.gc();
		buyGoldBgs.clear();
		System.gc();
		buyGoldImages.clear();
		System.gc();
		System.gc();
	}

	/**
	 * Gameplay screen: loads every in-game image set, slices the explosion and monster sheets into
	 * frames, swaps music, builds GamePlay and sets GAME_PLAY.
	 */
	public final void showPlay() {
		skillImages = new ArrayList();
		heroIcons = new ArrayList();
		cursorImages = new ArrayList();
		trenchImages = new ArrayList();
		levelImages = new ArrayList();
		hellfireImages = new ArrayList();
		blessingImages = new ArrayList();
		plaGunImages = new ArrayList();
		skillIcons = new ArrayList();
		dialogImages = new ArrayList();
		gunImages = new ArrayList();

		// These three helpers fill accountItems, playMenuImages and minerImages; releasePlayImages
		// clears them again.
		loadAccountImages();

		loadPlayMenuImages();

		loadMinerImages();

		// Same three dialog parts as the equipment and shop screens.
		dialogImages.add(loadBitmap("sound/sound_1.png"));
		dialogImages.add(loadBitmap("equip/ok.png"));
		dialogImages.add(loadBitmap("Account/tg_4.png"));

		// brackImages is made anew here, so those loaded by showStage are only dropped, not added
		// to.
		brackImages = new ArrayList();
		for (int i = 0; i < 5; i++) {
			String bracks = "GamePlay/brack_" + (i + 1) + ".jpg";
			brackImages.add(loadBitmap(bracks));
		}

		// heroImages is never made anew, so these 21 images add to whatever is still in the list.
		for (int i = 0; i < 21; i++) {
			String heroImage = "hero/hero_" + (i + 1) + ".png";
			heroImages.add(loadBitmap(heroImage));
		}

		for (int i = 0; i < 6; i++) {
			String playGuns = "GamePlay/plagun_" + (i + 1) + ".png";
			plaGunImages.add(loadBitmap(playGuns));
		}

		this.suspendButton = loadBitmap("GamePlay/suspend.png");

		for (int i = 0; i < 5; i++) {
			String heroIcon = "GamePlay/hero_icon_" + i + ".png";
			heroIcons.add(loadBitmap(heroIcon));
		}

		changeButton = loadBitmap("GamePlay/change.png");
		this.slashImage = loadBitmap("GamePlay/slash.png");

		for (int i = 0; i < 2; i++) {
			String cursorImage = "GamePlay/cursor_" + i + ".png";
			cursorImages.add(loadBitmap(cursorImage));
		}

		for (int i = 0; i < 6; i++) {
			String gunImage = "equip/gun_" + (i + 1) + ".png";
			gunImages.add(loadBitmap(gunImage));
		}

		for (int i = 0; i < 2; i++) {
			String levelImage = "GamePlay/level_" + i + ".png";
			levelImages.add(loadBitmap(levelImage));
		}

		for (int i = 0; i < 3; i++) {
			String skillImage = "GamePlay/skills_" + (i + 1) + ".png";
			skillImages.add(loadBitmap(skillImage));
		}

		for (int i = 0; i < 4; i++) {
			String skillI = "equip/skill_" + (i + 1) + ".png";
			skillIcons.add(loadBitmap(skillI));
		}

		// boom_1 is split into 5 equal side-by-side frames; a 500-wide sheet gives five 100-wide
		// frames at x 0, 100, 200, 300, 400.
		Bitmap br = loadBitmap("boom/boom_1" + ".png");
		for (int i = 0; i < 5; i++)
			boomFrames1.add(Bitmap.createBitmap(br, br.getWidth() / 5 * i, 0,
					br.getWidth() / 5, br.getHeight()));
		recycleBitmap(br);
		
		// boom_2 is split into 4 side-by-side frames of width/4.
		Bitmap b = loadBitmap("boom/boom_2" + ".png");
		for (int i = 0; i < 4; i++)
			boomFrames2.add(Bitmap.createBitmap(b, b.getWidth() / 4 * i, 0,
					b.getWidth() / 4, b.getHeight()));
		recycleBitmap(b);
		
		Bitmap src;
		// Each monster sheet becomes 9 frames in row-major order, so frame index = row * 3 +
		// column; index 4 is the middle cell.
		src = loadBitmap("Monster/monster_1" + ".png");
		// Rows go top to bottom in the outer loop and columns left to right in the inner one.
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster1Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_2" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster2Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_3" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster3Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_4" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster4Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_5" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster5Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_6" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster6Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_7" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster7Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		src = loadBitmap("Monster/monster_8" + ".png");
		for (int n = 0; n < 3; n++) {
			for (int i = 0; i < 3; i++) {
				monster8Frames.add(Bitmap.createBitmap(src, src.getWidth() / 3
						* i, src.getHeight() / 3 * n, src.getWidth() / 3,
						src.getHeight() / 3));
			}
		}
		recycleBitmap(src);
		

		// bullets, heroBullets and gameUiImages also come from the constructor and add to any
		// leftover entries.
		for (int i = 0; i < 6; i++) {
			String se = "h_bullet/bullet_" + (i + 1) + ".png";
			bullets.add(loadBitmap(se));
		}
		
		for (int i = 0; i < 6; i++) {
			String se = "h_bullet/hbullet_" + (i + 1) + ".png";
			heroBullets.add(loadBitmap(se));
		}
		
		for (int i = 0; i < 2; i++) {
			String se = "GamePlay/game_ui_" + i + ".png";
			gameUiImages.add(loadBitmap(se));
		}

		for (int i = 0; i < 5; i++) {
			String tran = "GamePlay/trench_" + i + ".png";
			trenchImages.add(loadBitmap(tran));
		}
		this.injuredImage = loadBitmap("GamePlay/injured.png");
		this.timeSkillImage = loadBitmap("Push/timeskill_1.png");
		for (int i = 0; i < 12; i++) {
			String hell = "Push/hellfire_" + (i + 1) + ".png";
			hellfireImages.add(loadBitmap(hell));
		}
		for (int i = 0; i < 6; i++) {
			String bless = "Push/blessing_" + i + ".png";
			blessingImages.add(loadBitmap(bless));
		}

		// Music is swapped before GamePlay is built and started last, after the state is set.
		Musics.stop();
		gameView.music = new Musics(context, R.raw.music_play);
		System.out.println("初始化图片");
		// GamePlay is built after every list above is filled, and hero data is synced into it
		// next.
		gameView.gamePlay = new GamePlay(GameView.context);
		Data.syncHeroData();
		state = GameState.GAME_PLAY;
		// Requires the EquipView created by showEquip; its lists are cleared once play has
		// started.
		gameView.equipView.clearLists();
		Musics.play();
	}

	/**
	 * Drops or recycles everything showPlay loaded, including the constructor-made lists it
	 * appends to, so the next showPlay starts from empty lists.
	 */
	public final void releasePlayImages() {
		heroImages.clear();
		System.gc();
		plaGunImages.clear();
		System.gc();
		this.brackImages.clear();
		System.gc();

		recycleBitmap(suspendButton);
		heroIcons.clear();
		System.gc();
		recycleBitmap(changeButton);
		recycleBitmap(slashImage);
		recycleBitmap(injuredImage);
		gunImages.clear();
		System.gc();
		dialogImages.clear();
		System.gc();
		cursorImages.clear();
		System.gc();
		skillImages.clear();
		System.gc();
		boomFrames1.clear();
		System.gc();
		extraBooms.clear();
		System.gc();
		boomFrames2.clear();
		System.gc();
		levelImages.clear();
		System.gc();

		monster1Frames.clear();
		System.gc();
		monster2Frames.clear();
		System.gc();
		monster3Frames.clear();
		System.gc();
		monster4Frames.clear();
		System.gc();
		monster5Frames.clear();
		System.gc();
		monster6Frames.clear();
		System.gc();
		monster7Frames.clear();
		System.gc();
		monster8Frames.clear();
		System.gc();
		tempList.clear();
		System.gc();
		bullets.clear();
		System.gc();
		heroBullets.clear();
		System.gc();
		gameUiImages.clear();
		System.gc();
		trenchImages.clear();
		System.gc();
		recycleBitmap(timeSkillImage);
		hellfireImages.clear();
		System.gc();
		blessingImages.clear();
		System.gc();
		playMenuImages.clear();
		System.gc();
		// Undoes loadAccountImages and loadMinerImages, which only showPlay calls.
		releaseAccountImages();
		releaseMinerImages();
		// Runs one more GamePlay update after all gameplay images have been released.
		gameView.gamePlay.update();
	}

}
