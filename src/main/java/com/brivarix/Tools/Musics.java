package com.brivarix.Tools;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Background music. Each new Musics replaces the track before it; play and stop act on the
 * current track, and nothing plays while enabled is off.
 */
public class Musics {
	public static boolean enabled = true;
	private static MediaPlayer player;

	public Musics(Context context, int id) {
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(context, id);
		if (player != null) {
			player.setLooping(true);
		}
	}

	public static void play() {
		if (enabled && player != null && !player.isPlaying()) {
			player.start();
		}
	}

	public static void stop() {
		if (player != null && player.isPlaying()) {
			player.pause();
			player.seekTo(0);
		}
	}
}
