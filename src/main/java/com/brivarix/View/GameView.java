/*
 * Runs the game on a SurfaceView: a thread started in surfaceCreated locks the surface once per
 * frame and has drawFrame paint the screen chosen by config.state. Meanwhile onTouchEvent splits
 * each gesture into press, drag and release handlers for that same screen. Screens switch by
 * showing a loading frame with refresh, freeing the old screen's images through config, and
 * calling the next config.show method. Progress, gold and the chosen weapon live in static fields
 * shared with the other screens, and are written to the record through recorder. The frame thread
 * and the touch handlers both hold the view's lock, so neither sees the other half done.
 */
package com.brivarix.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;
import com.brivarix.Enum.GameState;
import com.brivarix.Object.Button;
import com.brivarix.Object.GamePlay;
import com.brivarix.Object.Hero;
import com.brivarix.Object.Monster;
import com.brivarix.Object.Push;
import com.brivarix.Tools.Musics;
import com.brivarix.Tools.SoundPlayer;
import com.brivarix.data.RecordData;

/**
 * The game's surface: its thread draws the screen of config.state every frame, and each touch
 * goes to that screen's buttons. Frames and touches are taken one at a time.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * run sleeps this long after each frame, so there are at most about 20 frames a second;
	 * NumTime turns seconds into frames with it, e.g. 3 s gives 3000 / 50 = 60 ticks.
	 */
	public static final int FRAME_MILLIS = 50;
	/**
	 * The same GameConfig as config, reachable from code that holds no view.
	 */
	public static GameConfig context;
	public static SoundPlayer soundPlayer;
	public static RecordData recorder;
	/**
	 * Gates SoundPlayer.play(String); the main screen's sound button sets it together with
	 * Musics.enabled.
	 */
	public static boolean soundState = true;
	public static int gold;
	public static int score;
	public static int stageCount;
	public static int viewCounter;
	/** The level picked on the level select: row is the stage, column the tile. */
	public static Selection selection = new Selection();

	public GameConfig config;
	public Data data;
	public Musics music;
	public GameMain gameMain;
	public GameStage gameStage;
	public GameSelect gameSelect;
	public EquipView equipView;
	public BuyGold buyGold;
	public HelpView helpView;
	public GamePlay gamePlay;
	public GamePlayMenu playMenu;
	public AccountsView accountsView;
	/** Which page of the equipment and the help screen shows. */
	public boolean skillPage = false;
	public boolean unitPage = false;
	private Loading loading;
	private Paint paint = new Paint();
	/**
	 * Written by the surface callbacks and read by the frame thread, hence volatile.
	 */
	private volatile boolean running;
	/**
	 * down is where the finger first touched, used for swipe and tap distances; last is the
	 * previous event, used for drag deltas.
	 */
	private float downX, downY, lastX, lastY;

	public static class Selection {
		public int row;
		public int column;
	}

	public GameView(Context activity) {
		super(activity);
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Taken as landscape whatever the orientation at launch: metrics of 1080 x 1920 give width
		// 1920 and height 1080. GameConfig's scaling reads these, so they are set before it is
		// built.
		GameUtil.screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
		GameUtil.screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
		// RecordData reads the save through UntilFile, which the Activity must already have
		// pointed at its folder.
		recorder = new RecordData();
		soundPlayer = new SoundPlayer(activity);
		config = new GameConfig(activity, this);
		context = config;
		data = new Data(this, config);
		loading = new Loading(config);
		showMain();
	}

	private void showMain() {
		config.showMain();
		// Needs config.showMain to have set gameMain, or this call throws.
		gameMain.checkClientInfo();
	}

	/**
	 * Shows the loading frame on the surface while a screen's images load.
	 */
	public final void refresh() {
		// Called from touch handlers that already hold the view's lock, so it cannot clash with a
		// frame being drawn.
		Canvas canvas = getHolder().lockCanvas();
		if (canvas != null) {
			loading.draw(canvas);
			getHolder().unlockCanvasAndPost(canvas);
		}
	}

	public synchronized final void drawFrame(Canvas canvas) {
		switch (config.state) {
		case GAME_MAIN:
			gameMain.draw(canvas, paint);
			break;
		case GAME_STAGE:
			gameStage.drawStage(canvas, paint);
			break;
		case GAME_SELECT:
			gameSelect.draw(canvas, paint);
			break;
		case GAME_EQUIP:
			if (skillPage) equipView.drawSkillPage(canvas, paint);
			else equipView.drawWeaponPage(canvas, paint);
			if (equipView.showDialog && skillPage) equipView.drawSkillUpgradeDialog(canvas, paint);
			if (equipView.showDialog && !skillPage) equipView.drawBuyWeaponDialog(canvas, paint);
			break;
		case GAME_BUYGOLD:
			buyGold.drawPage(canvas, paint);
			// selectedItem 0 means no item is open; releaseBuyGold sets 1 to 3.
			if (BuyGold.selectedItem != 0) buyGold.drawItem(canvas, paint, BuyGold.selectedItem);
			break;
		case GAME_HELP:
			if (unitPage) helpView.drawUnitPage(canvas, paint);
			else helpView.drawHelpPage(canvas, paint);
			break;
		case GAME_PLAY:
			gamePlay.drawWorld(canvas, paint);
			// Settles the level's outcome before the result screen is drawn in the same frame.
			if (Hero.gameOver && AccountsView.accountsState == 0) {
				endLevel();
			}
			// The result screen takes precedence over the pause menu; Hero.stageCleared picks win
			// or loss.
			if (accountsView != null && Hero.stageCleared) accountsView.drawVictory(canvas, paint);
			else if (accountsView != null) accountsView.drawFailure(canvas, paint);
			else if (GamePlay.paused) playMenu.draw(canvas, paint);
			break;
		}
	}

	/**
	 * A won level opens the next tile of its stage, and the sixth tile the next stage; then the
	 * result screen settles the reward.
	 */
	private void endLevel() {
		int stage = config.stageIndex;
		int level = config.pendingIndex;
		// progress[stage] counts the unlocked tiles, so winning tile 2 (the third) sets it to 4,
		// opening tiles 0 to 3; it is never lowered.
		if (Hero.stageCleared && level < 5 && GameSelect.progress[stage] < level + 2) {
			GameSelect.progress[stage] = level + 2;
		}
		// Clearing the sixth tile of stage s below 4 opens the first tile of stage s+1 and raises
		// defeatCount to s+1, saved in slot 1. For example, stage 0 gives progress[1] of at least
		// 1 and defeatCount 1.
		if (Hero.stageCleared && level == 5 && stage < 4 && GameStage.defeatCount < stage + 1) {
			GameSelect.progress[stage + 1] = Math.max(GameSelect.progress[stage + 1], 1);
			GameStage.defeatCount = stage + 1;
			recorder.put(1, GameStage.defeatCount);
		}
		if (Hero.stageCleared) Data.upgradeDisplayedItem();
		// The result screen is given the hero's remaining hp.
		accountsView = new AccountsView(config, Hero.hp, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Touch handling runs under the same lock as drawFrame, so a touch never lands in the
		// middle of a frame.
		synchronized (this) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = x;
				downY = lastY = y;
				press(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				// The delta is measured from the previous event, not from the touch-down point.
				drag(x, y, x - lastX, y - lastY);
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
				release(x, y);
				// Clears every screen's pressed-button marker, so a highlight ends when the finger
				// lifts, even off the button.
				GameMain.pageState = 0;
				GameStage.variant = 0;
				GameSelect.selectedIndex = 0;
				GamePlay.slotState = 0;
				if (equipView != null) equipView.viewMode = 0;
				break;
			}
		}
		return true;
	}

	/** Marks the pressed button; in play, a touch in the field aims and fires. */
	private void press(float x, float y) {
		switch (config.state) {
		case GAME_MAIN:
			// Codes 1 to 5 name the pressed button; the exit button counts only for members.
			GameMain.pageState = hit(gameMain.startButton, x, y) ? 1 : hit(gameMain.loadButton, x, y) ? 2
					: hit(gameMain.bottomRightButton, x, y) ? 3 : hit(gameMain.bottomLeftButton, x, y) ? 4
					: gameMain.isMember && hit(gameMain.exitButton, x, y) ? 5 : 0;
			break;
		case GAME_STAGE:
			GameStage.variant = hit(gameStage.menuButton, x, y) ? 1 : hit(gameStage.startButton, x, y) ? 2 : 0;
			break;
		case GAME_SELECT:
			GameSelect.selectedIndex = hit(gameSelect.selectButton, x, y) ? 1 : hit(gameSelect.bottomButton, x, y) ? 2 : 0;
			break;
		case GAME_EQUIP:
			equipView.viewMode = hit(equipView.homeButton, x, y) ? 1 : hit(equipView.buyButton, x, y) ? 3 : 0;
			break;
		case GAME_PLAY:
			pressPlay(x, y);
			break;
		default:
			break;
		}
	}

	private void pressPlay(float x, float y) {
		// Play touches are ignored while the result screen or the pause menu is showing.
		if (accountsView != null || GamePlay.paused) return;
		Hero hero = gamePlay.hero;
		// The first button hit wins; a touch outside all of them aims at the touch point.
		if (hit(gamePlay.leftButton, x, y)) {
			startSkill(1);
		} else if (hit(gamePlay.rightButton, x, y)) {
			startSkill(2);
		} else if (hit(gamePlay.fireButton, x, y)) {
			startSkill(3);
		} else if (hit(gamePlay.skillButton, x, y)) {
			GamePlay.slotState = 1;
			// The skill button steps the weapon backwards and the bomb button steps it forwards.
			changeWeapon(-1);
		} else if (hit(gamePlay.bombButton, x, y)) {
			GamePlay.slotState = 2;
			changeWeapon(1);
		} else if (hit(gamePlay.menuButton, x, y)) {
			GamePlay.paused = true;
			// Pausing hides the monsters and stops any aiming in progress.
			Monster.visible = false;
			hero.touchActive = false;
			playMenu = new GamePlayMenu(config);
		} else {
			hero.touchActive = true;
			hero.aimAt(x, y);
		}
	}

	/** Starts skill id (1 to 3) when its slot is charged, spending the charge. */
	private void startSkill(int id) {
		// Slots are 0-based, so skill id is looked up at id - 1; an uncharged slot makes the press
		// do nothing.
		if (!gamePlay.spendCharge(id - 1)) return;
		if (id == 2) Monster.visible = false;
		if (id == 3) EquipView.updateBulletStats();
		gamePlay.push = new Push(config, id);
		// Phase 1 lets a drag move the push; releasePlay moves it on to phase 2 when the finger
		// lifts.
		if (id == 1) gamePlay.phase = 1;
	}

	/** Steps the current weapon to the next owned one in the direction given. */
	private void changeWeapon(int step) {
		int weapon = Hero.currentWeapon;
		// Tries at most six steps; + 6 keeps the modulus non-negative, so weapon 0 with step -1
		// goes to 5. If no other weapon is owned, six steps bring it back to the start.
		for (int i = 0; i < 6; i++) {
			weapon = (weapon + step + 6) % 6;
			if (EquipView.weaponOwned[weapon] == 1) break;
		}
		Hero.currentWeapon = weapon;
		// The chosen weapon is saved in slot 18.
		recorder.put(18, weapon);
	}

	private void drag(float x, float y, float dx, float dy) {
		if (config.state == GameState.GAME_PLAY && accountsView == null && !GamePlay.paused) {
			if (gamePlay.phase == 1 && Push.slotActive[1] == 1) gamePlay.movePush(dx, dy);
			else if (gamePlay.hero.touchActive) gamePlay.hero.aimAt(x, y);
		} else if (config.state == GameState.GAME_EQUIP && skillPage && !equipView.showDialog) {
			// Rescales the drag to a 480-pixel-tall layout: a 54 px drag on a 1080 px screen
			// scrolls 24.
			equipView.scroll(dy * 480f / GameUtil.screenHeight);
		} else if (config.state == GameState.GAME_HELP && !unitPage) {
			helpView.scroll(dy);
		}
	}

	/** A button acts when the finger leaves it; a sideways drag on the stage picker swipes. */
	private void release(float x, float y) {
		switch (config.state) {
		case GAME_MAIN:
			releaseMain(x, y);
			break;
		case GAME_STAGE:
			releaseStage(x, y);
			break;
		case GAME_SELECT:
			releaseSelect(x, y);
			break;
		case GAME_EQUIP:
			releaseEquip(x, y);
			break;
		case GAME_BUYGOLD:
			releaseBuyGold(x, y);
			break;
		case GAME_HELP:
			releaseHelp(x, y);
			break;
		case GAME_PLAY:
			releasePlay(x, y);
			break;
		}
	}

	private void releaseMain(float x, float y) {
		if (hit(gameMain.startButton, x, y)) {
			// refresh comes before the images are released, so the loading frame shows while the
			// next screen loads.
			newGame();
			refresh();
			config.releaseMainImages();
			config.showStage();
		} else if (hit(gameMain.loadButton, x, y)) {
			// Loading keeps the saved record and syncs the equipment and hero values from it.
			Data.syncEquipData();
			Data.syncHeroData();
			refresh();
			config.releaseMainImages();
			config.showStage();
		} else if (hit(gameMain.bottomLeftButton, x, y)) {
			refresh();
			config.releaseMainImages();
			unitPage = false;
			config.showHelp();
		} else if (hit(gameMain.bottomRightButton, x, y)) {
			// One button toggles both the music and the sound effects.
			Musics.enabled = !Musics.enabled;
			soundState = Musics.enabled;
			if (Musics.enabled) Musics.play();
			else Musics.stop();
		} else if (gameMain.isMember && hit(gameMain.exitButton, x, y)) {
			((Activity) getContext()).finish();
		}
	}

	/** A new game starts from an empty record and the first stage. */
	private void newGame() {
		// Empties only the record in memory; the file is overwritten at the next put.
		recorder.clear();
		// Sized for 5 stages of 6 tiles, 9 weapons and 5 skills.
		GameSelect.progress = new int[5];
		GameSelect.stageStars = new int[5][6];
		EquipView.weaponOwned = new int[9];
		EquipView.skillLevels = new int[5];
		gold = 0;
		Hero.currentWeapon = 0;
		GameStage.level = 0;
		GameStage.defeatCount = 0;
		config.stageIndex = 0;
	}

	private void releaseStage(float x, float y) {
		// A sideways move of more than 20 scaled pixels from the touch-down point counts as a
		// swipe, whatever button it ends on; its sign gives the direction.
		if (Math.abs(x - downX) > GameConfig.toScaledX(20)) {
			gameStage.onSwipe(x - downX);
		} else if (hit(gameStage.menuButton, x, y)) {
			refresh();
			config.releaseStageImages();
			showMain();
		} else if (hit(gameStage.startButton, x, y) || hit(gameStage.leftButton, x, y)) {
			// leftButton lies over the centre slot, centerButton over the left one.
			if (GameStage.level <= GameStage.defeatCount) {
				refresh();
				config.releaseStageImages();
				config.showSelect();
			}
		} else if (hit(gameStage.centerButton, x, y)) {
			// These buttons fake a swipe of exactly the threshold, one in each direction.
			gameStage.onSwipe(GameConfig.toScaledX(20));
		} else if (hit(gameStage.rightButton, x, y)) {
			gameStage.onSwipe(-GameConfig.toScaledX(20));
		}
	}

	private void releaseSelect(float x, float y) {
		if (hit(gameSelect.selectButton, x, y)) {
			refresh();
			config.releaseSelectImages();
			config.showStage();
			return;
		}
		for (int k = 0; k < 6; k++) {
			// Tile k opens only while progress for this stage exceeds k.
			if (hit(gameSelect.gameButtons.get(k), x, y) && GameSelect.progress[GameStage.level] > k) {
				config.stageIndex = GameStage.level;
				config.pendingIndex = k;
				// selection mirrors stageIndex and pendingIndex for other screens.
				selection.row = GameStage.level;
				selection.column = k;
				refresh();
				config.releaseSelectImages();
				skillPage = false;
				config.showEquip();
				return;
			}
		}
	}

	private void releaseEquip(float x, float y) {
		EquipView equip = equipView;
		// While the dialog shows, only its OK and Cancel buttons respond.
		if (equip.showDialog) {
			if (hit(equip.dialogOkButton, x, y) && skillPage) equip.upgradeSkill();
			else if (hit(equip.dialogOkButton, x, y)) equip.buyWeapon();
			else if (hit(equip.dialogCancelButton, x, y)) equip.showDialog = false;
		} else if (hit(equip.homeButton, x, y)) {
			refresh();
			config.releaseEquipImages();
			config.showSelect();
		} else if (hit(equip.buyButton, x, y)) {
			config.releaseEquipImages();
			// startLevel shows the loading frame itself.
			startLevel();
		} else if (hit(equip.closeButton, x, y)) {
			refresh();
			config.releaseEquipImages();
			BuyGold.selectedItem = 0;
			config.showBuyGold();
		} else if (hit(equip.tabButtonSkill, x, y)) {
			skillPage = false;
		} else if (hit(equip.tabButtonStore, x, y)) {
			skillPage = true;
		} else if (hit(equip.purchaseButton, x, y)) {
			if (skillPage) {
				// Skills are 1-based here; the upgrade dialog opens only below level 4.
				equip.showDialog = EquipView.skillLevels[equip.selectedSkill - 1] < 4;
			} else if (EquipView.weaponOwned[equip.selectedWeapon - 1] == 0) {
				equip.showDialog = true;
			} else {
				// Pressing the button for an owned weapon equips it instead of buying it.
				Hero.currentWeapon = equip.selectedWeapon - 1;
				recorder.put(18, Hero.currentWeapon);
			}
		} else if (skillPage && Math.abs(y - downY) < GameConfig.toScaledY(10)) {
			Button[] rows = {equip.tabButton1, equip.tabButton2, equip.tabButton3, equip.tabButton4};
			for (int i = 0; i < rows.length; i++) {
				if (hit(rows[i], x, y) && y > GameConfig.toScaledY(110) && y < GameConfig.toScaledY(350)) {
					equip.selectedSkill = i + 1;
				}
			}
		} else if (!skillPage) {
			for (int k = 0; k < 6; k++) {
				if (hit(equip.gridButtons.get(k), x, y)) equip.selectedWeapon = k + 1;
			}
		}
	}

	private void startLevel() {
		refresh();
		config.showPlay();
		// Clears the last result screen and pause so pressPlay and drawFrame act on the new level;
		// callers release the play images first.
		accountsView = null;
		GamePlay.paused = false;
		Hero.active = true;
	}

	private void releaseBuyGold(float x, float y) {
		// While an item is open, prev buys it and next closes it; nothing else responds.
		if (BuyGold.selectedItem != 0) {
			if (hit(buyGold.prevButton, x, y)) buyGold.buy();
			else if (hit(buyGold.nextButton, x, y)) BuyGold.selectedItem = 0;
		} else if (hit(buyGold.backButton, x, y)) {
			refresh();
			config.releaseBuyGoldImages();
			config.showEquip();
		} else if (hit(buyGold.firstBuyButton, x, y)) {
			BuyGold.selectedItem = 1;
		} else if (hit(buyGold.secondBuyButton, x, y)) {
			BuyGold.selectedItem = 2;
		} else if (hit(buyGold.thirdBuyButton, x, y)) {
			BuyGold.selectedItem = 3;
		}
	}

	private void releaseHelp(float x, float y) {
		if (hit(helpView.sideButton, x, y)) {
			refresh();
			config.releaseHelpImages();
			showMain();
		} else if (hit(helpView.firstTabButton, x, y)) {
			unitPage = false;
		} else if (hit(helpView.secondTabButton, x, y)) {
			unitPage = true;
		} else if (unitPage) {
			for (int k = 0; k < helpView.unitButtons.size(); k++) {
				// If several unit buttons overlap, the last hit index wins.
				if (hit(helpView.unitButtons.get(k), x, y)) helpView.selectedIndex = k;
			}
		}
	}

	private void releasePlay(float x, float y) {
		if (accountsView != null) {
			releaseResult(x, y);
		} else if (GamePlay.paused) {
			if (hit(playMenu.leftButton, x, y)) {
				GamePlay.paused = false;
				Monster.visible = true;
			} else if (hit(playMenu.centerButton, x, y)) {
				config.releasePlayImages();
				startLevel();
			} else if (hit(playMenu.rightButton, x, y)) {
				GamePlay.paused = false;
				refresh();
				config.releasePlayImages();
				config.showSelect();
			}
		} else if (gamePlay.phase == 1 && Push.slotActive[1] == 1) {
			// Lifting the finger after dragging skill 1's push moves it to phase 2.
			gamePlay.phase = 2;
		} else {
			// Lifting the finger stops aiming.
			gamePlay.hero.touchActive = false;
		}
	}

	/**
	 * The result screen's buttons: back to the level select, to equipment, on to the next level
	 * after a win, or the same level again after a loss.
	 */
	private void releaseResult(float x, float y) {
		if (hit(accountsView.leftButton, x, y)) {
			refresh();
			config.releasePlayImages();
			config.showSelect();
		} else if (hit(accountsView.centerButton, x, y)) {
			refresh();
			config.releasePlayImages();
			skillPage = false;
			config.showEquip();
		} else if (hit(accountsView.rightButton, x, y) && Hero.stageCleared) {
			// Levels are numbered stage * 6 + tile, so stage 1 tile 5 gives next 12, i.e. stage 2
			// tile 0; 30 is past the last level, so it has no next.
			int next = config.stageIndex * 6 + config.pendingIndex + 1;
			if (next < 30) {
				// GameStage.level is moved too, so the stage screen follows the new stage.
				config.stageIndex = GameStage.level = next / 6;
				config.pendingIndex = next % 6;
				selection.row = next / 6;
				selection.column = next % 6;
				config.releasePlayImages();
				startLevel();
			}
		} else if (hit(accountsView.farRightButton, x, y) && !Hero.stageCleared) {
			config.releasePlayImages();
			startLevel();
		}
	}

	private static boolean hit(Button button, float x, float y) {
		// Treating a null button as a miss lets screens whose buttons are not set simply ignore
		// touches.
		return button != null && button.contains(x, y);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		// A new thread starts for each created surface; the previous one stopped when running went
		// false.
		new Thread(this).start();
		Musics.play();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		running = false;
		Musics.stop();
	}

	@Override
	public void run() {
		while (running) {
			// The surface is locked inside the view's lock, as refresh locks it from a touch.
			synchronized (this) {
				Canvas canvas = getHolder().lockCanvas();
				if (canvas != null) {
					drawFrame(canvas);
					getHolder().unlockCanvasAndPost(canvas);
				}
			}
			// The sleep is outside the lock, so touches are handled between frames; an interrupt
			// ends the thread.
			try {
				Thread.sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
