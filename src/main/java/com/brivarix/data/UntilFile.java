/*
 * Reads and writes whole text files as UTF-8 under one folder set by init. Every name is resolved
 * against that folder, so init must run first; the Activity does this before building GameView and
 * its RecordData.
 */
package com.brivarix.data;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's files folder, which init points it at.
 */
public class UntilFile {
	private static UntilFile instance;
	private static File folder;

	public static void init(Context context) {
		folder = context.getFilesDir();
	}

	public static UntilFile getInstance() {
		if (instance == null) {
			instance = new UntilFile();
		}
		return instance;
	}

	public static boolean fileExists(String name) {
		return new File(folder, name).exists();
	}

	/**
	 * Returns null when the file cannot be read.
	 */
	public static String readFile(String name) {
		File file = new File(folder, name);
		// The buffer is sized from the file's length so a single readFully takes the whole file; a
		// missing file has length 0 and fails to open, giving null.
		byte[] bytes = new byte[(int) file.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.readFully(bytes);
			return new String(bytes, StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	public static void writeFile(String content, String name, boolean append) {
		// With append false the file's content is replaced; failures are only printed.
		try (FileOutputStream out = new FileOutputStream(new File(folder, name), append)) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
