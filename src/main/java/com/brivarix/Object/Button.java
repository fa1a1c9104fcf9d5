/*
 * An axis-aligned rectangle used for hit testing; contains treats points on the edges as inside.
 */
package com.brivarix.Object;

/**
 * A rectangular hit area in screen pixels.
 */
public class Button {
	public float x, y, width, height;

	public Button(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final boolean contains(float px, float py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}
}
