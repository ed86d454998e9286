/*
 * Shown after a solved word, it offers one button whose action depends on where the static
 * SceneActivity.CurLevel stands against the stored level count. Either action sets CurLevel,
 * reopens SceneActivity with FLAG_ACTIVITY_CLEAR_TOP so the scene is rebuilt for that level, and
 * calls Open.ShowInterstitial. Moving forward also stores the highest level reached under a
 * preference key chosen by MainActivity.Language through setLevel and getLevel.
 */
package com.bradezo.halloween.words;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Success Activity
 *
 */
public class SuccessActivity extends Activity implements AppConstants{

    private SharedPreferences settings;
    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        Button next = (Button)findViewById(R.id.btn_success_next);

        // The level just played: SceneActivity.CurLevel equals the level count once the game has
        // wrapped past the last level to the first, and then the repeat button replaces the next
        // action. getLevelsNumber gives -1 when SceneActivity never stored a count, which also
        // shows repeat.
        level = SceneActivity.CurLevel;
        if (level>=getLevelsNumber()) {
            next.setBackgroundResource(R.drawable.repeat);
            next.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Sets CurLevel back to 1 before the scene reopens, so SceneActivity loads
                    // list index 1.
                    SceneActivity.CurLevel = 1;
                    Intent intent = new Intent(getContext(), SceneActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    Open.ShowInterstitial();
                }
            });
        } else {

            next.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Advances the shared level index that the next SceneActivity.onCreate reads.
                    SceneActivity.CurLevel++;

                    // Stores the new level only if it is above the value already saved for this
                    // language, so replaying an earlier level never lowers the stored progress.
                    if (SceneActivity.CurLevel>getLevel())
                        setLevel(SceneActivity.CurLevel);

                    Intent intent = new Intent(getContext(), SceneActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    Open.ShowInterstitial();
                }
            });
        }
    }

    private SuccessActivity getContext(){
        return this;
    }

    /**
     * Reads the count that SceneActivity.setLevelsNumbers writes, with -1 when nothing is stored.
     */
    private int getLevelsNumber() {
        return settings.getInt(NO_LEVELS, -1);
    }

    /**
     * setLevel and getLevel must use the same language-to-key mapping. Codes 1 to 5 pick a
     * language key, and any other value uses LEVEL_EN.
     */
    @SuppressLint("CommitPrefEdits")
    private void setLevel(int lvl){

        final SharedPreferences.Editor editor = settings.edit();

        switch (MainActivity.Language){
            case FRENCH:
                editor.putInt(LEVEL_FR, lvl);
                break;
            case ITALIAN:
                editor.putInt(LEVEL_IT, lvl);
                break;
            case SPANISH:
                editor.putInt(LEVEL_ES, lvl);
                break;
            case GERMAN:
                editor.putInt(LEVEL_DE, lvl);
                break;
            case PORTUGUESE:
                editor.putInt(LEVEL_PT, lvl);
                break;
            default:
                editor.putInt(LEVEL_EN, lvl);
                break;
        }

        editor.commit();
    }

    /**
     * Returns 0 when no level has been stored for the current language's key.
     */
    private int getLevel(){

        int r;

        switch (MainActivity.Language){
            case FRENCH:
                r= settings.getInt(LEVEL_FR, 0);
                break;
            case ITALIAN:
                r= settings.getInt(LEVEL_IT, 0);
                break;
            case SPANISH:
                r= settings.getInt(LEVEL_ES, 0);
                break;
            case GERMAN:
                r= settings.getInt(LEVEL_DE, 0);
                break;
            case PORTUGUESE:
                r= settings.getInt(LEVEL_PT, 0);
                break;
            default:
                r= settings.getInt(LEVEL_EN, 0);
                break;
        }

        return r;
    }

    @Override
    public void onBackPressed() {
        // Back reopens the scene for the same CurLevel instead of returning through the default
        // back handling.
        Intent intent = new Intent(getContext(), SceneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
