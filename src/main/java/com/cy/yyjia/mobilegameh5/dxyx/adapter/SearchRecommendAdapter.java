/*
 * Variant of RecommendAdapter that uses item_search_recommend as the row layout by overriding
 * RecommendHolder's layout id, and takes its first items at construction.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import android.app.Activity;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.RecommendHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;

import java.util.List;

/**
 * Recommended games in one horizontal row: RecommendHolder in a fixed-width item.
 */
public class SearchRecommendAdapter extends RecommendAdapter {

    public SearchRecommendAdapter(Activity activity, List<GameInfo> list) {
        // A null list skips refreshItem instead of passing null to it.
        if (list != null) refreshItem(list);
    }

    public void addData(List<GameInfo> list) {
        // Appends to the current items through addItems rather than replacing them.
        addItems(list);
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new RecommendHolder() {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_search_recommend;
            }
        };
    }
}
