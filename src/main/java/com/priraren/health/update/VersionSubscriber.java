/*
 * Decides from a successful version reply whether an update exists: a version code above the
 * installed 2 goes to onUpdate, and any other goes to onNoUpdate. Failures forward the status and
 * message to error, and a null listener makes every outcome a no-op.
 */
package com.priraren.health.update;

import com.priraren.health.base.api.BaseResponse;
import com.priraren.health.base.api.BaseSubscriber;
import com.priraren.health.update.api.response.Version;

class VersionSubscriber extends BaseSubscriber<BaseResponse<Version>>
{
    final UpdateRepository.CheckListener listener;

    final UpdateRepository repository;

    VersionSubscriber(UpdateRepository repository, UpdateRepository.CheckListener injectListener)
    {
        this.repository = repository;
        this.listener = injectListener;
    }

    @Override
    protected void onSuccess(BaseResponse<Version> baseResponse)
    {
        if (listener != null)
        {
            // A reply with versionCode 3 calls onUpdate; one with versionCode 2 calls onNoUpdate.
            Version version = baseResponse.data;
            // newer than the installed version code
            if (version.versionCode > 2)
            {
                listener.onUpdate(version);
            } else
            {
                listener.onNoUpdate();
            }
        }
    }

    @Override
    protected void onError(int code, String msg)
    {
        if (listener != null)
        {
            listener.error(code, msg);
        }
    }
}
