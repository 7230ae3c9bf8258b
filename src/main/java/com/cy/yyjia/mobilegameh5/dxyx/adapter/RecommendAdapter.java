/*
 * Plugs GameInfo items into the generic BaseListAdapter by returning a new RecommendHolder from
 * createViewHolder for whatever viewType is asked; all other behaviour comes from the base class.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.RecommendHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;

public class RecommendAdapter extends BaseListAdapter<GameInfo> {
    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new RecommendHolder();
    }
}
