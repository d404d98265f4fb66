/*
 * Turns RxJava callbacks into onSuccess and onError(status, message) for subclasses. Envelopes
 * with a non-success status go to onError with the server's status and message. Stream errors
 * become NET_ERROR_CODE with a localised network message. Values that are not a BaseResponse pass
 * straight to onSuccess.
 */
package com.priraren.health.base.api;

import com.priraren.common.util.AppContext;
import com.priraren.tv.health.R;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T>
{
    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        // This calls the abstract two-argument overload, not this override, so it does not
        // recurse.
        this.onError(ApiConstant.NET_ERROR_CODE, AppContext.getString(R.string.net_error));
    }

    @Override
    public void onNext(T t)
    {
        if (t instanceof BaseResponse)
        {
            BaseResponse baseResponse = (BaseResponse) t;
            if (baseResponse.resultOk())
            {
                this.onSuccess(t);
            } else
            {
                int status = baseResponse.status;
                // A token-expired status triggers neither onSuccess nor onError, so the subclass
                // gets no callback at all for it.
                if (status != ApiConstant.LOGIN_TOKEN_EXPIRE_CODE)
                {
                    this.onError(status, baseResponse.message);
                }
            }
        } else
        {
            this.onSuccess(t);
        }
    }

    protected abstract void onSuccess(T response);

    protected abstract void onError(int status, String message);
}
