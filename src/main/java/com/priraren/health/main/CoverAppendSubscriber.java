/*
 * Handles each further cover page requested by loadMoreCovers: a non-empty page is appended to the
 * grid, an ok but empty page goes to the empty callback, and anything else is reported as an
 * error.
 */
package com.priraren.health.main;

import com.priraren.health.base.api.ApiConstant;
import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.main.api.response.CoverData;
import com.priraren.tv.health.R;

import java.util.List;

class CoverAppendSubscriber extends BaseSubscriber<BaseResponse<List<CoverData>>> {
    private final MainPresenter presenter;

    CoverAppendSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse<List<CoverData>> response) {
        if (response.resultOk() && response.data != null && !response.data.isEmpty()) {
            presenter.view.appendCovers(response.data);
        } else if (response.resultOk() && (response.data == null || response.data.isEmpty())) {
            presenter.view.showCoversEmpty();
        } else {
            presenter.view.showCoversError(ApiConstant.TYPE_ERROR_CODE, presenter.view.getContext().getString(R.string.parse_error));
        }
        // Cleared on every outcome, errors included, so the next selection of the last row can
        // request another page; left set, paging would stop.
        presenter.setLoading(false);
    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        presenter.view.showCoversError(errorCode, errorMsg);
        presenter.setLoading(false);
    }
}
