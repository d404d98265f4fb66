/*
 * Watches selection in the two-column cover grid and starts the next page for the current
 * category.
 */
package com.priraren.health.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.OnChildSelectedListener;

class GridChildSelectedListener implements OnChildSelectedListener {

    private final MainActivity activity;

    GridChildSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildSelected(ViewGroup parent, View child, int position, long id) {
        // Two columns: load the next page once the last row is selected.
        if ((position / 2) >= ((activity.contentAdapter.getItemCount() / 2) - 1)) {
            // With 10 covers the threshold is 10/2-1 = 4, so positions 8 and 9 trigger; repeated
            // triggers are dropped while the presenter's loading flag is set.
            activity.presenter.loadMoreCovers(activity.currentCategory.id);
        }
    }
}
