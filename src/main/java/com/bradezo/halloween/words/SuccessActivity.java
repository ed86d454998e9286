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

        settings = getSharedPreferences("Learn2Spell", 0);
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

                    // Repeat restarts from level 1 rather than 0.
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
                    // The highest level reached is kept per language and only ever increases.
                    SceneActivity.CurLevel++;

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

    private int getLevelsNumber() {
        int levels = settings.getInt("NoLevels", -1);
        return levels;
    }

    /**
     * setLevel and getLevel must use the same language-to-key mapping. Codes 1 to 5 pick a
     * language key, and any other value uses "Level_en".
     */
    @SuppressLint("CommitPrefEdits")
    private void setLevel(int lvl){

        final SharedPreferences.Editor editor = settings.edit();

        switch (MainActivity.Language){
            case 1:
                editor.putInt("Level_fr", lvl);
                break;
            case 2:
                editor.putInt("Level_it", lvl);
                break;
            case 3:
                editor.putInt("Level_es", lvl);
                break;
            case 4:
                editor.putInt("Level_de", lvl);
                break;
            case 5:
                editor.putInt("Level_pt", lvl);
                break;
            default:
                editor.putInt("Level_en", lvl);
                break;
        }

        editor.commit();
    }

    /**
     * A language with no stored progress starts at level 0.
     */
    private int getLevel(){

        int r;

        switch (MainActivity.Language){
            case 1:
                r= settings.getInt("Level_fr", 0);
                break;
            case 2:
                r= settings.getInt("Level_it", 0);
                break;
            case 3:
                r= settings.getInt("Level_es", 0);
                break;
            case 4:
                r= settings.getInt("Level_de", 0);
                break;
            case 5:
                r= settings.getInt("Level_pt", 0);
                break;
            default:
                r= settings.getInt("Level_en", 0);
                break;
        }

        return r;
    }

    /**
     * Back reopens the scene for the current CurLevel, so the same level is played again.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getContext(), SceneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
