package com.bradezo.halloween.words.json;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.bradezo.halloween.words.AppConstants;
import com.bradezo.halloween.words.MainActivity;
import com.bradezo.halloween.words.data.ConfigData;

import java.io.IOException;

/**
 * Implements JSON parsing/serializing application utilities.
 */

public class JsonProcessor implements AppConstants {

	/**
	 * Parses the whole list of levels and fills in the configuration object.
	 * @param context The context used to load the configuration file.
	 * @return Object with all levels details, null if it failed.
	 */
	public static ConfigData readConfig(Context context) {
		// Read the level configuration file for the current language.
		ObjectMapper mapper = new ObjectMapper();

		ConfigData config;

		try {
			String fileContent;

			// default shares the English branch, so any unrecognised language loads
			// levels_en.json. This matches the English fallback for stored progress.
			switch (MainActivity.Language) {
				default:
				case ENGLISH:
					fileContent = LoaderHelper.parseFileToString(context, "levels_en.json");
					// Jackson's parse and mapping errors extend IOException, so malformed JSON
					// also ends in the catch below.
					config = mapper.readValue(fileContent, ConfigData.class);
					break;
				case FRENCH:
					fileContent = LoaderHelper.parseFileToString(context, "levels_fr.json");
					config = mapper.readValue(fileContent, ConfigData.class);
					break;
				case ITALIAN:
					fileContent = LoaderHelper.parseFileToString(context, "levels_it.json");
					config = mapper.readValue(fileContent, ConfigData.class);
					break;
				case SPANISH:
					fileContent = LoaderHelper.parseFileToString(context, "levels_es.json");
					config = mapper.readValue(fileContent, ConfigData.class);
					break;
				case GERMAN:
					fileContent = LoaderHelper.parseFileToString(context, "levels_de.json");
					config = mapper.readValue(fileContent, ConfigData.class);
					break;
				case PORTUGUESE:
					fileContent = LoaderHelper.parseFileToString(context, "levels_pt.json");
					config = mapper.readValue(fileContent, ConfigData.class);
					break;
			}
			return config;
		} catch (IOException e) {
			e.printStackTrace();

			config = null;
        }

		return config;
	}
}
