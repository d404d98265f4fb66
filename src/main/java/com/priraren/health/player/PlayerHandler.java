/*
 * Handles PlayerActivity's two messages on the thread that created it. MSG_RECORD sends the play
 * record for the activity's video id, and MSG_COUNTDOWN steps the overlay countdown.
 */
package com.priraren.health.player;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.priraren.tv.health.R;

class PlayerHandler extends Handler {
    final PlayerActivity activity;

    PlayerHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case PlayerActivity.MSG_RECORD:
                PlayRecordRepository repository = new PlayRecordRepository(activity.id);
                repository.reportPlayRecord();
                break;
            case PlayerActivity.MSG_COUNTDOWN:
                int time = msg.arg1;
                // arg1 holds the seconds left. At 0 or below, the overlay hides and videoView.d()
                // is called; otherwise the value is shown and the message is sent again one second
                // later with one less, so 3 shows 3, 2, 1 and then ends.
                if (time <= 0) {
                    activity.adLayout.setVisibility(View.GONE);
                    activity.videoView.d();
                } else {
                    activity.timeText.setText(String.format(activity.getString(R.string.time_to_video_play), time));
                    Message next = activity.handler.obtainMessage(PlayerActivity.MSG_COUNTDOWN);
                    next.arg1 = time - 1;
                    activity.handler.sendMessageDelayed(next, 1000);
                }
                break;
        }
    }
}
