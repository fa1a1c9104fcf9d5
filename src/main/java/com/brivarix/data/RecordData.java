package com.brivarix.data;

/**
 * The saved game: a flat array of slots (View.Data lists what each holds), kept as one line of
 * numbers in record.txt. Slot 0 is -1 while the record is empty.
 */
public class RecordData {
	public static final int RECORD_ID_GOLDCOUNT = 20;
	private static final String FILE = "record.txt";
	public static int[] records = new int[60];

	/**
	 * Reads the saved record, or starts an empty one when there is none.
	 */
	public RecordData() {
		clear();
		UntilFile.getInstance();
		if (UntilFile.fileExists(FILE)) {
			String[] values = UntilFile.readFile(FILE).trim().split(",");
			for (int i = 0; i < values.length && i < records.length; i++) {
				records[i] = Integer.parseInt(values[i]);
			}
		}
	}

	/**
	 * Empties the record in memory; the file keeps the old one until the next save.
	 */
	public final void clear() {
		records = new int[records.length];
		records[0] = -1;
	}

	public final void put(int slot, int value) {
		records[slot] = value;
		save();
	}

	public final void save() {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < records.length; i++) {
			line.append(i == 0 ? "" : ",").append(records[i]);
		}
		UntilFile.getInstance();
		UntilFile.writeFile(line.toString(), FILE, false);
	}
}
