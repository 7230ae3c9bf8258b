/*
 * Lists a game's server openings in a detail tab: the constructor stores the game id, and load
 * requests them and shows them through result(OpenInfo.class).
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.OpenServerHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;

/**
 * The game's servers (open times), OpenServerHolder rows.
 */
public class GameDetailServerFragment extends DetailListFragment<OpenInfo> {

    public GameDetailServerFragment(String gameId) {
        mGameId = gameId;
    }

    @Override
    protected IViewHolder<OpenInfo> createHolder() {
        return new OpenServerHolder();
    }

    @Override
    protected void load() {
        // Only page "1" with up to "50" entries is requested; this tab has no paging.
        HttpModel.getServerList(mContext, mGameId, "", "1", "50", result(OpenInfo.class));
    }
}
