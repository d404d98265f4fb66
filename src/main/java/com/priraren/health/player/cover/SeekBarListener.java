/*
 * Connects the seek bar to the cover. Drags redraw only the bar and time labels, and the seek
 * itself is scheduled once, when tracking stops, through seekToDelayed.
 */
package com.priraren.health.player.cover;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ControllerCover controller;

    SeekBarListener(ControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes not made by the user, such as those from updateProgress, are skipped so they do
        // not feed back into the labels.
        if (fromUser) {
            controller.updateProgressAndTime(progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.seekToDelayed(seekBar.getProgress());
    }
}
