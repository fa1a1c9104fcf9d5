package com.brivarix.Config;

/**
 * Screen size in pixels, set by GameView before the GameConfig is built.
 */
public class GameUtil {
	public static int screenWidth;
	public static int screenHeight;
}
