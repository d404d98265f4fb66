/*
 * Splits a message into pieces of at most 4000 characters and logs each piece as its own entry at
 * a level chosen by a numeric code.
 */
package com.priraren.common.log;

import android.util.Log;

public class LongLogWriter {

    // Writes the message in chunks of 4000 characters
    public static void printLong(int logType, String tag, String msg) {
        int length = msg.length();
        // This is the number of full 4000-character pieces before the last one, and subtracting
        // one keeps an exact multiple from leaving an empty tail. For example, 8000 characters
        // gives 7999 / 4000 = 1, so one full piece is logged and then the final 4000. With 8001
        // characters there are two full pieces and then 1 character. An empty message gives 0 and
        // is logged as it is.
        int countOfSub = (length - 1) / 4000;

        if (countOfSub > 0) {
            int index = 0;
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + 4000);
                printByLevel(logType, tag, sub);
                index += 4000;
            }
            printByLevel(logType, tag, msg.substring(index, length));
        } else {
            printByLevel(logType, tag, msg);
        }
    }

    // Levels 1 to 6: verbose, debug, info, warn, error, wtf
    private static void printByLevel(int logType, String tag, String msg) {
        // A code outside 1 to 6 logs nothing.
        switch (logType) {
            case 1: {
                Log.v(tag, msg);
                break;
            }
            case 2: {
                Log.d(tag, msg);
                break;
            }
            case 3: {
                Log.i(tag, msg);
                break;
            }
            case 4: {
                Log.w(tag, msg);
                break;
            }
            case 5: {
                Log.e(tag, msg);
                break;
            }
            case 6: {
                Log.wtf(tag, msg);
                break;
            }
            default: {
            }
        }
    }
}
