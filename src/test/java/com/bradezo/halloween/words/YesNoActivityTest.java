/*
 * Plays the yes/no game, where a picture and a word are shown and Yes is right when their indexes
 * match. Each game is launched from the menu only after ten zero scores have been fetched. It ends
 * on a wrong answer or when the timer runs out, with a name dialog whose positive button posts the
 * typed name and score to the score server and finishes the game.
 */
package com.bradezo.halloween.words;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The yes/no game, with ten leaderboard scores of 0 on the score server. */
public class YesNoActivityTest extends AppTest {

    /**
     * The tenth score sits in slot 19, so waiting for "0" there means all ten have been fetched
     * before the game starts.
     */
    private ActivityController<YesNoActivity> startGame() throws Exception {
        for (int i = 0; i < 10; i++)
            server.add("P" + i, 0);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "0".equals(MainActivity.scores[19]));
        menu.findViewById(R.id.play_button2).performClick();
        return Robolectric.buildActivity(YesNoActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
    }

    /**
     * Compares the game's current picture and word indexes and presses Yes or No so that the
     * answer is right or wrong, as asked.
     */
    private static void answer(YesNoActivity game, boolean right) {
        boolean match = game.imageInd == game.wordInd;
        game.findViewById(match == right ? R.id.btn_yes : R.id.btn_no).performClick();
    }

    /**
     * Types the name into the latest dialog's input and confirms; the post is done once the server
     * holds eleven scores, the ten seeded plus this one.
     */
    private void postName(YesNoActivity game, String name) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.scores().size() == 11);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aRightAnswerScoresAndAWrongOneEndsAndPostsTheTypedName() throws Exception {
        YesNoActivity game = startGame().get();
        answer(game, true);
        // One right answer scores 1 and cuts the time to think to 4800 ms, and the word view shows
        // the word at the new wordInd.
        assertEquals(1, YesNoActivity.score);
        assertEquals(4800, game.TimeToThink);
        assertEquals(game.config.getLevels().get(game.wordInd).getWord(),
                ((TextView) game.findViewById(R.id.wordtext)).getText().toString());
        answer(game, false);
        postName(game, "Ann");
        // The new score of 1 ranks first because every other score is 0.
        assertArrayEquals(new String[] {"Ann", "1"}, server.scores().get(0));
    }

    @Test
    public void theTimerEndsTheGameAndAnEmptyNamePostsNone() throws Exception {
        YesNoActivity game = startGame().get();
        answer(game, true);
        // 4700 ms after the answer there is still no dialog; 200 ms more passes the 4800 ms time
        // to think and ends the game.
        idle(4700);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        idle(200);
        postName(game, "");
        // An empty name is posted as None.
        assertArrayEquals(new String[] {"None", "1"}, server.scores().get(0));
    }

    @Test
    public void aGameLeftMidRoundStopsItsTimer() throws Exception {
        ActivityController<YesNoActivity> game = startGame();
        answer(game.get(), true);
        // Destroying the activity mid-round has to stop its timer, so 5000 ms later, past the 4800
        // ms limit, no dialog has appeared.
        game.pause().stop().destroy();
        idle(5000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
