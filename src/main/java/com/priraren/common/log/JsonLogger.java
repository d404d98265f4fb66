/*
 * Pretty-prints a JSON object or array with four-space indentation and writes it to the debug log
 * one line per call, each line prefixed with a vertical bar and framed by AppLogger.printBorder
 * calls before and after. Text that does not start with a brace or bracket, or fails to parse, is
 * logged unchanged.
 */
package com.priraren.common.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLogger {

    public static void printJson(String tag, String msg, String headString) {
        String message;

        try {
            // A null msg throws NullPointerException here, which the JSONException handler does
            // not catch.
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        AppLogger.printBorder(tag, true);

        String[] lines = (headString + AppLogger.separator + message).split(AppLogger.separator);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        AppLogger.printBorder(tag, false);
    }
}
