package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;

/**
 * The battlefield behind the hero: the current stage's picture over the whole screen.
 */
public class GameMap {
	private GameConfig config;

	public GameMap(GameConfig config) {
		this.config = config;
	}

	public final void draw(Canvas canvas, Paint paint) {
		Bitmap ground = config.brackImages.get(config.stageIndex);
		canvas.drawBitmap(ground, GameConfig.createFullScreenMatrix(ground), paint);
	}
}
