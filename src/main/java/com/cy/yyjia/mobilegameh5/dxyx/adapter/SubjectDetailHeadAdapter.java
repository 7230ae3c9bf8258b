/*
 * Plugs SubjectInfo items into the generic BaseListAdapter by returning a new
 * SubjectDetailHeadHolder from createViewHolder, whatever viewType is passed.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.SubjectDetailHeadHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubjectInfo;

public class SubjectDetailHeadAdapter  extends BaseListAdapter<SubjectInfo> {
    @Override
    protected IViewHolder<SubjectInfo> createViewHolder(int viewType) {
        return new SubjectDetailHeadHolder();
    }
}
