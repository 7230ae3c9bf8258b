/*
 * Adapter whose every row is a new OpenHolder, whatever the view type; items, clicks and refreshes
 * come from BaseListAdapter.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.OpenHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OpenInfo;

/**
 * Open-server rows, one OpenHolder each.
 */
public class OpenAdapter extends BaseListAdapter<OpenInfo> {
    @Override
    protected IViewHolder<OpenInfo> createViewHolder(int viewType) {
        return new OpenHolder();
    }
}
