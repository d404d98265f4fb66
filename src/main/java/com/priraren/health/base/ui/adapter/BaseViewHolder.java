/*
 * Holds an item view and its context for a Leanback presenter; subclasses reach child views by id
 * through findView and setText, and fill them in bind for each item.
 */
package com.priraren.health.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

/**
 * Item holder of BaseListAdapter: keeps the item view and its context, binds one item.
 */
public abstract class BaseViewHolder<T> extends Presenter.ViewHolder {
    public final View rootView;
    public final Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        context = itemView.getContext();
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * The view with this id must be a TextView, or the cast fails.
     */
    protected void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public abstract void bind(T data);
}
