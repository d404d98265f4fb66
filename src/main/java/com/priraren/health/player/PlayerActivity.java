/*
 * Hosts a BaseVideoView for one video, with an overlay that counts down before videoView.d() is
 * called. onCreate registers the covers, the event listener and a VideoDataProvider, gives the
 * view a source built from the intent's id and title, and starts the countdown. PlayerHandler runs
 * both the countdown and the delayed play record that PlayerEventListener schedules, so the
 * activity, the handler and the listener share this handler and its two message codes.
 */
package com.priraren.health.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.priraren.health.base.BaseActivity;
import com.priraren.health.base.analytics.PlaybackReporter;
import com.priraren.health.player.cover.ControllerCover;
import com.priraren.health.player.cover.CompleteCover;
import com.priraren.health.player.cover.ErrorCover;
import com.priraren.health.player.cover.LoadingCover;
import com.priraren.health.player.cover.QrCover;
import com.priraren.tv.health.R;
import com.kk.taurus.playerbase.i.p;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class PlayerActivity extends BaseActivity {

    BaseVideoView videoView;
    View adLayout;
    TextView timeText;
    String title;
    String id;

    static final int MSG_RECORD = 0;
    static final int MSG_COUNTDOWN = 1;
    Handler handler = new PlayerHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        adLayout = findViewById(R.id.layout_ad);
        timeText = findViewById(R.id.tv_time_to_video_play);
        videoView = findViewById(R.id.video_view);
        videoView.setEventHandler(new com.kk.taurus.playerbase.a.c_2());
        p group = new p();

        group.a("qr_cover", new QrCover(this));
        group.a("loading_cover", new LoadingCover(this));
        group.a("controller_cover", new ControllerCover(this));
        group.a("error_cover", new ErrorCover(this));
        group.a("complete_cover", new CompleteCover(this));
        videoView.setReceiverGroup(group);
        videoView.setOnPlayerEventListener(new PlayerEventListener(this));
        videoView.setDataProvider(new VideoDataProvider());
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        // The source is built from the video id rather than a playable address, and
        // VideoDataProvider reads that id back to request the video.
        com.kk.taurus.playerbase.c.a_2 dataSource = new com.kk.taurus.playerbase.c.a_2(id);
        dataSource.a(title);
        videoView.setDataSource(dataSource);

        // The text shows 5 at once, and the first message carries 4 one second later. The text
        // then counts 5, 4, 3, 2, 1, and the message carrying 0 hides the overlay about five
        // seconds after onCreate.
        timeText.setText(String.format(getString(R.string.time_to_video_play), 5));
        Message msg = handler.obtainMessage(MSG_COUNTDOWN);
        msg.arg1 = 4;
        handler.sendMessageDelayed(msg, 1000);

        PlaybackReporter.reportStart(this, title);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.f();
        // Pending messages are removed so that the handler does not touch this activity's views or
        // send a record after it is destroyed.
        if (handler.hasMessages(MSG_RECORD)) {
            handler.removeMessages(MSG_RECORD);
        }

        if (handler.hasMessages(MSG_COUNTDOWN)) {
            handler.removeMessages(MSG_COUNTDOWN);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // A countdown held in onStop runs again from five while the overlay still shows.
        if (adLayout.getVisibility() == View.VISIBLE) {
            // The message is sent with no delay, so 5 shows at once and the overlay hides about
            // five seconds later.
            handler.sendMessage(handler.obtainMessage(MSG_COUNTDOWN, 5, 0));
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (videoView.a()) {
            videoView.e();
        }
        // The countdown is held while stopped, so it cannot start playback in the background.
        if (handler.hasMessages(MSG_COUNTDOWN)) {
            handler.removeMessages(MSG_COUNTDOWN);
        }
    }


    /**
     * Opens the player for a video; onCreate reads the extras back under the same id and title
     * keys.
     */
    public static void start(Context context, String videoId, String title) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("id", videoId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
