/*
 * Holds the RxJava subscriptions a repository starts, so they can be cancelled together. Each
 * observable works on the io scheduler and delivers to its subscriber on the Android main thread.
 */
package com.priraren.health.base.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseRepository
{
    protected CompositeSubscription mCompositeSubscription;

    public void addSubscription(Observable observable, Subscriber subscriber)
    {
        // Created lazily, and again after onUnsubscribe, because an unsubscribed
        // CompositeSubscription would immediately cancel anything added to it later.
        if (mCompositeSubscription == null)
        {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe()
    {
        // When the container holds no subscriptions, it is left as is and not replaced.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
        {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
