/*
 * Fills a new DisplayMetrics from the given Display and returns it, so each call yields a fresh
 * object.
 */
package app.calc;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils {
    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }
}
