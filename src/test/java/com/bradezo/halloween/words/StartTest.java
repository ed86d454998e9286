package com.bradezo.halloween.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher entry opens the main menu, which fetches the leaderboard. */
public class StartTest extends AppTest {

    /** Launches the app as Android does, from the launcher entry that the package manager resolves. */
    static MainActivity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return next(Robolectric.buildActivity(type, launcher).setup().get());
    }

    @Test
    public void launcherOpensTheMainMenu() throws Exception {
        server.add("Ann", 7);
        MainActivity menu = launch();
        assertNotNull(menu.findViewById(R.id.play_button1));
        waitFor(() -> "Ann".equals(MainActivity.scores[0]));
        assertEquals("7", MainActivity.scores[1]);
    }
}
