/*
 * Binds Category entries to item_sub_menu rows that show each title, and reports a clicked row's
 * category to the OnCategorySelectedListener given at construction. Unlike the menu adapter, it
 * asks the base adapter for no focus-change handling, so its rows carry no selection state.
 */
package com.priraren.health.main.ui;

import android.view.View;
import android.widget.TextView;

import com.priraren.health.base.ui.adapter.BaseListAdapter;
import com.priraren.health.base.ui.adapter.BaseViewHolder;
import com.priraren.health.main.api.response.Category;
import com.priraren.tv.health.R;

public class CategorySubMenuAdapter extends BaseListAdapter {

    private OnCategorySelectedListener listener;

    public CategorySubMenuAdapter(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new CategorySubMenuViewHolder(itemView);
    }

    class CategorySubMenuViewHolder extends BaseViewHolder<Category> {

        private TextView titleView;
        /**
         * Replaced on every bind, so a recycled holder reports the category it currently shows
         * rather than the first one it held.
         */
        private Category category;

        public CategorySubMenuViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.textview);
            itemView.setOnClickListener(v -> {
                // With a null listener, clicks do nothing.
                if (listener != null) {
                    listener.onCategorySelected(category);
                }
            });
        }

        @Override
        public void bind(Category data) {
            category = data;
            titleView.setText(data.title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sub_menu;
    }

    @Override
    protected boolean useFocusChangeListener() {
        return false;
    }


    public interface OnCategorySelectedListener {
        void onCategorySelected(Category category);
    }
}
