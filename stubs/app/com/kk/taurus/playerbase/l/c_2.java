// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.l;

import java.util.Locale;

/** Time text for play positions. */
public final class c_2 {
    private static final String LONG = "%02d:%02d:%02d";
    private static final String SHORT = "%02d:%02d";

    /** The format for a video of that length: with hours from one hour up. */
    public static String a(int durationMs) {
        return durationMs >= 3600000 ? LONG : SHORT;
    }

    /** The text of ms in format; a null format is chosen by ms itself. */
    public static String a(String format, int ms) {
        if (format == null) {
            format = a(ms);
        }
        int s = Math.max(ms, 0) / 1000;
        if (LONG.equals(format)) {
            return String.format(Locale.US, format, s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, format, s / 60, s % 60);
    }
}
