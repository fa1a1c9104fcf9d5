package com.brivarix.data;

/**
 * The values of the next report to the game server, kept by their index.
 */
public class UploadTool {
	public static String[] fields = new String[20];

	public static void putValue(String value, int index) {
		fields[index] = value;
	}
}
