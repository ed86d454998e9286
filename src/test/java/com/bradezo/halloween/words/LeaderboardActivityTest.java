/*
 * Checks the leaderboard end to end. Scores added to the local score server are fetched by the
 * main menu into MainActivity.scores as name and score pairs, then shown as a ten-row list that
 * any tap closes. The private line parser is also driven directly by reflection.
 */
package com.bradezo.halloween.words;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The leaderboard: the menu's fetch from the score server and the list screen. */
public class LeaderboardActivityTest extends AppTest {

    /**
     * Builds the adapter's view for the position and joins its number, name and score texts with
     * single spaces, so an empty row reads as its number followed by two spaces.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.text_num)).getText() + " " + ((TextView) row.findViewById(R.id.name)).getText()
                + " " + ((TextView) row.findViewById(R.id.score)).getText();
    }

    /** Starts the menu, lets its fetch fill scores up to slot with score, and taps Scores. */
    private static LeaderboardActivity openBoard(int slot, String score) throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Slot 2k holds the k-th name and 2k+1 its score, so slot 5 is the third entry's score and
        // slot 19 the tenth's; waitFor pumps the main looper until the fetch has written it.
        waitFor(() -> score.equals(MainActivity.scores[slot]));
        menu.findViewById(R.id.show_leaderboard).performClick();
        return next(menu);
    }

    @Test
    public void listsTheBestTenFromTheServerAndATapOnAnyRowCloses() throws Exception {
        // The server ranks highest first, giving P3, P2, P1, so P1's score "1" lands in slot 5 and
        // appears on the third row.
        for (int i = 1; i <= 3; i++)
            server.add("P" + i, i);
        LeaderboardActivity board = openBoard(5, "1");
        ListView list = board.findViewById(android.R.id.list);
        assertEquals("3. P1 1", row(list, 2));
        // Rows past the fetched entries still show their number, with an empty name and score.
        assertEquals("7.  ", row(list, 6));
        idle(1000);
        // as the list taps a row: the id comes from the adapter, for a row that holds no score
        shadowOf(list).performItemClick(6);
        // A tap on any row, even one without a score, finishes the board.
        assertTrue(board.isFinishing());

        // With twelve entries only the best ten, P12 down to P3, are kept, so slot 19 holds P3's
        // score "3" and the list has exactly ten rows.
        for (int i = 4; i <= 12; i++)
            server.add("P" + i, i);
        list = openBoard(19, "3").findViewById(android.R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("1. P12 12", row(list, 0));
        assertEquals("10. P3 3", row(list, 9));
    }

    @Test
    public void theFetchSkipsLinesWithoutATabAndKeepsTenPairs() throws Exception {
        // The first line has no tab and is skipped, so P1 takes slots 0 and 1; P10, the tenth
        // pair, ends at slot 18.
        StringBuilder body = new StringBuilder("no tab here\n");
        for (int i = 1; i <= 11; i++)
            body.append("P").append(i).append('\t').append(i).append('\n');
        // readScores is private and static, so it is reached by reflection and invoked with a null
        // receiver on an in-memory UTF-8 stream, with no network involved.
        Method fill = MainActivity.class.getDeclaredMethod("readScores", InputStream.class);
        fill.setAccessible(true);
        fill.invoke(null, new ByteArrayInputStream(body.toString().getBytes(StandardCharsets.UTF_8)));
        assertArrayEquals(new String[] {"P1", "1", "P2", "2"}, Arrays.copyOf(MainActivity.scores, 4));
        assertEquals("P10", MainActivity.scores[18]);
    }
}
