/*
 * Drives one started level through the pause menu. Pausing hides the monster, the left button
 * resumes, the center button swaps in a new unpaused play view, and the right button returns to
 * game selection. The menu is reopened before each button tap.
 */
package com.brivarix.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.brivarix.Enum.GameState;
import com.brivarix.GameHost;
import com.brivarix.Object.GamePlay;
import com.brivarix.Object.Monster;

import org.junit.Test;

public class PauseMenuTest extends GameHost {
	@Test
	public void thePauseMenuResumesRestartsAndQuits() {
		startLevel(1);
		tap(view.gamePlay.menuButton);
		assertTrue(GamePlay.paused);
		assertFalse(Monster.visible);
		tap(view.playMenu.leftButton);
		assertFalse(GamePlay.paused);
		assertTrue(Monster.visible);
		// Holds the current play view so the restart check can compare identity, not state.
		GamePlay before = view.gamePlay;
		tap(view.gamePlay.menuButton);
		tap(view.playMenu.centerButton);
		assertNotSame(before, view.gamePlay);
		assertFalse(GamePlay.paused);
		tap(view.gamePlay.menuButton);
		tap(view.playMenu.rightButton);
		assertEquals(GameState.GAME_SELECT, config.state);
	}
}
