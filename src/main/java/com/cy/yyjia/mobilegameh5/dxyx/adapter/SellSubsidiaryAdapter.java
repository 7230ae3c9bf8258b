/*
 * Plugs SellSubsidiaryInfo items into the generic BaseListAdapter by returning a new
 * SellSubsidiaryHolder from createViewHolder for any viewType.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.SellSubsidiaryHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SellSubsidiaryInfo;

public class SellSubsidiaryAdapter extends BaseListAdapter<SellSubsidiaryInfo>{

    @Override
    protected IViewHolder<SellSubsidiaryInfo> createViewHolder(int viewType) {
        return new SellSubsidiaryHolder();
    }

}
