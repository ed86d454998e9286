/*
 * Fills a fresh DisplayMetrics from the window manager's default display and returns it, giving
 * callers the screen size and density.
 */
package com.bradezo.halloween.words;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Reads the size of the default display.
 */
public class GetScreenResolution {

	public static DisplayMetrics GetDispMetrics(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
