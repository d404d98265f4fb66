/*
 * Relays a top-level menu pick to the activity, which opens the sub-menu grid filled with the
 * categories held in that menu's list field.
 */
package com.priraren.health.main;

import com.priraren.health.main.api.response.CategoryMenu;
import com.priraren.health.main.ui.CategoryMenuAdapter;

class CategoryMenuSelectListener implements CategoryMenuAdapter.OnCategoryMenuSelectedListener {
    private final MainActivity activity;

    CategoryMenuSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected(CategoryMenu menu) {
        activity.showSubMenu(menu.list);
    }
}
