package com.priraren.common.log;

import android.util.Log;

/**
 * App-wide log entry points; messages go out through LongLogWriter, so long texts are split.
 */
public class AppLogger {
    /**
     * Levels given to LongLogWriter are one below android.util.Log's priorities: 1 is logged as
     * VERBOSE (2) and 5 as ERROR (6).
     */
    private static final String TAG = "PrirarenHealth";

    public static final String separator = System.getProperty("line.separator", "\n");

    private static final String BORDER = "════════════════════════════════════════════════════════════";

    // Draws the top or bottom edge of the box JsonLogger prints its lines in
    public static void printBorder(String tag, boolean top) {
        if (top) {
            Log.d(tag, "╔" + BORDER);
        } else {
            Log.d(tag, "╚" + BORDER);
        }
    }

    public static void verbose(String msg) {
        LongLogWriter.printLong(1, TAG, msg);
    }

    public static void debug(String msg) {
        LongLogWriter.printLong(2, TAG, msg);
    }

    public static void info(String msg) {
        LongLogWriter.printLong(3, TAG, msg);
    }

    // Debug level, prefixed with the calling class, method and line
    public static void trace(String msg) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is this method, so stack[1] is the caller, giving for example
        // "com.x.Foo.bar(Foo.java:12) ".
        String where = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName()
                + "(" + stack[1].getFileName() + ":" + stack[1].getLineNumber() + ") " : "";
        LongLogWriter.printLong(2, TAG, where + msg);
    }

    public static void error(String msg) {
        LongLogWriter.printLong(5, TAG, msg);
    }

    public static void e(String msg) {
        error(msg);
    }

    /**
     * A null msg is logged as the text "null".
     */
    public static void log(Object msg) {
        LongLogWriter.printLong(2, TAG, String.valueOf(msg));
    }

    // Joins the arguments with spaces and logs them under the given tag
    public static void log(String tag, Object[] args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(args[i]);
        }
        LongLogWriter.printLong(2, tag, sb.toString());
    }
}
