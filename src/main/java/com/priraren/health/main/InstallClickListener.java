/*
 * Positive-button handler of the update tip: it hands the APK file at the path taken from the
 * update event to ApkInstaller, using the view's context, then closes the dialog.
 */
package com.priraren.health.main;

import android.app.Dialog;
import android.view.View;

import com.priraren.health.base.util.ApkInstaller;

import java.io.File;

class InstallClickListener implements View.OnClickListener {
    private final MainPresenter presenter;
    private final String apkPath;
    private final Dialog dialog;

    InstallClickListener(MainPresenter presenter, String apkPath, Dialog dialog) {
        this.presenter = presenter;
        this.apkPath = apkPath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ApkInstaller.install(this.presenter.view.getContext(), new File(apkPath));
        dialog.dismiss();
    }
}
