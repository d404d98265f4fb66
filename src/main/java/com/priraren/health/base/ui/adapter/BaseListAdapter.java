package com.priraren.health.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

/**
 * Leanback presenter that inflates one item layout and binds items through BaseViewHolder.
 */
public abstract class BaseListAdapter extends Presenter {

    protected abstract BaseViewHolder createViewHolder(View itemView);

    protected abstract int getLayoutId();

    /**
     * When true, every inflated item reports focus changes to onItemFocusChange.
     */
    protected abstract boolean useFocusChangeListener();

    protected void onItemFocusChange(View v, boolean focus) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Uses the parent only for layout params and does not attach the view, because the list
        // attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // Set before the holder is made, so holders can read it back and wrap it.
        if (useFocusChangeListener()) {
            itemView.setOnFocusChangeListener((v, focus) -> onItemFocusChange(v, focus));
        }
        return createViewHolder(itemView);
    }

    /**
     * Holders come from createViewHolder, so each one is a BaseViewHolder. An item of the wrong
     * type fails inside bind with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ((BaseViewHolder) viewHolder).bind(item);
    }

    /**
     * Does nothing, so a holder keeps its last item's views until it is bound again.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
