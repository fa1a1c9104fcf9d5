package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * The frames of one monster sheet; draw shows the frame with the given index.
 */
public class Animation {
	private ArrayList<Bitmap> frames;

	public Animation(ArrayList<Bitmap> frames) {
		this.frames = frames;
	}

	public final void draw(Canvas canvas, Paint paint, Matrix matrix, int frame) {
		canvas.drawBitmap(frames.get(frame % frames.size()), matrix, paint);
	}
}
