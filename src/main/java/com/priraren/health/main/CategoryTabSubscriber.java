/*
 * Receives the reply to MainPresenter.loadMenus. A good result with a non-empty tab list is
 * flattened from tabs into menus and shown. An ok result with null or empty data, or a failed
 * result code, is reported as a parse error in the menu state view, and request errors pass on
 * their own code and message.
 */
package com.priraren.health.main;

import com.priraren.health.base.api.ApiConstant;
import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.main.api.response.CategoryTab;
import com.priraren.tv.health.R;

import java.util.List;

class CategoryTabSubscriber extends BaseSubscriber<BaseResponse<List<CategoryTab>>> {
    final MainPresenter presenter;

    CategoryTabSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse<List<CategoryTab>> response) {
        if (response.resultOk()
                && (response.data != null)
                && !response.data.isEmpty()) {
            presenter.view.showMenus(presenter.flattenMenus(response.data));
        } else {
            // Empty data is treated as an error because showMenus reads the first menu's first
            // category.
            presenter.view.showMenuError(ApiConstant.TYPE_ERROR_CODE, presenter.view.getContext().getString(R.string.parse_error));
        }
    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        presenter.view.showMenuError(errorCode, errorMsg);
    }
}
