/*
 * Moves focus to the sub-menu's first row; it is posted so that it runs after the new adapter has
 * been set.
 */
package com.priraren.health.main;

class FocusFirstChildTask implements Runnable {
    private final MainActivity activity;

    FocusFirstChildTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.subMenuGrid.getChildAt(0).requestFocus();
    }
}
