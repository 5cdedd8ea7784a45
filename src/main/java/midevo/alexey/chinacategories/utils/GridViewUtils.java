/*
 * Gives the number of columns of about 160 dp each. For example, a screen 1080 px wide at density
 * 3 is 360 dp, giving 2 columns, and never fewer than 1.
 */
package midevo.alexey.chinacategories.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class GridViewUtils {

    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / metrics.density / 160));
    }

}
