/*
 * Base IViewHolder that inflates the row layout against the parent without attaching it, since the
 * RecyclerView attaches it. It keeps the view and context for subclasses, and onClick does nothing
 * unless a subclass overrides it.
 */
package com.cy.yyjia.mobilegameh5.dxyx.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getItemLayoutId() into the list; findById looks inside that row.
 */
public abstract class IViewHolderImpl<T> implements IViewHolder<T> {

    private View mView;
    private Context mContext;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        mContext = parent.getContext();
        mView = LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false);
        return mView;
    }

    @Override
    public void onClick(T data) {
    }

    protected <V extends View> V findById(int id) {
        // Works only after createItemView has run; before that mView is null.
        return mView.findViewById(id);
    }

    protected Context getContext() {
        return mContext;
    }
}
