package com.bradezo.halloween.words;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

/**
 * Lists the device's system fonts with the names stored in the font files.
 */
public class FontManager {

	/**
	 * @return A map from each readable font file's path to its full font name; empty, never null.
	 */
	public static HashMap<String, String> enumerateFonts() {
		HashMap<String, String> fonts = new HashMap<String, String>();
		File[] files = new File(Environment.getRootDirectory(), "fonts").listFiles();
		if (files == null)
			return fonts;
		for (File file : files) {
			try {
				String name = readFullName(file);
				if (name != null)
					fonts.put(file.getAbsolutePath(), name);
			} catch (IOException e) {
				// not a readable font: left out
			}
		}
		return fonts;
	}

	/**
	 * Reads the full font name (name id 4) from the name table of a TrueType or OpenType file,
	 * or of the first font of a collection.
	 */
	private static String readFullName(File file) throws IOException {
		RandomAccessFile f = new RandomAccessFile(file, "r");
		try {
			long font = 0;
			if (f.readInt() == 0x74746366) { // "ttcf": a collection
				f.seek(12);
				font = f.readInt() & 0xffffffffL;
			}
			f.seek(font + 4);
			int numTables = f.readUnsignedShort();
			for (int t = 0; t < numTables; t++) {
				f.seek(font + 12 + 16 * t);
				if (f.readInt() != 0x6e616d65) // "name"
					continue;
				f.skipBytes(4);
				long table = f.readInt() & 0xffffffffL;
				f.seek(table + 2);
				int count = f.readUnsignedShort();
				long strings = table + f.readUnsignedShort();
				String mac = null;
				for (int r = 0; r < count; r++) {
					f.seek(table + 6 + 12 * r);
					int platform = f.readUnsignedShort();
					f.skipBytes(4);
					int nameId = f.readUnsignedShort();
					byte[] bytes = new byte[f.readUnsignedShort()];
					if (nameId != 4)
						continue;
					f.seek(strings + f.readUnsignedShort());
					f.readFully(bytes);
					if (platform == 0 || platform == 3)
						return new String(bytes, "UTF-16BE");
					if (platform == 1 && mac == null)
						mac = new String(bytes, "ISO-8859-1");
				}
				return mac;
			}
			return null;
		} finally {
			f.close();
		}
	}
}
