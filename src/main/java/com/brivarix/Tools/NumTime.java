package com.brivarix.Tools;

import com.brivarix.View.GameView;

/**
 * Counts seconds in frames: tick once per drawn frame, and the time is up after the given
 * seconds' worth of frames.
 */
public class NumTime {
	private int ticks;
	private final int limit;

	public NumTime() {
		this(0);
	}

	public NumTime(int seconds) {
		limit = seconds * 1000 / GameView.FRAME_MILLIS;
	}

	public final void tick() {
		ticks++;
	}

	public final boolean isTimeUp() {
		return ticks >= limit;
	}
}
