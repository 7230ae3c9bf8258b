/*
 * Lists a game's gifts in a detail tab: the constructor stores the game id, and load requests the
 * gifts and shows them through result(GiftInfo.class).
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameGiftsHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;

/**
 * The game's gifts, GameGiftsHolder rows (a tap opens the gift).
 */
public class GameDetailGiftsFragment extends DetailListFragment<GiftInfo> {

    public GameDetailGiftsFragment(String gameId) {
        mGameId = gameId;
    }

    @Override
    protected IViewHolder<GiftInfo> createHolder() {
        return new GameGiftsHolder();
    }

    @Override
    protected void load() {
        // Only page "1" with up to "50" gifts is requested; this tab has no paging.
        HttpModel.getGiftList(mContext, "list", "", mGameId, "", "", "1", "50", result(GiftInfo.class));
    }
}
