package com.priraren.health.base.api;

import f.a.b.a_2;
import f.e_2;
import f.h.c_2;
import f.m;

public class BaseRepository
{
    protected c_2 mCompositeSubscription;

    public void addSubscription(e_2 observable, m subscriber)
    {
        if (mCompositeSubscription == null)
        {
            mCompositeSubscription = new c_2();
        }
        mCompositeSubscription.a((observable)
                .b(f.g.a_2.a())
                .a(a_2.a())
                .a(subscriber));
    }

    public void onUnsubscribe()
    {
        if (mCompositeSubscription != null && mCompositeSubscription.a())
        {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
