/*
 * Subscriber for the play record request; both callbacks are empty, so the response and any error
 * are dropped.
 */
package com.priraren.health.player;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;

class PlayRecordSubscriber extends BaseSubscriber<BaseResponse> {
    final PlayRecordRepository repository;

    PlayRecordSubscriber(PlayRecordRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onSuccess(BaseResponse response) {

    }

    @Override
    protected void onError(int code, String msg) {

    }
}
