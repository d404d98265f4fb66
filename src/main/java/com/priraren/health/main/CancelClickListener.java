/*
 * Click handler for the update tip's negative button: it only dismisses the dialog it was built
 * with, so no install starts.
 */
package com.priraren.health.main;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final MainPresenter presenter;
    private final Dialog dialog;

    CancelClickListener(MainPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
