package com.brivarix.Enum;

/**
 * The screen GameView draws and sends touches to.
 */
public enum GameState {
	GAME_MAIN, GAME_STAGE, GAME_SELECT, GAME_EQUIP, GAME_BUYGOLD, GAME_HELP, GAME_PLAY
}
