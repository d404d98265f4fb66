/*
 * Applies keyed values to a ControllerCover. complete_show set to true hides the controller, and
 * gestures stay off for as long as it is true. controller_top_enable set to false fades the top
 * layout out. data_source refreshes the title, and timer_update_enable sets the progress-update
 * flag directly.
 */
package com.priraren.health.player.cover;

class ControllerDataListener implements com.kk.taurus.playerbase.i.m.a_2 {
    final ControllerCover controller;

    ControllerDataListener(ControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void a(String key, Object newData) {
        switch (key) {
            case "complete_show":
                // The casts expect Boolean values; a null value for these keys would throw on
                // unboxing.
                boolean completeShown = (Boolean) newData;
                if (completeShown) {
                    controller.setControllerShown(false);
                }

                controller.setGestureEnabled(!completeShown);
                break;
            case "controller_top_enable":
                controller.topEnabled = (Boolean) newData;
                if (!controller.topEnabled) {
                    controller.animateTopLayout(false);
                }
                break;
            case "data_source":
                com.kk.taurus.playerbase.c.a_2 dataSource = (com.kk.taurus.playerbase.c.a_2) newData;
                controller.showTitleFromSource(dataSource);
                break;
            case "isLandscape":
                break;
            case "timer_update_enable":
                controller.timerUpdateEnabled = (Boolean) newData;
        }

    }

    /**
     * Keys this listener is offered. isLandscape and select are listed, but the switch gives them
     * no effect.
     */
    @Override
    public String[] a() {
        return new String[]{"complete_show", "timer_update_enable", "data_source", "isLandscape", "controller_top_enable", "select"};
    }
}
