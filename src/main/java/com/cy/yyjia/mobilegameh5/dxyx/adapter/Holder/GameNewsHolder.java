/*
 * Shows a news item's title. A tap opens NewsDetailActivity with the item's URL under "news_url".
 * The cast there requires the holder's context to be an Activity.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.NewsDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

public class GameNewsHolder extends IViewHolderImpl<NewsGameInfo> {

    private TextView tvName;

    @Override
    public void initView() {
        tvName = findById(R.id.tv_name);
    }

    @Override
    public void onBind(NewsGameInfo data, int position) {
        tvName.setText(data.getTitle());
    }

    @Override
    public void onClick(NewsGameInfo data) {
        // The base click handling runs before the news page is opened.
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("news_url", data.getUrl());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), NewsDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_news;
    }
}
