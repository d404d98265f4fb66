/*
 * Routes player events from BaseVideoView to the activity. Two event codes schedule and cancel the
 * delayed MSG_RECORD on the activity's handler, and a third reports a playback event with the
 * title through PlaybackReporter. Any other code is ignored.
 */
package com.priraren.health.player;

import android.os.Bundle;

import com.priraren.health.base.analytics.PlaybackReporter;
import com.kk.taurus.playerbase.d.u;

class PlayerEventListener implements u {
    final PlayerActivity activity;

    PlayerEventListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int event, Bundle bundle) {
        switch (event) {
            case -99004:
                // report the play record in two minutes
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(PlayerActivity.MSG_RECORD), 120 * 1000);
                break;
            case -99007:
                // cancel the pending play record report
                activity.handler.removeMessages(PlayerActivity.MSG_RECORD);
                break;
            case -99015:
                PlaybackReporter.reportPlaybackEvent(activity, activity.title);
                break;
            default:
                break;
        }
    }
}
