/*
 * Binds CoverData items to item_video cells, showing the real title and the subtitle as text and
 * loading the image address into the cell's ImageView with Glide. Each holder gets a
 * CoverClickListener that opens the player for the cover the holder currently shows.
 */
package com.priraren.health.main.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.priraren.health.base.ui.adapter.BaseListAdapter;
import com.priraren.health.base.ui.adapter.BaseViewHolder;
import com.priraren.health.main.api.response.CoverData;
import com.priraren.tv.health.R;

public class CoverAdapter extends BaseListAdapter {

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new CoverViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video;
    }

    @Override
    protected boolean useFocusChangeListener() {
        return true;
    }


    class CoverViewHolder extends BaseViewHolder<CoverData> {

        private ImageView imageView;
        /**
         * Package-private so that CoverClickListener can read the cover bound at the time of the
         * click.
         */
        CoverData cover;

        public CoverViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) findView(R.id.iv_img);

            rootView.setOnClickListener(new CoverClickListener(this, CoverAdapter.this));
        }

        @Override
        public void bind(CoverData data) {
            this.cover = data;
            // realTitle is shown here, while a click passes title to the player.
            setText(R.id.tv_title, cover.realTitle);
            setText(R.id.tv_subtitle, cover.subTitle);
            Glide.with(context).load(cover.image).into(imageView);
        }
    }


}
