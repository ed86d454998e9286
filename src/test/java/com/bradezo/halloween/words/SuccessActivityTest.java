/*
 * Checks the success screen that follows a solved scene. Its Next button saves the reached level
 * under LEVEL_EN and starts the next scene. Once every level in the asset config has been played,
 * the button turns into Repeat, which restarts at level 1. Words come from
 * JsonProcessor.readConfig, so the walk follows the file's level count.
 */
package com.bradezo.halloween.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.bradezo.halloween.words.data.ConfigData;
import com.bradezo.halloween.words.json.JsonProcessor;

/** The success screen: Next, saved progress, the wrap past the last level and Repeat. */
public class SuccessActivityTest extends AppTest {

    /** Solves the scene's level and opens the success screen that follows. */
    private static SuccessActivity win(SceneActivity scene, String word) throws Exception {
        // Solving and then idling 500 ms reaches the scene's delayed start of the success screen,
        // which next builds.
        SceneActivityTest.solve(scene, word);
        idle(500);
        return next(scene);
    }

    @Test
    public void nextOpensTheNextLevelAndSavesProgress() throws Exception {
        SuccessActivity success = win(SceneActivityTest.scene(0), "PUMPKIN");
        success.findViewById(R.id.btn_success_next).performClick();
        // Progress is stored as the index of the next level: 1 after level 0.
        assertEquals(1, AnalyticsMainApp.settings.getInt(AppConstants.LEVEL_EN, 0));
        SceneActivity scene = next(success);
        assertEquals(5, ((ViewGroup) scene.findViewById(R.id.wordlayout)).getChildCount()); // GHOST
    }

    @Test
    public void pastTheLastLevelTheGameWrapsThenOffersRepeatWhichOpensLevelOne() throws Exception {
        ConfigData config = JsonProcessor.readConfig(RuntimeEnvironment.getApplication());
        int n = config.getNoLevels();
        SceneActivity scene = SceneActivityTest.scene(0);
        SuccessActivity success = null;
        // Plays n+1 wins: levels 0 to n-1, then level n, which wraps to level 0's word (played %
        // n). Next is pressed only after the first n wins, so the last success screen is the one
        // past the end.
        for (int played = 0; played <= n; played++) {
            success = win(scene, config.getLevels().get(played % n).getWord());
            if (played < n) {
                success.findViewById(R.id.btn_success_next).performClick();
                scene = next(success);
            }
        }
        assertEquals(R.drawable.repeat,
                shadowOf(success.findViewById(R.id.btn_success_next).getBackground()).getCreatedFromResId());
        success.findViewById(R.id.btn_success_next).performClick();
        scene = next(success);
        // Repeat sets CurLevel to 1, not 0, and that scene's slot count matches level 1's word
        // length.
        assertEquals(1, SceneActivity.CurLevel);
        assertEquals(config.getLevels().get(1).getWord().length(),
                ((ViewGroup) scene.findViewById(R.id.wordlayout)).getChildCount());
    }
}
