/*
 * Receives the first page requested by loadCategory and replaces the whole cover grid with it;
 * unlike the append path, an ok result with an empty list goes to showCovers, which shows the
 * empty state itself.
 */
package com.priraren.health.main;

import com.priraren.health.base.api.ApiConstant;
import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.main.api.response.CoverData;
import com.priraren.tv.health.R;

import java.util.List;

/**
 * Handles the first cover page; any failure is reported through the covers error view.
 */
class CoverSubscriber extends BaseSubscriber<BaseResponse<List<CoverData>>> {

    final MainPresenter presenter;

    CoverSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse<List<CoverData>> response) {
        // Only a null list or a failed result code reaches the parse error branch.
        if (response.resultOk() && response.data != null) {
            presenter.view.showCovers(response.data);
        } else {
            presenter.view.showCoversError(ApiConstant.TYPE_ERROR_CODE, presenter.view.getContext().getString(R.string.parse_error));
        }
    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        presenter.view.showCoversError(errorCode, errorMsg);
    }
}
