package com.brivarix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brivarix.Object.GamePlay;
import com.brivarix.Object.Hero;
import com.brivarix.Object.Monster;
import com.brivarix.Tools.Musics;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameSelect;
import com.brivarix.View.GameStage;
import com.brivarix.View.GameView;
import com.brivarix.data.RecordData;
import com.brivarix.jiangshi.PlaneFightActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Starts the game under Robolectric as a device would, and plays a touch script on it:
 * tap x y | drag x1 y1 x2 y2 | hold x y | release x y | frames n | shot name.
 * Each shot prints a state line and, where Robolectric's native graphics run (Linux x86_64),
 * saves the frame as target/shots/name.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {
	static final boolean PICTURES = System.getProperty("os.arch").matches("amd64|x86_64");

	public static void main(String[] args) {
		// The test runs in Robolectric's class loader, so the arguments go by system properties.
		System.setProperty("start.script", args[0]);
		if (args.length > 1) System.setProperty("start.save", args[1]);
		if (PICTURES) System.setProperty("robolectric.graphicsMode", "NATIVE");
		else System.out.println("Robolectric has no native graphics here: state lines only, no pictures");
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	private GameView view;
	private Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private long downTime;

	@Test
	public void play() throws Exception {
		String script = System.getProperty("start.script");
		String save = System.getProperty("start.save");
		if (script == null) return;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		if (save != null) {
			File files = RuntimeEnvironment.getApplication().getFilesDir();
			files.mkdirs();
			Files.copy(Paths.get(save), new File(files, "record.txt").toPath());
		}
		PlaneFightActivity activity = Robolectric.buildActivity(PlaneFightActivity.class).setup().get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		new File("target/shots").mkdirs();
		for (String line : Files.readAllLines(Paths.get(script))) {
			String[] v = line.trim().split("\\s+");
			float[] n = new float[v.length];
			for (int i = 1; i < v.length; i++) if (v[i].matches("-?[0-9.]+")) n[i] = Float.parseFloat(v[i]);
			switch (v[0]) {
			case "tap" -> { touch(MotionEvent.ACTION_DOWN, n[1], n[2]); frames(1); touch(MotionEvent.ACTION_UP, n[1], n[2]); frames(1); }
			case "hold" -> { touch(MotionEvent.ACTION_DOWN, n[1], n[2]); frames(1); }
			case "release" -> { touch(MotionEvent.ACTION_UP, n[1], n[2]); frames(1); }
			case "drag" -> {
				touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
				for (int i = 1; i <= 5; i++) { touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 5, n[2] + (n[4] - n[2]) * i / 5); frames(1); }
				touch(MotionEvent.ACTION_UP, n[3], n[4]);
				frames(1);
			}
			case "frames" -> frames((int) n[1]);
			case "shot" -> shot(v[1]);
			default -> { }
			}
		}
	}

	private void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/** Lets n frames run at the game's frame rate. */
	private void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			view.drawFrame(new Canvas(frame));
			Thread.sleep(GameView.FRAME_MILLIS);
		}
	}

	private void shot(String name) throws Exception {
		view.drawFrame(new Canvas(frame));
		if (PICTURES) {
			try (FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png")) {
				frame.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		StringBuilder state = new StringBuilder("shot " + name + ": screen " + view.config.state + ", gold " + GameView.gold
				+ ", stage " + (view.config.stageIndex + 1) + "/level " + (view.config.pendingIndex + 1)
				+ ", sound " + (Musics.enabled ? "on" : "off") + ", record " + Arrays.toString(Arrays.copyOf(RecordData.records, 21)));
		switch (view.config.state) {
		case GAME_STAGE -> state.append(", selected stage " + (GameStage.level + 1) + (GameStage.level > GameStage.defeatCount ? " locked" : " open"));
		case GAME_SELECT -> state.append(", open tiles " + GameSelect.progress[GameStage.level] + ", stars " + Arrays.toString(GameSelect.stageStars[GameStage.level]));
		case GAME_EQUIP -> state.append(", " + (view.skillPage ? "skill page, skill " + view.equipView.selectedSkill : "weapon page, weapon " + view.equipView.selectedWeapon)
				+ ", owned " + Arrays.toString(Arrays.copyOf(EquipView.weaponOwned, 6)) + ", skill levels " + Arrays.toString(Arrays.copyOf(EquipView.skillLevels, 4))
				+ ", current weapon " + (Hero.currentWeapon + 1) + (view.equipView.showDialog ? ", dialog open" : ""));
		case GAME_HELP -> state.append(view.unitPage ? ", unit page, unit " + (view.helpView.selectedIndex + 1) : ", help page");
		case GAME_PLAY -> state.append(", hero hp " + Hero.hp + ", monsters left " + (int) Monster.tickCounter + ", experience " + Hero.experience
				+ ", weapon " + (Hero.currentWeapon + 1) + (GamePlay.paused ? ", paused" : "")
				+ (view.accountsView != null ? (Hero.stageCleared ? ", result: victory" : ", result: failure") : ""));
		default -> { }
		}
		System.out.println(state);
	}
}
