package com.priraren.health.base.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.priraren.common.log.AppLogger;

/**
 * Playback analytics. No analytics service is set up, so each event is logged and counted per
 * event and title in the "playback_report" preferences file (keys "start:title", "play:title").
 */
public class PlaybackReporter {
    private static final String FILE_NAME = "playback_report";
    /**
     * Null until init, so a report made before init throws NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Application application) {
        preferences = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    // The player screen was opened for this title
    public static void reportStart(Context context, String title) {
        record("start", title);
    }

    // The first frame of this title was shown
    public static void reportPlaybackEvent(Context context, String title) {
        record("play", title);
    }

    private static void record(String event, String title) {
        // For example, "start:Yoga". A null title gives the key "start:null".
        String key = event + ":" + title;
        // The first event of a key is stored as 1.
        int count = preferences.getInt(key, 0) + 1;
        preferences.edit().putInt(key, count).apply();
        AppLogger.info("playback " + key + " count=" + count);
    }
}
