package com.brivarix.Tools;

import com.brivarix.Config.GameConfig;
import com.brivarix.Object.Monster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a stage script from the assets: one monster a line, seven whole numbers in the order of
 * Monster's constructor (x y type route step delay wave); blank lines and lines starting with #
 * are skipped.
 */
public class ReadScript {
	private GameConfig config;

	public ReadScript(GameConfig config) {
		this.config = config;
	}

	public final ArrayList<Monster> loadMonsters(String fileName) {
		ArrayList<Monster> monsters = new ArrayList<Monster>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(config.context.getAssets().open(fileName), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				String[] v = line.split("\\s+");
				monsters.add(new Monster(config, Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]),
						Integer.parseInt(v[3]), Integer.parseInt(v[4]), Integer.parseInt(v[5]), Integer.parseInt(v[6])));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return monsters;
	}
}
