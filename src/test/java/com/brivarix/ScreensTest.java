/*
 * Opens each screen through GameConfig's show methods, draws frames into throwaway canvases and
 * checks the state each method sets. The pages and the item panel are switched on directly so
 * their drawing runs too. The play test also opens the pause menu and a result screen, and the
 * last test counts the digit cells the buy gold page clips.
 */
package com.brivarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Canvas;

import com.brivarix.Enum.GameState;
import com.brivarix.Object.GamePlay;
import com.brivarix.Object.Hero;
import com.brivarix.View.BuyGold;
import com.brivarix.View.GameView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Each screen opens through GameConfig's show method, with its art, and draws a frame. */
public class ScreensTest extends GameHost {
	@Test
	public void mainMenu() {
		config.showMain();
		frames(1);
		assertEquals(GameState.GAME_MAIN, config.state);
	}

	@Test
	public void stagePicker() {
		config.showStage();
		frames(1);
		assertEquals(GameState.GAME_STAGE, config.state);
	}

	@Test
	public void levelSelect() {
		config.showSelect();
		frames(1);
		assertEquals(GameState.GAME_SELECT, config.state);
	}

	@Test
	public void equipment() {
		openEquipment();
		view.skillPage = true;
		frames(1);
		assertEquals(GameState.GAME_EQUIP, config.state);
	}

	@Test
	public void buyGold() {
		config.showBuyGold();
		BuyGold.selectedItem = 1;
		frames(1);
		assertEquals(GameState.GAME_BUYGOLD, config.state);
	}

	@Test
	public void help() {
		config.showHelp();
		view.unitPage = true;
		frames(1);
		assertEquals(GameState.GAME_HELP, config.state);
	}

	@Test
	public void playPauseMenuAndResult() {
		openEquipment();
		config.showPlay();
		frames(25);
		assertEquals(GameState.GAME_PLAY, config.state);
		tap(view.gamePlay.menuButton);
		assertNotNull(view.playMenu);
		// Unpausing directly lets the next frames run the game over that opens the result screen.
		GamePlay.paused = false;
		Hero.gameOver = true;
		frames(25);
		assertNotNull(view.accountsView);
	}

	/** The gold on the buy gold screen is drawn as a whole number: one digit cell a digit. */
	@Test
	public void buyGoldDrawsTheWholeGoldCount() {
		config.showBuyGold();
		GameView.gold = 2047;
		List<Float> cells = new ArrayList<>();
		view.buyGold.drawPage(new Canvas(frame) {
			@Override
			public boolean clipRect(float left, float top, float right, float bottom) {
				cells.add(left);
				return super.clipRect(left, top, right, bottom);
			}
		}, null);
		// 2047 has four digits, so there are four distinct left edges; distinct() makes clips
		// repeated at one x count once.
		assertEquals(4, cells.stream().distinct().count());
	}

	private void openEquipment() {
		// Equipment opens from the level select, so that screen is shown first, as in startLevel.
		config.showSelect();
		config.showEquip();
	}
}
