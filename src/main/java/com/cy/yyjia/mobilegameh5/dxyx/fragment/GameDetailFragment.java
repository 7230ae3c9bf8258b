package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameDetailHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;

import java.util.Collections;

/**
 * The game detail tab: screenshots, description and recommended games (GameDetailHolder) of the
 * game that GameDetailActivity hands over once it has loaded.
 */
public class GameDetailFragment extends DetailListFragment<GameInfo> {
    private GameInfo mGameInfo;

    @Override
    protected IViewHolder<GameInfo> createHolder() {
        return new GameDetailHolder();
    }

    // The game may arrive before or after the view exists.
    public void setGameInfo(GameInfo gameInfo) {
        mGameInfo = gameInfo;
        load();
    }

    @Override
    protected void load() {
        if (mGameInfo != null && mAdapter != null) {
            mEmptyLayout.setShowType(4);
            mAdapter.refreshItem(Collections.singletonList(mGameInfo));
        }
    }
}
