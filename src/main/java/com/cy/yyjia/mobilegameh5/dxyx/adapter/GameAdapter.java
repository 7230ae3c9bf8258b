/*
 * Adapter that builds every row as a GameHolder with the list type given at construction; viewType
 * is ignored, so all rows use one holder kind.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;

/**
 * GameInfo rows as GameHolders of the given list type ("sort", "played", "collection").
 */
public class GameAdapter extends BaseListAdapter<GameInfo> {
    private String type;

    public GameAdapter(String type) {
        this.type = type;
    }

    @Override
    protected IViewHolder<GameInfo> createViewHolder(int viewType) {
        return new GameHolder(type);
    }
}
