/*
 * Handles a pick in the sub-menu: it hides the sub-menu grid, records the chosen category on the
 * activity, then asks the presenter to load that category's first cover page.
 */
package com.priraren.health.main;

import android.view.View;

import com.priraren.health.main.api.response.Category;
import com.priraren.health.main.ui.CategorySubMenuAdapter;

class CategorySelectListener implements CategorySubMenuAdapter.OnCategorySelectedListener {
    private final MainActivity activity;

    CategorySelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(Category category) {
        activity.subMenuGrid.setVisibility(View.GONE);
        // Stored before loading so that later paging through loadMoreCovers uses this category's
        // id.
        activity.currentCategory = category;
        activity.presenter.loadCategory(category.id);
    }
}
