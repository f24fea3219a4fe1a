/*
 * Converts dp to pixels for the context's screen, rounded to the nearest int.
 */
package app.util.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    public static int dpToPx(Context context, int dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int pixelDensity = metrics.densityDpi;
        // Scales by densityDpi over 160; for example, 8 dp at 420 dpi gives 21 px.
        return Math.round(dpValue * (pixelDensity / (float) DisplayMetrics.DENSITY_DEFAULT));

    }
}
