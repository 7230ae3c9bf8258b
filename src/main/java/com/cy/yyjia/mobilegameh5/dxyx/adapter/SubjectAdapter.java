/*
 * Plugs SubjectInfo items into the generic BaseListAdapter by returning a new SubjectHolder from
 * createViewHolder for any viewType.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.SubjectHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubjectInfo;

public class SubjectAdapter extends BaseListAdapter<SubjectInfo> {
    @Override
    protected IViewHolder<SubjectInfo> createViewHolder(int viewType) {
        return new SubjectHolder();
    }
}
