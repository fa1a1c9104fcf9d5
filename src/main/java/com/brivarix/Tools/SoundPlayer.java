/*
 * Loads every effect into one SoundPool when it is built, keeping pool ids by name for the ten
 * named effects and by number for the menu sound. Each play looks up the id and plays the effect
 * once, at full volume and normal rate.
 */
package com.brivarix.Tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brivarix.View.GameView;

import java.util.HashMap;

/**
 * Sound effects from res/raw, played by name or by number; nothing plays while
 * GameView.soundState is off.
 */
public class SoundPlayer {
	private static final String[] NAMES = {"gold", "pistol", "rifle", "lightgun", "heavygun", "cannon", "hit",
			"skills_1", "victory", "failure"};
	/** Number of the pause menu's sound. */
	private static final int MENU = 20;
	private SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private HashMap<String, Integer> named = new HashMap<String, Integer>();
	private HashMap<Integer, Integer> numbered = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context) {
		for (String name : NAMES) {
			named.put(name, load(context, name));
		}
		numbered.put(MENU, load(context, "menu"));
	}

	private int load(Context context, String name) {
		// getIdentifier returns 0 when res/raw has no resource of that name.
		return pool.load(context, context.getResources().getIdentifier(name, "raw", context.getPackageName()), 1);
	}

	public final void play(String name) {
		Integer id = named.get(name);
		if (id != null && GameView.soundState) {
			pool.play(id, 1f, 1f, 0, 0, 1f);
		}
	}

	/**
	 * Unlike play(String), this one is gated by the caller's on flag rather than by
	 * GameView.soundState.
	 */
	public final void play(int number, boolean on) {
		Integer id = numbered.get(number);
		if (id != null && on) {
			pool.play(id, 1f, 1f, 0, 0, 1f);
		}
	}
}
