// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.player;

import android.os.Bundle;
import android.view.SurfaceHolder;

/**
 * The decoder contract: a video view makes its decoder by reflection (public no-argument
 * constructor) from the default plan's class name and drives it through these calls. The decoder
 * keeps the state and reports player events and errors to its listener on the main thread.
 */
public abstract class Decoder {
    public static final int RELEASED = -2;
    public static final int ERROR = -1;
    public static final int IDLE = 0;
    public static final int DATA_SET = 1;
    public static final int PREPARED = 2;
    public static final int PLAYING = 3;
    public static final int PAUSED = 4;
    public static final int STOPPED = 5;
    public static final int COMPLETED = 6;

    public interface Listener {
        void onPlayerEvent(int code, Bundle bundle);

        void onErrorEvent(int code, Bundle bundle);
    }

    private Listener listener;
    private int state = IDLE;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    /** Prepared, playing, paused or completed: the decoder knows position and duration. */
    protected boolean isPrepared() {
        return state >= PREPARED && state != STOPPED;
    }

    /** Sets the state and reports -99031 with "int_data" when it changed. */
    protected void setState(int newState) {
        if (newState != state) {
            state = newState;
            Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
            bundle.putInt("int_data", newState);
            event(-99031, bundle);
        }
    }

    protected void event(int code, Bundle bundle) {
        if (listener != null) {
            listener.onPlayerEvent(code, bundle == null ? com.kk.taurus.playerbase.d.a_2.a() : bundle);
        }
    }

    /** Moves to the error state and reports code (details in the bundle). */
    protected void error(int code, Bundle bundle) {
        setState(ERROR);
        if (listener != null) {
            listener.onErrorEvent(code, bundle);
        }
    }

    /** Takes the address in source.b(); state 1, or an error. */
    public abstract void setDataSource(com.kk.taurus.playerbase.c.a_2 source);

    /** The surface to draw the video on, null when it is gone. */
    public abstract void setDisplay(SurfaceHolder holder);

    /** Prepares if needed and plays: -99004 playback started, -99015 first frame. */
    public abstract void start();

    /** -99005 */
    public abstract void pause();

    /** -99006 */
    public abstract void resume();

    /** -99013 now, -99014 when done. */
    public abstract void seekTo(int ms);

    /** -99007, state 5. */
    public abstract void stop();

    /** -99008, state 0: ready for a new data source. */
    public abstract void reset();

    /** Frees the decoder: state -2, nothing works after it. */
    public abstract void destroy();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract int getBufferPercentage();
}
