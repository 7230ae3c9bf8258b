/*
 * Adapter that creates an OrderDisplayHolder for each row and passes it the title given at
 * construction, so all rows of one list share that title; viewType is ignored.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.OrderDisplayHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OrderInfo;

/**
 * Order rows; every OrderDisplayHolder gets the tab title (e.g. "购买").
 */
public class OrderDisplayAdapter extends BaseListAdapter<OrderInfo> {
    private String title;

    public OrderDisplayAdapter(String title) {
        this.title = title;
    }

    @Override
    protected IViewHolder<OrderInfo> createViewHolder(int viewType) {
        return new OrderDisplayHolder(title);
    }
}
