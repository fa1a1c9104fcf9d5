package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;

import java.util.ArrayList;

/**
 * A short burst centred on (x, y): type 1 is a monster's explosion (boom_1, five frames), type 2
 * a bullet's hit spark (boom_2, four frames). It is finished after its last frame.
 */
public class BurstEffect {
	public int type;
	public boolean finished = false;
	private float x;
	private float y;
	private int frame = 0;
	private GameConfig config;

	public BurstEffect(GameConfig config, float x, float y, int type) {
		this.config = config;
		this.x = x;
		this.y = y;
		this.type = type;
	}

	public final void drawExplosion(Canvas canvas, Paint paint) {
		draw(canvas, paint, config.boomFrames1, 10f);
	}

	public final void drawHitSpark(Canvas canvas, Paint paint) {
		draw(canvas, paint, config.boomFrames2, 25f);
	}

	private void draw(Canvas canvas, Paint paint, ArrayList<Bitmap> frames, float dpi) {
		if (finished) return;
		Bitmap image = frames.get(frame);
		canvas.drawBitmap(image, GameConfig.createScaledMatrix(image, x - GameConfig.getWidthRatio(dpi) / 2,
				y - GameConfig.scaledHeight(image, dpi) / 2, dpi), paint);
		if (++frame >= frames.size()) finished = true;
	}
}
