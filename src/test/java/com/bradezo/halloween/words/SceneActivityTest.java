/*
 * Exercises the spelling scene. A level is chosen through the static SceneActivity.CurLevel before
 * the activity is built. Pool buttons move letters into word slots and back, and a full word plays
 * one sound; if it is right, the success screen opens after 500 ms on the looper clock. Helpers
 * read the slots as text and tap pool buttons by index or by letter. Sounds are counted through
 * the media info hook set up in AppTest, and the stored NO_LEVELS count and level wrap-around are
 * checked last.
 */
package com.bradezo.halloween.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The spelling scene. Level 0 is PUMPKIN with the pool "PUMPKINAEOTRSHLD". */
public class SceneActivityTest extends AppTest {

    /**
     * CurLevel is static and read when the activity is created, so it must be set before building;
     * AppTest resets it to 0 before each test.
     */
    static SceneActivity scene(int level) {
        SceneActivity.CurLevel = level;
        return Robolectric.buildActivity(SceneActivity.class).setup().get();
    }

    /**
     * Concatenates each slot button's text, so empty slots add nothing and a half-filled word
     * reads short.
     */
    static String word(SceneActivity scene) {
        ViewGroup slots = scene.findViewById(R.id.wordlayout);
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < slots.getChildCount(); i++)
            word.append(((Button) slots.getChildAt(i)).getText());
        return word.toString();
    }

    /**
     * Taps pool buttons by child index; in level 0's pool, indexes 0 to 7 are P, U, M, P, K, I, N,
     * A.
     */
    static void tapPool(SceneActivity scene, int... buttons) {
        ViewGroup pool = scene.findViewById(R.id.poollayout);
        for (int b : buttons)
            pool.getChildAt(b).performClick();
    }

    /** Spells the level's word with the first visible pool letter for each of its letters. */
    static void solve(SceneActivity scene, String word) {
        // Spaces are dropped because the pool holds none, and case is ignored. Each letter takes
        // the first visible matching button, since a tapped button turns invisible and must not be
        // used again; a letter with no visible match is skipped.
        ViewGroup pool = scene.findViewById(R.id.poollayout);
        for (char c : word.replace(" ", "").toCharArray()) {
            for (int b = 0; b < pool.getChildCount(); b++) {
                Button button = (Button) pool.getChildAt(b);
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equalsIgnoreCase("" + c)) {
                    button.performClick();
                    break;
                }
            }
        }
    }

    @Test
    public void poolLettersFillSlotsAndTheRightWordOpensSuccessAfterHalfASecond() throws Exception {
        SceneActivity scene = scene(0);
        assertNotNull(((ImageView) scene.findViewById(R.id.image_view)).getDrawable());
        assertEquals(7, ((ViewGroup) scene.findViewById(R.id.wordlayout)).getChildCount());
        // Index 0 is P and index 2 is M, giving PM; the tapped M turns invisible but stays in
        // place, so the indexes stay stable.
        tapPool(scene, 0, 2);
        assertEquals("PM", word(scene));
        ViewGroup pool = scene.findViewById(R.id.poollayout);
        assertEquals(View.INVISIBLE, pool.getChildAt(2).getVisibility());

        ((ViewGroup) scene.findViewById(R.id.wordlayout)).getChildAt(1).performClick();
        // Tapping the second slot sends its M back: the slot empties and pool button 2 is visible
        // again.
        assertEquals("P", word(scene));
        assertEquals(View.VISIBLE, pool.getChildAt(2).getVisibility());

        // After the first P, buttons 1 to 6 add U, M, P, K, I, N to complete the word, and exactly
        // one sound plays for it.
        tapPool(scene, 1, 2, 3, 4, 5, 6);
        assertEquals("PUMPKIN", word(scene));
        assertEquals(1, sounds.size());
        // At 400 ms nothing has started; another 100 ms reaches the 500 ms delay that opens
        // SuccessActivity.
        idle(400);
        assertNull(shadowOf(scene).getNextStartedActivity());
        idle(100);
        assertEquals(SuccessActivity.class, next(scene).getClass());
    }

    @Test
    public void aWrongWordPlaysTheFailSoundAndStays() {
        SceneActivity scene = scene(0);
        // Buttons 1 to 7 spell UMPKINA, seven letters to fill seven slots, so the word is judged
        // and fails.
        tapPool(scene, 1, 2, 3, 4, 5, 6, 7);
        assertEquals(1, sounds.size());
        // A full second is well past the 500 ms success delay, so no started activity means the
        // scene stays.
        idle(1000);
        assertNull(shadowOf(scene).getNextStartedActivity());
    }

    @Test
    public void soundOffPlaysNoSound() throws Exception {
        // The flag is written before either scene is built, so neither the wrong word nor the
        // right one plays a sound.
        AnalyticsMainApp.editor.putBoolean(AppConstants.SOUND_SETTING, false).commit();
        tapPool(scene(0), 1, 2, 3, 4, 5, 6, 7); // a wrong word
        SceneActivity scene = scene(0);
        solve(scene, "PUMPKIN");
        idle(500);
        assertEquals(SuccessActivity.class, next(scene).getClass());
        assertEquals(0, sounds.size());
    }

    @Test
    public void touchingTheScreenEmitsStarsUntilReleased() {
        SceneActivity scene = scene(0);
        // A press adds one view to the content frame; after release it stays for at least 500 ms
        // and is gone by 900 ms.
        ViewGroup content = scene.findViewById(android.R.id.content);
        int views = content.getChildCount();
        scene.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(views + 1, content.getChildCount());
        idle(500);
        scene.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        idle(500);
        assertEquals(views + 1, content.getChildCount());
        idle(400);
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void storedLevelCountOnlyGrowsAndALevelEqualToItOrPastTheListWrapsToTheFirst() {
        // A stored count of 2 is raised to the file's six levels, while a stored 9 is kept, so the
        // count only grows.
        AnalyticsMainApp.editor.putInt(AppConstants.NO_LEVELS, 2).commit();
        scene(0);
        assertEquals(6, AnalyticsMainApp.settings.getInt(AppConstants.NO_LEVELS, -1));
        AnalyticsMainApp.editor.putInt(AppConstants.NO_LEVELS, 9).commit();
        scene(0);
        assertEquals(9, AnalyticsMainApp.settings.getInt(AppConstants.NO_LEVELS, -1));
        // Level 9 equals the stored count and wraps to level 0, so its first seven pool buttons
        // still spell PUMPKIN.
        SceneActivity wrapped = scene(9);
        tapPool(wrapped, 0, 1, 2, 3, 4, 5, 6);
        assertEquals("PUMPKIN", word(wrapped));
        // Both fall back to PUMPKIN's seven slots.
        for (int level : new int[] {6, 10}) // past the six levels, below and above the stored count
            assertEquals(7, ((ViewGroup) scene(level).findViewById(R.id.wordlayout)).getChildCount());
    }
}
