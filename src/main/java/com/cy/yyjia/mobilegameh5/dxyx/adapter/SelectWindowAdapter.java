/*
 * Plugs SortInfo items into BaseListAdapter, giving every PopupWindowHolder it creates the same
 * option string, which is fixed when the adapter is constructed.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.PopupWindowHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;

public class SelectWindowAdapter extends BaseListAdapter<SortInfo> {
    private String option;
    public SelectWindowAdapter(String option){
        this.option = option;
    }

    @Override
    protected IViewHolder<SortInfo> createViewHolder(int viewType) {
        return new PopupWindowHolder(option);
    }
}
