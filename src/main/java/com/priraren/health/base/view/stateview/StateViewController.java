package com.priraren.health.base.view.stateview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priraren.health.base.api.ApiConstant;
import com.priraren.tv.health.R;

/**
 * Loading, empty and error states drawn over a view. The state view is added to the target's
 * parent, right after the target, and is always laid out on the target's bounds, so it works in
 * any kind of parent and for targets that cannot take children (lists, grids).
 */
public class StateViewController {
    private final StateOverlay overlay;
    private final ProgressBar loadingView;
    private final TextView textView;

    /**
     * The target must already have a ViewGroup parent, or the cast fails. Every attach adds one
     * more overlay.
     */
    private StateViewController(View target) {
        Context context = target.getContext();
        overlay = new StateOverlay(context, target);
        overlay.setId(R.id.state_view_overlay);
        // Stays hidden until one of the show methods is called.
        overlay.setVisibility(View.GONE);

        loadingView = new ProgressBar(context);
        loadingView.setId(R.id.state_view_loading);
        overlay.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        textView = new TextView(context);
        textView.setId(R.id.state_view_text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20);
        overlay.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Added last, so it is drawn over the target and does not shift the siblings before it.
        ((ViewGroup) target.getParent()).addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Covers the target again after the target's own layout changes. The overlay's onLayout
        // handles the overlay's own layout passes.
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> overlay.cover());
    }

    public static StateViewController attach(View target) {
        return new StateViewController(target);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showText(overlay.getContext().getString(R.string.state_view_empty));
    }

    public void showContent() {
        overlay.setVisibility(View.GONE);
    }

    public void showError(int code) {
        Context context = overlay.getContext();
        if (code == ApiConstant.NET_ERROR_CODE) {
            showText(context.getString(R.string.net_error));
        } else if (code == ApiConstant.TYPE_ERROR_CODE) {
            showText(context.getString(R.string.parse_error));
        } else {
            // The code fills the string's format argument, for example 500.
            showText(context.getString(R.string.state_view_error, code));
        }
    }

    private void showText(String text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the target's size whatever its parent asks, is moved onto the target's place, and keeps
     * the touches it covers from reaching the target.
     */
    private static class StateOverlay extends FrameLayout {
        private final View target;

        StateOverlay(Context context, View target) {
            super(context);
            this.target = target;
            // Clickable, so touches on the overlay are consumed instead of reaching the target.
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Parents that measure children in order have already measured the target, because the
            // overlay comes after it.
            super.onMeasure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Moves from the place the parent gave to the target's place. For example, a vertical
            // LinearLayout puts the overlay below a 300 px target at top 0, so translationY
            // becomes -300.
            setTranslationX(target.getLeft() - left);
            setTranslationY(target.getTop() - top);
        }

        // Follows the target when its size or place changed after this view was measured
        void cover() {
            // While GONE there is nothing to move. Showing the overlay requests a layout, and that
            // runs onLayout.
            if (getVisibility() == GONE) {
                return;
            }
            if (getWidth() != target.getWidth() || getHeight() != target.getHeight()) {
                measure(MeasureSpec.makeMeasureSpec(target.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(target.getHeight(), MeasureSpec.EXACTLY));
                // Keeps the parent's left and top, so the translations below stay relative to that
                // spot.
                layout(getLeft(), getTop(), getLeft() + getMeasuredWidth(), getTop() + getMeasuredHeight());
            }
            setTranslationX(target.getLeft() - getLeft());
            setTranslationY(target.getTop() - getTop());
        }
    }
}
