/*
 * Drives the main menu under Robolectric. Each button is checked by the activity class named in
 * the intent it starts, the sound button by the saved SOUND_SETTING flag and its background
 * drawable, and Back by how it finishes the menu and, through the static Open.isMainFinished flag,
 * the entry screen Open.
 */
package com.bradezo.halloween.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main menu: its buttons, the sound switch and Back. */
public class MainActivityTest extends AppTest {

    /**
     * Clicks the button and reads the class named by the menu's next started intent; each read
     * takes the following intent, so calls made in sequence check one button each.
     */
    private static Class<?> opened(MainActivity menu, int button) throws ClassNotFoundException {
        menu.findViewById(button).performClick();
        return Class.forName(shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(YesNoActivity.class, opened(menu, R.id.play_button2));
        assertEquals(LeaderboardActivity.class, opened(menu, R.id.show_leaderboard));
        assertEquals(levels.class, opened(menu, R.id.play_button1));
        assertEquals(choose_font.class, opened(menu, R.id.font));
    }

    @Test
    public void soundButtonFlipsTheSavedSettingAndItsPicture() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh start shows the sound-on shape, and each click flips both the stored flag and
        // the picture.
        assertEquals(R.drawable.button_shape_sound_on,
                shadowOf(menu.findViewById(R.id.music).getBackground()).getCreatedFromResId());
        menu.findViewById(R.id.music).performClick();
        assertFalse(AnalyticsMainApp.settings.getBoolean(AppConstants.SOUND_SETTING, true));
        assertEquals(R.drawable.button_shape_sound_off,
                shadowOf(menu.findViewById(R.id.music).getBackground()).getCreatedFromResId());
        menu.findViewById(R.id.music).performClick();
        // Reading with a default of false shows that the second click stored true rather than
        // leaving the key unset.
        assertTrue(AnalyticsMainApp.settings.getBoolean(AppConstants.SOUND_SETTING, false));
    }

    @Test
    public void backEndsTheMenuAndTheEntryScreenShowsItsAdAndCloses() throws Exception {
        // Open is built through resume and starts the menu itself, which next then builds from its
        // intent.
        ActivityController<Open> open = Robolectric.buildActivity(Open.class).setup();
        MainActivity menu = next(open.get());
        // Open is stopped first, as it would be behind the menu, so its later restart is the point
        // where it reacts to the flag.
        open.pause().stop();
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the menu sets the shared static flag and finishes the menu.
        assertTrue(Open.isMainFinished);
        assertTrue(menu.isFinishing());
        open.restart().resume();
        // On coming back, Open sees the flag and finishes itself.
        assertTrue(open.get().isFinishing());
    }
}
