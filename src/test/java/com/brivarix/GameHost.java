package com.brivarix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brivarix.Config.GameConfig;
import com.brivarix.Object.Button;
import com.brivarix.Object.GamePlay;
import com.brivarix.Object.Hero;
import com.brivarix.Object.Push;
import com.brivarix.Tools.Musics;
import com.brivarix.View.BuyGold;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameSelect;
import com.brivarix.View.GameStage;
import com.brivarix.View.GameView;
import com.brivarix.data.GetClientInfo;
import com.brivarix.jiangshi.PlaneFightActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import billing.Billing;

/**
 * The host's part of a device for the game under Robolectric: an 800x480 landscape screen,
 * touches, frames drawn into a bitmap, and a files folder that may hold a saved record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHost {
	protected PlaneFightActivity activity;
	public GameView view;
	public GameConfig config;
	protected Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private long downTime;

	/**
	 * The game's statics as a new process has them (Robolectric keeps classes between tests), then
	 * the game starts; called again, it is a new process on the same device, files folder and all.
	 */
	@Before
	public void launchNewProcess() throws Exception {
		Musics.enabled = true;
		GameView.soundState = true;
		GameView.gold = 0;
		GameSelect.progress = new int[5];
		GameSelect.stageStars = new int[5][6];
		EquipView.weaponOwned = new int[9];
		EquipView.skillLevels = new int[5];
		GameStage.level = 0;
		GameStage.defeatCount = 0;
		Hero.currentWeapon = 0;
		GamePlay.paused = false;
		Push.slotActive = new int[4];
		BuyGold.selectedItem = 0;
		Billing.setPaid(false);
		GetClientInfo.setMoreGame(null);
		launch(null);
	}

	/** Starts the activity, with record as the saved record file when it is not null. */
	protected void launch(String record) throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		if (record != null) {
			File files = RuntimeEnvironment.getApplication().getFilesDir();
			files.mkdirs();
			Files.write(new File(files, "record.txt").toPath(), record.getBytes());
		}
		activity = Robolectric.buildActivity(PlaneFightActivity.class).setup().get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		config = view.config;
	}

	/** A saved record line with the given slot, value pairs set and the rest 0. */
	protected static String record(int... slotValues) {
		int[] slots = new int[60];
		for (int i = 0; i < slotValues.length; i += 2) slots[slotValues[i]] = slotValues[i + 1];
		return java.util.Arrays.toString(slots).replaceAll("[\\[\\] ]", "");
	}

	/** Opens equipment on level 1-level of a new game and starts it, past the hero's preparation. */
	public void startLevel(int level) {
		config.showSelect();
		config.showEquip();
		config.pendingIndex = level - 1;
		tap(view.equipView.buyButton);
		frames(21);
	}

	protected void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void tap(Button button) {
		tap(button.x + button.width / 2, button.y + button.height / 2);
	}

	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** Lets n frames run; they are drawn onto a canvas of their own, which keeps nothing. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) view.drawFrame(new Canvas());
	}

	/** Frames at the game's frame rate, for what counts time (the waves). */
	protected void timedFrames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			frames(1);
			Thread.sleep(GameView.FRAME_MILLIS);
		}
	}
}
