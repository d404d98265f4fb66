// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.c.b_2;
import com.kk.taurus.playerbase.d.u;
import com.kk.taurus.playerbase.g.d_2;
import com.kk.taurus.playerbase.i.c_2;
import com.kk.taurus.playerbase.i.o;
import com.kk.taurus.playerbase.i.p;
import com.kk.taurus.playerbase.player.Decoder;

import java.util.ArrayList;
import java.util.List;

/**
 * The video view: a surface for the decoder with the covers of a receiver group on top. It runs the
 * data provider, drives the decoder, and routes events, keys and touches to the covers.
 */
public class BaseVideoView extends FrameLayout implements Decoder.Listener, SurfaceHolder.Callback {
    private static final String TAG = "BaseVideoView";
    private final Decoder decoder;
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final GestureDetector gestures;
    private final o playerState = new o() {
        @Override
        public int getState() {
            return decoder.getState();
        }

        @Override
        public boolean a() {
            return buffering;
        }
    };
    private p group;
    private com.kk.taurus.playerbase.a.c_2 eventHandler;
    private u playerListener;
    private com.kk.taurus.playerbase.h.a_2 provider;
    /** The decoder has its data source; d() can start it. */
    private boolean sourceReady;
    /** d() was called before the provider resolved the source. */
    private boolean startPending;
    private boolean buffering;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_2 plan = com.kk.taurus.playerbase.b.b_2.defaultPlan();
        if (plan == null) {
            throw new IllegalStateException("no default decoder plan registered");
        }
        try {
            decoder = (Decoder) Class.forName(plan.className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make decoder " + plan.className, e);
        }
        com.kk.taurus.playerbase.f.b_2.a(TAG, "decoder " + plan.desc);
        decoder.setListener(this);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(-1, -1));
        gestures = new GestureDetector(context, new Gestures());
        setFocusable(true);
    }

    public void setEventHandler(com.kk.taurus.playerbase.a.c_2 handler) {
        eventHandler = handler;
    }

    public void setReceiverGroup(p receiverGroup) {
        if (group != null) {
            group.detach();
        }
        group = receiverGroup;
        group.attach(this, playerState);
    }

    public void setOnPlayerEventListener(u listener) {
        playerListener = listener;
    }

    public void setDataProvider(com.kk.taurus.playerbase.h.a_2 dataProvider) {
        provider = dataProvider;
        provider.setListener(new com.kk.taurus.playerbase.h.a_2.Listener() {
            @Override
            public void onStart() {
                onPlayerEvent(-99050, null);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                open((com.kk.taurus.playerbase.c.a_2) bundle.getSerializable("serializable_data"));
            }

            @Override
            public void onError(int code, Bundle bundle) {
                onPlayerEvent(-99052, bundle);
                onErrorEvent(code, bundle);
            }
        });
    }

    /** Has the provider resolve source (or plays it as is without one); -99001 reports each source set. */
    public void setDataSource(com.kk.taurus.playerbase.c.a_2 source) {
        sourceReady = false;
        if (provider != null) {
            sourceSet(source);
            provider.a(source);
        } else {
            open(source);
        }
    }

    private void sourceSet(com.kk.taurus.playerbase.c.a_2 source) {
        Bundle bundle = com.kk.taurus.playerbase.d.a_2.a();
        bundle.putSerializable("serializable_data", source);
        onPlayerEvent(-99001, bundle);
    }

    /** The decoder takes the (resolved) source; the covers get it (title, fresh times) by -99001. */
    private void open(com.kk.taurus.playerbase.c.a_2 source) {
        if (decoder.getState() == Decoder.RELEASED) {
            return;
        }
        if (decoder.getState() != Decoder.IDLE) {
            decoder.reset();
        }
        decoder.setDataSource(source);
        sourceReady = decoder.getState() == Decoder.DATA_SET;
        if (sourceReady) {
            sourceSet(source);
        }
        if (sourceReady && startPending) {
            startPending = false;
            decoder.start();
        }
    }

    /** Starts: now if the source is ready, else once the provider resolves it. */
    public void d() {
        if (sourceReady) {
            decoder.start();
        } else {
            startPending = true;
        }
    }

    /** Pause. */
    public void e() {
        startPending = false;
        decoder.pause();
    }

    public void resume() {
        decoder.resume();
    }

    public void seekTo(int ms) {
        decoder.seekTo(ms);
    }

    /** Stops and releases the decoder and the provider. */
    public void f() {
        startPending = false;
        timer.removeCallbacks(tick);
        if (provider != null) {
            provider.setListener(null);
            provider.destroy();
        }
        decoder.stop();
        decoder.destroy();
    }

    /** In a playback state: prepared, playing or paused. */
    public boolean a() {
        int state = decoder.getState();
        return state == Decoder.PREPARED || state == Decoder.PLAYING || state == Decoder.PAUSED;
    }

    /** A cover asks for pause, resume or seek; the event handler carries it out. */
    public void onCoverRequest(int code, Bundle bundle) {
        if (eventHandler != null) {
            eventHandler.a(this, code, bundle);
        }
    }

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        if (bundle == null) {
            bundle = com.kk.taurus.playerbase.d.a_2.a();
        }
        if (code == -99010) {
            buffering = true;
        } else if (code == -99011 || code == -99007 || code == -99008) {
            buffering = false;
        } else if (code == -99031) {
            timer.removeCallbacks(tick);
            if (bundle.getInt("int_data") == Decoder.PLAYING) {
                timer.post(tick);
            }
        }
        if (group != null) {
            for (c_2 cover : group.covers()) {
                cover.a(code, bundle);
            }
        }
        if (playerListener != null) {
            playerListener.a(code, bundle);
        }
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {
        startPending = false;
        if (group != null) {
            for (c_2 cover : group.covers()) {
                cover.b(code, bundle);
            }
        }
    }

    private void tick() {
        if (group != null) {
            for (c_2 cover : group.covers()) {
                if (cover instanceof com.kk.taurus.playerbase.k.c_2) {
                    ((com.kk.taurus.playerbase.k.c_2) cover).a(decoder.getCurrentPosition(),
                            decoder.getDuration(), decoder.getBufferPercentage());
                }
            }
        }
        timer.postDelayed(tick, 1000);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean handled = false;
        if (group != null && (keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
            for (c_2 cover : group.covers()) {
                if (cover instanceof com.kk.taurus.playerbase.e.a_2) {
                    com.kk.taurus.playerbase.e.a_2 keys = (com.kk.taurus.playerbase.e.a_2) cover;
                    handled = true;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        keys.b(keyCode, event);
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        keys.a(keyCode, event);
                    }
                }
            }
        }
        return handled || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (d_2 cover : gestureCovers()) {
                cover.a();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private List<d_2> gestureCovers() {
        List<d_2> list = new ArrayList<>();
        if (group != null) {
            for (c_2 cover : group.covers()) {
                if (cover instanceof d_2) {
                    list.add((d_2) cover);
                }
            }
        }
        return list;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            for (d_2 cover : gestureCovers()) {
                cover.onDown(e);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (d_2 cover : gestureCovers()) {
                cover.onSingleTapUp(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            for (d_2 cover : gestureCovers()) {
                cover.onDoubleTap(e);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            for (d_2 cover : gestureCovers()) {
                cover.onScroll(e1, e2, distanceX, distanceY);
            }
            return true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        decoder.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        decoder.setDisplay(null);
    }
}
