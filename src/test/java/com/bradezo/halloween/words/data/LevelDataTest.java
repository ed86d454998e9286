/*
 * Checks how LevelData builds a level's letter pool from JSON parsed by Jackson. A non-blank pool
 * is split into letters as given. A blank one is filled to sixteen letters holding every letter of
 * the word, repeats included, plus filler from the alphabet passed in, or digits when the word is
 * numeric.
 */
package com.bradezo.halloween.words.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.util.Arrays;

/** The letter pool of a level. */
public class LevelDataTest {

    /**
     * Builds the JSON by concatenation, so word and pool must hold no quotes or backslashes.
     */
    private static LevelData level(String word, String pool) throws Exception {
        return new ObjectMapper().readValue("{\"image\":\"x.png\",\"word\":\"" + word + "\",\"pool\":\"" + pool + "\"}",
                LevelData.class);
    }

    /**
     * Sorts a copy, so the comparison ignores the pool's order and leaves the returned array
     * untouched.
     */
    private static String sorted(String[] letters) {
        String[] copy = letters.clone();
        Arrays.sort(copy);
        return String.join("", copy);
    }

    @Test
    public void aGivenPoolIsUsedAsIs() throws Exception {
        assertArrayEquals(new String[] {"B", "A", "T", "X"}, level("BAT", "BATX").getCharPool("Z"));
    }

    @Test
    public void aBlankPoolBecomesSixteenCharactersHoldingEveryLetterOfTheWordAndIsKept() throws Exception {
        LevelData level = level("BLACK CAT", " ");
        String[] pool = level.getCharPool("Z");
        assertEquals(16, pool.length);
        assertEquals("AABCCKLTZZZZZZZZ", sorted(pool));
        // The blank pool is built once and kept: asking again with filler Q returns the same
        // letters.
        assertArrayEquals(pool, level.getCharPool("Q"));
    }

    @Test
    public void aBlankPoolGetsNoSpaceButEveryLetterOfAWordWithSpacesOrAccents() throws Exception {
        // R I P loses its spaces, giving three letters and thirteen Z; in DÍA DE MUERTOS the
        // twelve letters keep Í, which sorts after Z, and four Z fill the rest.
        assertEquals("IPRZZZZZZZZZZZZZ", sorted(level("R I P", "").getCharPool("Z")));
        assertEquals("ADDEEMORSTUZZZZ\u00CD", sorted(level("D\u00CDA DE MUERTOS", "").getCharPool("Z")));
    }

    @Test
    public void aNumericWordGetsDigitsAsFiller() throws Exception {
        // 1966 gives sixteen digits that contain 1, 9 and 6, with 6 at least twice because the
        // word holds it twice.
        String pool = String.join("", level("1966", "").getCharPool("Z"));
        assertEquals(16, pool.length());
        assertTrue(pool, pool.matches("[0-9]{16}"));
        for (String digit : new String[] {"1", "9", "6"})
            assertTrue(pool.contains(digit));
        assertTrue(pool.indexOf('6') != pool.lastIndexOf('6'));
    }
}
