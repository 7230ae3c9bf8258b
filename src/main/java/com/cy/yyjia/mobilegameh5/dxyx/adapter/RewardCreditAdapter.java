/*
 * Plugs RewardCreditInfo items into the generic BaseListAdapter by returning a new
 * RewardCreditHolder from createViewHolder for any viewType; everything else comes from the base
 * class.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.RewardCreditHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.RewardCreditInfo;

public class RewardCreditAdapter extends BaseListAdapter<RewardCreditInfo> {
    @Override
    protected IViewHolder<RewardCreditInfo> createViewHolder(int viewType) {
        return new RewardCreditHolder();
    }
}
