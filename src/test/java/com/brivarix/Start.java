package com.brivarix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.brivarix.Object.GamePlay;
import com.brivarix.Object.Hero;
import com.brivarix.Object.Monster;
import com.brivarix.Tools.Musics;
import com.brivarix.View.BuyGold;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameSelect;
import com.brivarix.View.GameStage;
import com.brivarix.View.GameView;
import com.brivarix.data.RecordData;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Starts the game under Robolectric as a device would, and plays a touch script on it:
 * tap x y | drag x1 y1 x2 y2 | hold x y | release x y | frames n | shot name | restart (the game
 * starts again on the same device). Anything after the numbers is a comment.
 * Each shot prints a state line and, where Robolectric's native graphics run (Linux x86_64),
 * saves the frame as target/shots/name.png. Run: see README.
 */
public class Start extends GameHost {
	static final boolean PICTURES = System.getProperty("os.arch").matches("amd64|x86_64");

	public static void main(String[] args) {
		// The test runs in Robolectric's class loader, so the arguments go by system properties.
		System.setProperty("start.script", args[0]);
		if (args.length > 1) System.setProperty("start.save", args[1]);
		if (PICTURES) System.setProperty("robolectric.graphicsMode", "NATIVE");
		else System.out.println("Robolectric has no native graphics here: state lines only, no pictures");
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		String script = System.getProperty("start.script");
		if (script == null) return;
		if (System.getProperty("start.save") != null) launch(Files.readString(Paths.get(System.getProperty("start.save"))));
		new File("target/shots").mkdirs();
		for (String line : Files.readAllLines(Paths.get(script))) {
			String[] v = line.trim().split("\\s+");
			float[] n = new float[v.length];
			for (int i = 1; i < v.length; i++) if (v[i].matches("-?[0-9.]+")) n[i] = Float.parseFloat(v[i]);
			switch (v[0]) {
			case "tap" -> tap(n[1], n[2]);
			case "hold" -> { touch(MotionEvent.ACTION_DOWN, n[1], n[2]); frames(1); }
			case "release" -> { touch(MotionEvent.ACTION_UP, n[1], n[2]); frames(1); }
			case "drag" -> drag(n[1], n[2], n[3], n[4]);
			case "frames" -> timedFrames((int) n[1]);
			case "shot" -> shot(v[1]);
			case "restart" -> launchNewProcess();
			default -> { }
			}
		}
	}

	private void shot(String name) throws Exception {
		view.drawFrame(new Canvas(frame));
		if (PICTURES) {
			try (FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png")) {
				frame.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		StringBuilder state = new StringBuilder("shot " + name + ": screen " + config.state + ", gold " + GameView.gold
				+ ", stage " + (config.stageIndex + 1) + "/level " + (config.pendingIndex + 1)
				+ ", sound " + (Musics.enabled ? "on" : "off") + ", record " + Arrays.toString(Arrays.copyOf(RecordData.records, 21))
				+ ", files " + Arrays.toString(RuntimeEnvironment.getApplication().getFilesDir().list()));
		switch (config.state) {
		case GAME_STAGE -> state.append(", selected stage " + (GameStage.level + 1) + (GameStage.level > GameStage.defeatCount ? " locked" : " open"));
		case GAME_SELECT -> state.append(", open tiles " + GameSelect.progress[GameStage.level] + ", stars " + Arrays.toString(GameSelect.stageStars[GameStage.level]));
		case GAME_EQUIP -> state.append(", " + (view.skillPage ? "skill page, skill " + view.equipView.selectedSkill : "weapon page, weapon " + view.equipView.selectedWeapon)
				+ ", owned " + Arrays.toString(Arrays.copyOf(EquipView.weaponOwned, 6)) + ", skill levels " + Arrays.toString(Arrays.copyOf(EquipView.skillLevels, 4))
				+ ", current weapon " + (Hero.currentWeapon + 1) + (view.equipView.showDialog ? ", dialog open" : ""));
		case GAME_BUYGOLD -> state.append(BuyGold.selectedItem != 0 ? ", item panel " + BuyGold.selectedItem : "");
		case GAME_HELP -> state.append(view.unitPage ? ", unit page, unit " + (view.helpView.selectedIndex + 1) : ", help page");
		case GAME_PLAY -> state.append(", hero hp " + Hero.hp + ", monsters left " + (int) Monster.monstersLeft + ", experience " + Hero.experience
				+ ", weapon " + (Hero.currentWeapon + 1) + (GamePlay.paused ? ", paused" : "")
				+ (view.accountsView != null ? (Hero.stageCleared ? ", result: victory" : ", result: failure") : ""));
		default -> { }
		}
		System.out.println(state);
	}
}
