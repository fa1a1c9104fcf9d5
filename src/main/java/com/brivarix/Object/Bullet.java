package com.brivarix.Object;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brivarix.Config.GameConfig;
import com.brivarix.Config.GameUtil;

import java.util.ArrayList;

/**
 * One shot of the hero's gun. The static lists run parallel to Hero's bullet list: each bullet
 * adds its launch point and heading when it is made, and Hero removes them together.
 */
public class Bullet {
	public static ArrayList<Float> drawXs;
	public static ArrayList<Float> drawYs;
	public static ArrayList<Float> drawAngles;
	public static ArrayList records;
	/** Length of a bullet on screen, and the width of its tip's hit box. */
	public static float length = GameConfig.toScaledY(16);
	public static float hitRadius = GameConfig.toScaledX(12);
	private static float speed = GameConfig.toScaledY(25);

	public float x;
	public float y;
	public float angle;
	public boolean spent = false;
	private int type;
	private float travelled;
	private GameConfig config;

	/**
	 * (x + muzzleX, y + muzzleY) is the foot of the gun; the bullet leaves from the gun's tip, a
	 * gun length (muzzleY) along the heading angle, in degrees with -90 pointing up.
	 */
	public Bullet(GameConfig config, float x, float y, float angle, int type, float muzzleX, float muzzleY) {
		this.config = config;
		this.angle = angle;
		this.type = type;
		drawXs.add(x + muzzleX);
		drawYs.add(y + muzzleY);
		drawAngles.add(angle);
		travelled = muzzleY;
		place(x + muzzleX, y + muzzleY);
	}

	/**
	 * Angle in degrees between straight up from the gun at the bottom centre of the screen and
	 * the line to (touchX, touchY); positive to the right.
	 */
	public static double angleTo(float touchX, float touchY) {
		return Math.toDegrees(Math.atan2(touchX - GameUtil.screenWidth / 2f, GameUtil.screenHeight - touchY));
	}

	private void place(float fromX, float fromY) {
		double rad = Math.toRadians(angle);
		x = fromX + (float) Math.cos(rad) * travelled;
		y = fromY + (float) Math.sin(rad) * travelled;
	}

	/**
	 * Moves the bullet one step on from its launch point (fromX, fromY) along heading and draws it
	 * there; it is spent once it leaves the screen.
	 */
	public final void draw(Canvas canvas, Paint paint, float fromX, float fromY, float heading) {
		travelled += speed;
		place(fromX, fromY);
		if (x < 0 || y < 0 || x > GameUtil.screenWidth || y > GameUtil.screenHeight) {
			spent = true;
			return;
		}
		Bitmap image = config.heroBullets.get(type);
		float scale = length / image.getHeight();
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate(x - image.getWidth() * scale / 2, y - length / 2);
		matrix.postRotate(heading + 90, x, y);
		canvas.drawBitmap(image, matrix, paint);
	}
}
