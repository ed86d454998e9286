/*
 * Constants that classes take in by implementing the interface: the preference file and key names,
 * per-language level keys, numeric language codes and the leaderboard endpoints.
 */
package com.bradezo.halloween.words;

public interface AppConstants {
	   public static final String secretKey = "mySecretKey";

	/**
	 * Name of the private preferences file opened by AnalyticsMainApp and MainActivity. Renaming
	 * it makes getSharedPreferences return a different file, so saved values would not be found.
	 */
	public static final String PREFS_NAME = "Learn2Spell";
	public static final String REMOVED_LETTERS = "RemovedLetters";
	/**
	 * Key of the boolean sound flag. MainActivity reads it with a default of true, so sound counts
	 * as on until it is first toggled.
	 */
	public static final String SOUND_SETTING = "sound_setting";	
	public static final String SAVED_LEVEL = "SavedLevel";
	public static final String NO_LEVELS = "NoLevels";
	
	public static final String LEVEL_EN = "Level_en";
	public static final String LEVEL_PL = "Level_pl";
	public static final String LEVEL_UK = "Level_uk";
	public static final String LEVEL_RU = "Level_ru";
	public static final String LEVEL_ES = "Level_es";
	public static final String LEVEL_IT = "Level_it";
	public static final String LEVEL_DE = "Level_de";
	public static final String LEVEL_FR = "Level_fr";
	public static final String LEVEL_PT = "Level_pt";
	public static final String LEVEL_HU = "Level_hu";
	public static final String LEVEL_CZ = "Level_cz";
	public static final String LEVEL_SL = "Level_sl";
	public static final String LEVEL_FI = "Level_fi";
	public static final String LEVEL_NL = "Level_nl";
	public static final String LEVEL_SV = "Level_sv";
	public static final String LEVEL_IW = "Level_iw";
	public static final String LEVEL_DA = "Level_da";
	public static final String LEVEL_NO = "Level_no";

	
	public static final int ENGLISH = 0;  
	public static final int FRENCH = 1; 
	public static final int ITALIAN = 2; 
	public static final int SPANISH = 3; 
	public static final int GERMAN = 4; 
	public static final int PORTUGUESE = 5; 

    public static final String LeaderBoardSetUrl = "http://scores.example/unity/yes_no_halloween/addscore.php?";
    /**
     * MainActivity fetches this address on create and on resume and parses the reply as
     * tab-separated name and score lines.
     */
    public static final String LeaderBoardGetUrl = "http://scores.example/unity/yes_no_halloween/display.php";

   
}
