/*
 * Binds CategoryMenu entries to item_category_menu rows and keeps one row at a time marked
 * selected by following focus. Focus changes reach onItemFocusChange, which clears the previously
 * selected view before selecting the new one. Clicking a row passes that row's bound menu to the
 * OnCategoryMenuSelectedListener given at construction.
 */
package com.priraren.health.main.ui;

import android.view.View;
import android.widget.TextView;

import com.priraren.health.base.ui.adapter.BaseListAdapter;
import com.priraren.health.base.ui.adapter.BaseViewHolder;
import com.priraren.health.main.api.response.CategoryMenu;
import com.priraren.tv.health.R;

public class CategoryMenuAdapter extends BaseListAdapter {

    protected OnCategoryMenuSelectedListener listener;
    /**
     * The single row currently marked selected, or null before any row has taken focus.
     */
    private View selectedView;

    public CategoryMenuAdapter(OnCategoryMenuSelectedListener l) {
        this.listener = l;
    }


    @Override
    protected void onItemFocusChange(View v, boolean focus) {
        // Losing focus is ignored, so the last focused row stays selected after focus leaves the
        // list.
        if (focus) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            v.setSelected(true);
            selectedView = v;
        }
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new CategoryMenuViewHolder(itemView);
    }

    @Override
    protected boolean useFocusChangeListener() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category_menu;
    }

    class CategoryMenuViewHolder extends BaseViewHolder<CategoryMenu> {

        private TextView titleView;
        private CategoryMenu menu;
        private View.OnFocusChangeListener focusListener;

        public CategoryMenuViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.tv_menu);
            // Captures the listener already set on the item view and forwards every change to it,
            // so the wrapper does not drop it; a null one is skipped.
            focusListener = itemView.getOnFocusChangeListener();
            itemView.setOnFocusChangeListener((v, focus) -> {
                if (focusListener != null) {
                    focusListener.onFocusChange(v, focus);
                }
            });

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuSelected(menu);
                }
            });
        }

        @Override
        public void bind(CategoryMenu data) {
            this.menu = data;
            titleView.setText(data.title);
        }
    }


    public interface OnCategoryMenuSelectedListener {
        void onMenuSelected(CategoryMenu category);
    }
}
