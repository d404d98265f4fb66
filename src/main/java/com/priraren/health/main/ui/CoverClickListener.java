/*
 * Click handler for a cover cell that starts PlayerActivity with the id and title of the holder's
 * cover, read when the click happens rather than when the listener is built.
 */
package com.priraren.health.main.ui;

import android.view.View;

import com.priraren.health.player.PlayerActivity;

class CoverClickListener implements View.OnClickListener {
    final CoverAdapter.CoverViewHolder holder;
    final CoverAdapter adapter;

    CoverClickListener(CoverAdapter.CoverViewHolder holder, CoverAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PlayerActivity.start(holder.context, holder.cover._id, holder.cover.title);
    }
}
