/*
 * Runs at application start to set up process-wide state. It opens the private preferences file
 * and one shared editor as statics, which MainActivity uses for the sound flag. It also splits the
 * path-to-name map from FontManager.enumerateFonts into two lists.
 */
package com.bradezo.halloween.words;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsMainApp extends Application implements AppConstants {

 
	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;
	HashMap<String, String> fonts;
	/**
	 * Parallel to m_fontNames, so the name at index i belongs to the path at index i. The order
	 * follows the map's key iteration.
	 */
	public static List<String> m_fontPaths;
	public static List<String> m_fontNames;

	
	@Override
	public void onCreate() {
			
		super.onCreate();
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		editor = settings.edit();

		fonts = FontManager.enumerateFonts();
		m_fontPaths = new ArrayList<String>();
		m_fontNames = new ArrayList<String>();
		assert (fonts != null ? fonts.keySet() : null) != null;
		for (String path : fonts != null ? fonts.keySet() : null) {
			m_fontPaths.add(path);
			m_fontNames.add(fonts.get(path));		
		}
	}
	
}
