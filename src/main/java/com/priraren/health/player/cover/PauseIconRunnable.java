/*
 * Runs from pauseView's own queue, where ControllerCover posts it, so the pause icon becomes
 * visible later rather than at once.
 */
package com.priraren.health.player.cover;

import android.view.View;

class PauseIconRunnable implements Runnable {
    final ControllerCover controller;

    PauseIconRunnable(ControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.pauseView.setVisibility(View.VISIBLE);
    }
}
