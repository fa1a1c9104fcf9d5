/*
 * Checks the main menu's entries, starting from a fresh launch or from one with a saved record.
 * Start clears the record for a new game, while load restores gold, owned weapons and skill
 * levels. The side entries open help, toggle sound and, for members only, end the game. Sound is
 * observed through the private music player and sound pool, reached by reflection.
 */
package com.brivarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.brivarix.Config.GameUtil;
import com.brivarix.Enum.GameState;
import com.brivarix.Tools.Musics;
import com.brivarix.Tools.SoundPlayer;
import com.brivarix.View.EquipView;
import com.brivarix.View.GameMain;
import com.brivarix.View.GameView;
import com.brivarix.View.Loading;
import com.brivarix.data.GetClientInfo;
import com.brivarix.data.RecordData;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

import android.graphics.Canvas;

import java.lang.reflect.Field;

public class MainMenuTest extends GameHost {
	@Test
	public void theGameStartsOnTheMainMenu() {
		assertEquals(GameState.GAME_MAIN, config.state);
		assertSame(config, GameView.context);
		assertEquals(800, GameUtil.screenWidth);
		assertEquals(480, GameUtil.screenHeight);
	}

	@Test
	public void startBeginsANewGameFromAnEmptyRecord() throws Exception {
		launch(record(0, 1, 2, 4, 7, 1, 20, 900));
		tap(view.gameMain.startButton);
		assertEquals(GameState.GAME_STAGE, config.state);
		// Start discards the saved 900 gold and the owned weapon even though the record held them,
		// and sets slot 0 to -1.
		assertEquals(-1, RecordData.records[0]);
		assertEquals(0, GameView.gold);
		assertEquals(0, EquipView.weaponOwned[1]);
	}

	@Test
	public void loadContinuesTheSavedRecord() throws Exception {
		// Slot 7 feeds weaponOwned[1] and slot 13 feeds skillLevels[1], as the asserts below
		// check.
		launch(record(0, 1, 2, 4, 7, 1, 13, 2, 18, 1, 20, 900));
		tap(view.gameMain.loadButton);
		assertEquals(GameState.GAME_STAGE, config.state);
		assertEquals(900, GameView.gold);
		assertEquals(1, EquipView.weaponOwned[1]);
		assertEquals(2, EquipView.skillLevels[1]);
	}

	@Test
	public void theBottomLeftEntryOpensHelp() {
		tap(view.gameMain.bottomLeftButton);
		assertEquals(GameState.GAME_HELP, config.state);
	}

	@Test
	public void theSetupEntryTurnsSoundOffAndOn() throws Exception {
		ShadowSoundPool pool = soundPool();
		assertTrue(music().isPlaying());
		tap(view.gameMain.bottomRightButton);
		assertFalse(Musics.enabled);
		assertFalse(GameView.soundState);
		assertFalse(music().isPlaying());
		GameView.soundPlayer.play("gold");
		// With sound off, a play call leaves the pool's gold sound unplayed.
		assertFalse(pool.wasResourcePlayed(R.raw.gold));
		tap(view.gameMain.bottomRightButton);
		assertTrue(Musics.enabled);
		assertTrue(music().isPlaying());
		GameView.soundPlayer.play("gold");
		assertTrue(pool.wasResourcePlayed(R.raw.gold));
	}

	@Test
	public void thePressedEntryShowsWhileTheFingerIsDown() {
		touch(MotionEvent.ACTION_DOWN, view.gameMain.loadButton.x + 5, view.gameMain.loadButton.y + 5);
		assertEquals(2, GameMain.pageState);
		// Lifting the finger anywhere, here at 0,0, clears the pressed state back to 0.
		touch(MotionEvent.ACTION_UP, 0, 0);
		assertEquals(0, GameMain.pageState);
	}

	@Test
	public void onlyAMemberGetsTheExitEntryAndItEndsTheGame() throws Exception {
		assertFalse(view.gameMain.isMember);
		tap(view.gameMain.exitButton);
		assertFalse(activity.isFinishing());
		GetClientInfo.setAppStander("1");
		launch(null);
		// The app stander value alone does not make a member; it is reset to null here because
		// launchNewProcess resets only the more game value.
		assertFalse(view.gameMain.isMember);
		GetClientInfo.setAppStander(null);
		// A more game value of "1" makes the next launch a member, whose exit button finishes the
		// activity.
		GetClientInfo.setMoreGame("1");
		launch(null);
		assertTrue(view.gameMain.isMember);
		tap(view.gameMain.exitButton);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theLoadingFrameDraws() {
		new Loading(config).draw(new Canvas(frame));
	}

	private MediaPlayer music() throws Exception {
		Field field = Musics.class.getDeclaredField("player");
		field.setAccessible(true);
		// The field is static, so the instance argument is null.
		return (MediaPlayer) field.get(null);
	}

	private ShadowSoundPool soundPool() throws Exception {
		Field field = SoundPlayer.class.getDeclaredField("pool");
		field.setAccessible(true);
		// The pool is an instance field of the game's sound player.
		return Shadows.shadowOf((SoundPool) field.get(GameView.soundPlayer));
	}
}
