/*
 * Copies a named asset into memory in 4096-byte chunks and returns it as one UTF-8 string, closing
 * the asset stream in finally whether reading succeeds or throws.
 */
package com.bradezo.halloween.words.json;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads asset files.
 */
public class LoaderHelper {

	/**
	 * @return The whole named asset file as UTF-8 text.
	 */
	public static String parseFileToString(Context context, String filename) throws IOException {
		InputStream in = context.getAssets().open(filename);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			// Decoding once, after every read, keeps a multi-byte character that spans two buffers
			// whole.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
