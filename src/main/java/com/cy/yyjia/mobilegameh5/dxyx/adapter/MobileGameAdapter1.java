/*
 * Feeds a RecyclerView with up to three kinds of row from three lists. At most one banner row
 * appears, when mBanners is non-empty, then one played row when mPlayed is non-empty, then one row
 * per recommended game. bannerCount and gameOffset turn those lists into positions, and the item
 * count, view types, binding and download updates all go through them. addBanner also starts the
 * games request, and refershMyPalyed fetches the played list or clears it when the user is logged
 * out. Each request replaces its list wholesale and notifies the whole data set.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameWithPicHolder;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.ShowTwocardHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.NetWorkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * MobileGameFragment's home list: the banner row (when there are banners), the played-games row
 * (logged in, with games), then the recommended games, which it loads with each new banner.
 */
public class MobileGameAdapter1 extends RecyclerView.Adapter<MobileGameAdapter1.Row> {
    /**
     * Banner rows carry no IViewHolder, and onBindViewHolder uses that null holder to tell them
     * apart from the other two types.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_PLAYED = 1;
    private static final int TYPE_GAME = 2;

    private Activity mActivity;
    /**
     * Replaced by reference in addBanner; onBindViewHolder compares this reference with the banner
     * view's tag to decide whether to set the pages again.
     */
    private List<BannerInfo> mBanners = new ArrayList<>();
    /**
     * Handed as this same instance to the ShowTwocardHolder of the played row; in this class it is
     * only cleared and refilled, never reassigned.
     */
    private List<GameInfo> mPlayed = new ArrayList<>();
    private List<GameInfo> mGames = new ArrayList<>();

    public MobileGameAdapter1(Activity activity) {
        mActivity = activity;
    }

    /**
     * Keeps the caller's list instance without copying it; a call with a different list makes the
     * banner row reset its pages on its next bind.
     */
    public void addBanner(List<BannerInfo> banners) {
        mBanners = banners;
        notifyDataSetChanged();
        requestGames();
    }

    // the played-games row: the user's first four played games, none when logged out
    public void refershMyPalyed() {
        // When logged out the played row disappears, because gameOffset counts that row only while
        // mPlayed is non-empty.
        if (!SPModel.getLoginStatus(mActivity)) {
            mPlayed.clear();
            notifyDataSetChanged();
            return;
        }
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), "play", "", "", "1", "4", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                String list = JsonUtils.getObjectJson(data, "list");
                mPlayed.clear();
                mPlayed.addAll(JsonUtils.jsonToList(list, GameInfo.class));
                notifyDataSetChanged();
            }

            // Errors leave the previous played list, and so the row, as it was.
            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
    }

    private void requestGames() {
        // Always page 1 with Constants.PER_PAGE items, and each success replaces mGames rather
        // than appending to it.
        HttpModel.getGamelist(mActivity, "all", "recommend", "yunying", "", "", "", "", "", 1, Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                String list = JsonUtils.getObjectJson(data, "list");
                mGames.clear();
                mGames.addAll(JsonUtils.jsonToList(list, GameInfo.class));
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
    }

    // rebinds the game row whose game holds the event's task
    public void updateDownload(DownloadEvent event) {
        // Game indexes are shifted by gameOffset to get adapter positions: with a banner row and a
        // played row the offset is 2, so game 0 is at position 2.
        for (int i = 0; i < mGames.size(); i++) {
            if (mGames.get(i).getTaskId() == event.getTaskId()) {
                notifyItemChanged(gameOffset() + i, event);
            }
        }
    }

    /**
     * One banner row at most, however many banners there are.
     */
    private int bannerCount() {
        return mBanners.isEmpty() ? 0 : 1;
    }

    /**
     * Example: banners but no played games give 1, and neither gives 0, so the games then start at
     * position 0.
     */
    private int gameOffset() {
        return bannerCount() + (mPlayed.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        // Example: one banner row, one played row and 10 games give 12 rows.
        return gameOffset() + mGames.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < bannerCount()) return TYPE_BANNER;
        return position < gameOffset() ? TYPE_PLAYED : TYPE_GAME;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            // The banner is built in code with a fixed 160dp height set through RecyclerView
            // layout params, because it has no holder layout.
            ConvenientBanner<BannerInfo> banner = new ConvenientBanner<>(mActivity);
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(mActivity, 160)));
            return new Row(banner, null);
        }
        // The played holder is given mPlayed itself, so it sees later refills of that list.
        IViewHolder<GameInfo> holder = viewType == TYPE_PLAYED
                ? new ShowTwocardHolder(mPlayed) : new GameWithPicHolder("MobileGameAdapter1");
        View view = holder.createItemView(parent);
        holder.initView();
        return new Row(view, holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Row row, int position) {
        // Only the banner row was created with a null holder.
        if (row.holder == null) {
            // set once per banner list: the played row's refresh on every resume rebinds all rows
            if (row.itemView.getTag() != mBanners) {
                row.itemView.setTag(mBanners);
                ((ConvenientBanner<BannerInfo>) row.itemView).setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetWorkImageView();
                    }
                }, mBanners)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .startTurning(3000);
            }
            return;
        }
        // For the played row game is null and the index passed on is negative: at position 1 with
        // an offset of 2 it is -1.
        final GameInfo game = position < gameOffset() ? null : mGames.get(position - gameOffset());
        row.holder.onBind(game, position - gameOffset());
        // Only game rows get a click listener here.
        if (game != null) {
            row.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // game is captured on each bind, so a rebind after the list changes installs a
                    // new listener holding the new item.
                    row.holder.onClick(game);
                }
            });
        }
    }

    /**
     * Wraps either the banner view, with a null holder, or the view made by an IViewHolder.
     */
    static class Row extends RecyclerView.ViewHolder {
        final IViewHolder<GameInfo> holder;

        Row(View itemView, IViewHolder<GameInfo> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
