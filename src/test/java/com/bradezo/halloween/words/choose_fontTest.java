/*
 * Checks the font picker. Its grid has one cell per font name held by AnalyticsMainApp, each cell
 * shows the name read from the font file in that font's typeface, and a pick sets the static
 * MainActivity.tf, finishes the screen and starts the menu.
 */
package com.bradezo.halloween.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The font screen: the device's fonts, named from their files, and a pick. */
public class choose_fontTest extends AppTest {

    @Test
    public void gridListsTheDeviceFontsAndAPickSetsTheGameFont() throws Exception {
        // Names and paths are parallel lists, so the index of DejaVu Sans in one finds its file in
        // the other.
        int sans = AnalyticsMainApp.m_fontNames.indexOf("DejaVu Sans");
        assertTrue(AnalyticsMainApp.m_fontPaths.get(sans).endsWith("/fonts/DejaVuSans.ttf"));
        choose_font screen = Robolectric.buildActivity(choose_font.class).setup().get();
        GridView grid = screen.findViewById(R.id.gridview);
        assertEquals(AnalyticsMainApp.m_fontNames.size(), grid.getAdapter().getCount());
        CheckedTextView cell = (CheckedTextView) grid.getAdapter().getView(sans, null, grid);
        assertEquals("DejaVu Sans", cell.getText().toString());
        assertNotNull(cell.getTypeface());

        grid.performItemClick(cell, sans, sans);
        assertNotNull(MainActivity.tf);
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class, next(screen).getClass());
    }
}
