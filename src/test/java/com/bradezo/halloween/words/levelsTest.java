package com.bradezo.halloween.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The level grid: levels up to the saved progress open, the rest locked. */
public class levelsTest extends AppTest {

    private static Bitmap picture(GridView grid, int position) {
        ImageView cell = (ImageView) grid.getAdapter().getView(position, null, grid);
        return ((BitmapDrawable) cell.getDrawable()).getBitmap();
    }

    @Test
    public void savedProgressOpensLevelsUpToItAndBackOpensTheMenu() throws Exception {
        AnalyticsMainApp.editor.putInt(AppConstants.LEVEL_EN, 2).commit();
        levels screen = Robolectric.buildActivity(levels.class).setup().get();
        GridView grid = screen.findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());
        // every locked cell shows the one lock picture; each open one its own numbered copy
        assertSame(picture(grid, 3), picture(grid, 5));
        assertNotSame(picture(grid, 2), picture(grid, 3));
        assertNotSame(picture(grid, 1), picture(grid, 2));
        // a cell view the grid hands back frees its numbered copy when it is filled again
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        Bitmap first = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        grid.getAdapter().getView(1, cell, grid);
        assertTrue(first.isRecycled());

        grid.performItemClick(null, 3, 3);
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 2, 2);
        SceneActivity scene = next(screen);
        assertEquals(2, SceneActivity.CurLevel);
        assertEquals(3, ((ViewGroup) scene.findViewById(R.id.wordlayout)).getChildCount()); // BAT
    }
}
