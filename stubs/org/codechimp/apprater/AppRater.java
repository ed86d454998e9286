// Small replacement for the app-rater library's AppRater (org.codechimp.apprater, not served by any registry here).
// app_launched counts launches and days since the first one in its own preferences (reset on a new version code when
// that check is on) and, once both thresholds are met, offers Rate (opens the market's page), Later, and No thanks
// when that button is set visible.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppRater {
    private static final String PREFS = "apprater";
    private static Market market = new Market() {
        @Override
        public Uri getMarketURI(Context context) {
            return Uri.parse("market://details?id=" + context.getPackageName());
        }
    };
    private static boolean versionCodeCheck;
    private static boolean dontRemindButtonVisible;

    public static void setMarket(Market m) {
        market = m;
    }

    public static void setVersionCodeCheckEnabled(boolean enabled) {
        versionCodeCheck = enabled;
    }

    public static void setDontRemindButtonVisible(boolean visible) {
        dontRemindButtonVisible = visible;
    }

    public static void app_launched(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (versionCodeCheck) {
            int versionCode = 0;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (prefs.getInt("versioncode", 0) != versionCode) {
                prefs.edit().clear().putInt("versioncode", versionCode).commit();
            }
        }
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long launches = prefs.getLong("launch_count", 0) + 1;
        long first = prefs.getLong("date_firstlaunch", now);
        prefs.edit().putLong("launch_count", launches).putLong("date_firstlaunch", first).commit();
        if (launches >= launchesUntilPrompt && now >= first + daysUntilPrompt * 24L * 60 * 60 * 1000) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // This stub uses a fixed English message and no title, where the library builds the
        // dialog's title, message and button labels from its own string resources and the app's
        // name.
        builder.setMessage("If you enjoy this app, please take a moment to rate it.");
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean("dontshowagain", true).commit();
                context.startActivity(new Intent(Intent.ACTION_VIEW, market.getMarketURI(context)));
            }
        });
        builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putLong("launch_count", 0).putLong("date_firstlaunch", System.currentTimeMillis()).commit();
            }
        });
        if (dontRemindButtonVisible) {
            builder.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    prefs.edit().putBoolean("dontshowagain", true).commit();
                }
            });
        }
        builder.show();
    }
}
