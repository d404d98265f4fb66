package com.priraren.health.main;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.main.api.response.CoverData;
import com.priraren.tv.health.R;

import java.util.List;

/**
 * Handles later cover pages; an empty page ends paging, any other outcome clears the loading flag.
 */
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
            return;
        } else {
            presenter.view.showCoversError(-1111, presenter.view.getContext().getString(R.string.parse_error));
        }
        // Cleared so paging can go on.
        presenter.setLoading(false);
    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        presenter.view.showCoversError(errorCode, errorMsg);
        presenter.setLoading(false);
    }
}
