// Stand-in for the unserved device decoder com.priraren.hwplayer.HwPlayer; not the original.
package com.priraren.hwplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.player.Decoder;

/** The decoder plan 11 ("HWPlayer"): a Decoder over MediaPlayer. */
public class HwPlayer extends Decoder implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {
    /** The error event code of a decoder failure; "int_arg1" / "int_arg2" hold MediaPlayer's what / extra. */
    public static final int ERROR_EVENT = -88000;

    private final MediaPlayer player = new MediaPlayer();
    private boolean preparing;
    private boolean hasDisplay;
    private boolean firstFrameSent;
    private int bufferPercent;

    public HwPlayer() {
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
    }

    @Override
    public void setDataSource(com.kk.taurus.playerbase.c.a_2 source) {
        try {
            player.setDataSource(com.kk.taurus.playerbase.b.c_2.context(), Uri.parse(source.b()));
            setState(DATA_SET);
        } catch (Exception e) {
            com.kk.taurus.playerbase.f.b_2.a("HwPlayer", "data source rejected: " + e);
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (getState() != RELEASED) {
            player.setDisplay(holder);
            hasDisplay = holder != null;
        }
    }

    @Override
    public void start() {
        int state = getState();
        if ((state == DATA_SET || state == STOPPED) && !preparing) {
            preparing = true;
            firstFrameSent = false;
            player.prepareAsync();
        } else if (state == PREPARED || state == COMPLETED) {
            play();
        } else if (state == PAUSED) {
            resume();
        }
    }

    private void play() {
        player.start();
        setState(PLAYING);
        event(-99004, null);
        // Without a surface no frame is drawn, so no rendering-start info will come.
        if (!hasDisplay) {
            firstFrame();
        }
    }

    private void firstFrame() {
        if (!firstFrameSent) {
            firstFrameSent = true;
            event(-99015, null);
        }
    }

    @Override
    public void pause() {
        if (getState() == PLAYING) {
            player.pause();
            setState(PAUSED);
            event(-99005, null);
        }
    }

    @Override
    public void resume() {
        if (getState() == PAUSED) {
            player.start();
            setState(PLAYING);
            event(-99006, null);
        }
    }

    @Override
    public void seekTo(int ms) {
        if (isPrepared()) {
            player.seekTo(ms);
            Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
            bundle.putInt("int_data", ms);
            event(-99013, bundle);
        }
    }

    @Override
    public void stop() {
        if (getState() == RELEASED) {
            return;
        }
        if (isPrepared()) {
            player.stop();
        }
        preparing = false;
        setState(STOPPED);
        event(-99007, null);
    }

    @Override
    public void reset() {
        if (getState() == RELEASED) {
            return;
        }
        player.reset();
        preparing = false;
        bufferPercent = 0;
        setState(IDLE);
        event(-99008, null);
    }

    @Override
    public void destroy() {
        if (getState() != RELEASED) {
            preparing = false;
            player.release();
            setState(RELEASED);
        }
    }

    @Override
    public int getCurrentPosition() {
        return isPrepared() ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isPrepared() ? player.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A stop or reset while preparing drops the start.
        if (preparing) {
            preparing = false;
            setState(PREPARED);
            play();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(COMPLETED);
        event(-99016, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        preparing = false;
        Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
        bundle.putInt("int_arg1", what);
        bundle.putInt("int_arg2", extra);
        error(ERROR_EVENT, bundle);
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        event(-99014, null);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            firstFrame();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            event(-99010, null);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            event(-99011, null);
        }
        return true;
    }
}
