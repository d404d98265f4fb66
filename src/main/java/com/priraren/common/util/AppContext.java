/*
 * Holds the application Context in a static field so that resource lookups and dp conversion work
 * without passing a Context around. setContext must run first, because every other method goes
 * through getContext and would otherwise hit null.
 */
package com.priraren.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AppContext {
    private static Context context;

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int dpToPx(double dp) {
        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * dm.density + 0.5);
    }
}
