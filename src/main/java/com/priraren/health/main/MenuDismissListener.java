/*
 * Runs when the sub-menu grid reports a dismissal: hides that grid and returns focus to the
 * top-level menu grid, leaving the current category unchanged.
 */
package com.priraren.health.main;

import android.view.View;

import com.priraren.health.main.ui.SuMenuVerticalGridView;

class MenuDismissListener implements SuMenuVerticalGridView.OnDismissListener {

    private final MainActivity activity;

    MenuDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.subMenuGrid.setVisibility(View.GONE);
        activity.menuGrid.requestFocus();
    }
}
