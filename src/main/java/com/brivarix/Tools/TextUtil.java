package com.brivarix.Tools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * A block of text wrapped to a box: lines break at '\n' and wherever the next character would
 * pass the box's width. Lines that pass its height are left out.
 */
public class TextUtil {
	private float x, y, width, height;
	private Paint paint = new Paint();
	private ArrayList<String> lines = new ArrayList<String>();

	public TextUtil(String text) {
		this(text, 0, 0, Float.MAX_VALUE, Float.MAX_VALUE, 20);
	}

	public TextUtil(String text, float x, float y, float width, float height, float textSize) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		StringBuilder line = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c != '\n' && paint.measureText(line.toString() + c) <= width) {
				line.append(c);
				continue;
			}
			lines.add(line.toString());
			line.setLength(0);
			if (c != '\n') line.append(c);
		}
		lines.add(line.toString());
	}

	public final void draw(Canvas canvas) {
		float lineHeight = paint.getTextSize() * 1.2f;
		for (int i = 0; i < lines.size() && (i + 1) * lineHeight <= height; i++) {
			canvas.drawText(lines.get(i), x, y + paint.getTextSize() + i * lineHeight, paint);
		}
	}
}
