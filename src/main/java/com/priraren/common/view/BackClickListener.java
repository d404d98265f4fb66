/*
 * Click handler for the action bar's back button. It calls onBackPressed on the bar's Context only
 * when that Context is an Activity; any other Context makes the click do nothing beyond logging.
 */
package com.priraren.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final ActionBar actionBar;

    BackClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        Context context = actionBar.getContext();
        Log.i("jdoe", "onclick context = " + context);
        if (context instanceof Activity) {
            Log.i("jdoe", "onBackPressed");
            ((Activity) context).onBackPressed();
        }
    }
}
