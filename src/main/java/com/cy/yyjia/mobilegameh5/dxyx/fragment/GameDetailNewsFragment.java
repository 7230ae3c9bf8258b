/*
 * Lists a game's news in a detail tab: the constructor stores the game id, and load requests the
 * news and shows it through result(NewsGameInfo.class).
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameNewsHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;

/**
 * The game's news, GameNewsHolder rows (a tap opens the article).
 */
public class GameDetailNewsFragment extends DetailListFragment<NewsGameInfo> {

    public GameDetailNewsFragment(String gameId) {
        mGameId = gameId;
    }

    @Override
    protected IViewHolder<NewsGameInfo> createHolder() {
        return new GameNewsHolder();
    }

    @Override
    protected void load() {
        // Only page "1" with up to "50" items is requested; this tab has no paging.
        HttpModel.getNews(mContext, mGameId, "1", "50", result(NewsGameInfo.class));
    }
}
