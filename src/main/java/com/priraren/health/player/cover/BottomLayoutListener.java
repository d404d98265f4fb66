/*
 * Ties the bottom layout's visibility to its alpha animator. A showing animator makes the layout
 * VISIBLE as it starts, so the fade-in can be seen. A hiding animator sets it GONE only when the
 * fade-out ends.
 */
package com.priraren.health.player.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomLayoutListener extends AnimatorListenerAdapter {
    final ControllerCover controller;
    final boolean show;

    BottomLayoutListener(ControllerCover controller, boolean show) {
        this.controller = controller;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!show) {
            controller.bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (show) {
            controller.bottomLayout.setVisibility(View.VISIBLE);
        }
    }
}
