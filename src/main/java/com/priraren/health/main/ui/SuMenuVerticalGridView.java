/*
 * Leanback VerticalGridView that signals through an OnDismissListener, set via setDismissLister,
 * when it should be dismissed. A Back press, and an attempt to move focus left out of the grid,
 * both notify the listener, while moving focus right or down past the grid is blocked.
 */
package com.priraren.health.main.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.priraren.common.log.AppLogger;

public class SuMenuVerticalGridView extends VerticalGridView {
    private OnDismissListener dismissListener;

    public SuMenuVerticalGridView(Context context) {
        super(context);
    }

    public SuMenuVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuMenuVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    // The down event of Back is consumed even when no listener is set, so super
                    // never receives it.
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View view = super.focusSearch(focused, direction);


        int index = indexOfChild(view);
        // A negative index means the next focus target is not a direct child of this grid; this
        // includes null, when no target exists.
        if (index < 0) {
            switch (direction) {
                case View.FOCUS_LEFT:
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case View.FOCUS_RIGHT:
                case View.FOCUS_DOWN:
                    // Returning null keeps focus where it is; moving left still returns the
                    // outside view after notifying the listener.
                    return null;
            }
        }

        AppLogger.log("focusSearch direction=" + direction + ",index=" + index + ",view=" + view);
        return view;
    }

    public void setDismissLister(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
