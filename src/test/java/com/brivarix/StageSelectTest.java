/*
 * Walks a new or loaded game through the stage picker and the level select by swipes and taps, and
 * checks which stages and tiles open. A new game has defeated no stage, so only stage 1 opens.
 * Wins are forced by setting the hero's flags. Their progress and stars are checked in memory and
 * in the record, and after launchNewProcess they are loaded back from the files folder.
 */
package com.brivarix;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.brivarix.Enum.GameState;
import com.brivarix.Object.Button;
import com.brivarix.Object.Hero;
import com.brivarix.View.GameSelect;
import com.brivarix.View.GameStage;
import com.brivarix.View.GameView;
import com.brivarix.data.RecordData;

import org.junit.Test;

public class StageSelectTest extends GameHost {
	@Test
	public void swipesSlideOneStageAtATimeAndLockedStagesDoNotOpen() {
		tap(view.gameMain.startButton);
		swipe(-300);
		swipe(-300);
		// Two left swipes of 300 move two stages, to stage 3, which is locked, so the left button
		// there keeps the picker open.
		assertEquals(2, GameStage.level);
		tap(view.gameStage.leftButton);
		assertEquals(GameState.GAME_STAGE, config.state);
		swipe(300);
		swipe(300);
		assertEquals(0, GameStage.level);
		tap(view.gameStage.leftButton);
		assertEquals(GameState.GAME_SELECT, config.state);
	}

	@Test
	public void theSideSlotsSlideAndStartOpens() {
		tap(view.gameMain.startButton);
		tap(view.gameStage.rightButton);
		frames(10);
		assertEquals(1, GameStage.level);
		// The right slot slides to stage 2 and the center slot slides back to stage 1; ten frames
		// let each slide finish.
		tap(view.gameStage.centerButton);
		frames(10);
		assertEquals(0, GameStage.level);
		tap(view.gameStage.startButton);
		assertEquals(GameState.GAME_SELECT, config.state);
	}

	@Test
	public void backReturnsToTheMainMenuShowingThePress() {
		tap(view.gameMain.startButton);
		Button back = view.gameStage.menuButton;
		touch(MotionEvent.ACTION_DOWN, back.x + 5, back.y + 5);
		// While back is held, the page shows variant 1.
		assertEquals(1, GameStage.variant);
		touch(MotionEvent.ACTION_UP, back.x + 5, back.y + 5);
		assertEquals(GameState.GAME_MAIN, config.state);
	}

	@Test
	public void onlyOpenTilesOpenEquipmentForTheirLevel() {
		openLevelSelect();
		// Tile 1 is still locked in a new game, so tapping it stays on the level select.
		tap(tile(1));
		assertEquals(GameState.GAME_SELECT, config.state);
		tap(tile(0));
		assertEquals(GameState.GAME_EQUIP, config.state);
		assertEquals(0, config.stageIndex);
		assertEquals(0, config.pendingIndex);
		assertEquals(0, GameView.selection.column);
	}

	@Test
	public void theLevelSelectGoesBackToTheStagePicker() {
		openLevelSelect();
		tap(view.gameSelect.selectButton);
		assertEquals(GameState.GAME_STAGE, config.state);
	}

	@Test
	public void aWonLevelOpensTheNextTileWithItsStarsAlsoAfterARestart() throws Exception {
		openLevelSelect();
		tap(tile(0));
		winLevel();
		// The win opens a second tile, saved in record slot 2; after a restart, load brings back
		// both the two tiles and the 3 stars.
		assertEquals(2, GameSelect.progress[0]);
		assertEquals(2, RecordData.records[2]);
		launchNewProcess();
		tap(view.gameMain.loadButton);
		tap(view.gameStage.leftButton);
		assertEquals(2, GameSelect.progress[0]);
		assertEquals(3, GameSelect.stageStars[0][0]);
	}

	@Test
	public void theLevelSelectDrawsWhenEveryStageIsCleared() throws Exception {
		// Slot 1 set to 5 means every stage is cleared, and the level select must still draw.
		launch(record(0, 1, 1, 5));
		tap(view.gameMain.loadButton);
		tap(view.gameStage.leftButton);
		assertEquals(GameState.GAME_SELECT, config.state);
	}

	@Test
	public void theSixthWinOpensTheNextStage() throws Exception {
		// Slot 2 set to 6 opens all six tiles of stage 1.
		launch(record(0, 1, 2, 6));
		tap(view.gameMain.loadButton);
		tap(view.gameStage.leftButton);
		tap(tile(5));
		winLevel();
		// Winning the sixth tile defeats stage 1 and opens stage 2 with one tile; slots 1 and 3
		// save both values.
		assertEquals(1, GameStage.defeatCount);
		assertEquals(1, GameSelect.progress[1]);
		assertEquals(1, RecordData.records[1]);
		assertEquals(1, RecordData.records[3]);
	}

	private void openLevelSelect() {
		tap(view.gameMain.startButton);
		tap(view.gameStage.leftButton);
	}

	private void swipe(float dx) {
		drag(400, 240, 400 + dx, 240);
		// Ten frames let the slide settle before the next swipe.
		frames(10);
	}

	private Button tile(int k) {
		return view.gameSelect.gameButtons.get(k);
	}

	/** The hero clears the level with full hp, and the result screen comes up. */
	private void winLevel() {
		tap(view.equipView.buyButton);
		Hero.stageCleared = true;
		// One frame brings up the result screen.
		Hero.gameOver = true;
		frames(1);
	}
}
