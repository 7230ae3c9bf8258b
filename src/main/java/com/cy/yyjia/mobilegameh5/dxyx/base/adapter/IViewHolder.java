package com.cy.yyjia.mobilegameh5.dxyx.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * One list row for BaseListAdapter: makes its view, finds its children, binds an item and handles
 * a tap on the row.
 */
public interface IViewHolder<T> {
    View createItemView(ViewGroup parent);

    void initView();

    void onBind(T data, int pos);

    void onClick(T data);
}
