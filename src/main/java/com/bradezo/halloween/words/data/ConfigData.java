/*
 * Holds the level file's filler alphabet and level list; Jackson binds only the two annotated
 * fields, since every other kind of auto-detection is switched off.
 */
package com.bradezo.halloween.words.data;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Implements the level file container: the filler alphabet and the levels.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ConfigData {

	@JsonProperty("alphabet")
	private String alphabet;
	public String getAlphabet() {
		return alphabet;
	}

	@JsonProperty("levels")
	private List<LevelData> levels;
	public List<LevelData> getLevels() {
		return levels;
	}

	/**
	 * Throws NullPointerException when the file has no levels key, because the list is then left
	 * null.
	 */
	public int getNoLevels() {
		return levels.size();
	}
}
