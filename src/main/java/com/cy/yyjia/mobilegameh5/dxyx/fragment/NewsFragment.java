/*
 * Shows the news of every game as a paged list. createView inflates a layout with a title and a
 * list and sets its title; init then builds a PageLoader over that root with a GameNewsHolder
 * adapter and starts the first load. The loader is not stored in a field.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GameNewsHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.PageLoader;

/**
 * MainActivity's news tab: all games' news, GameNewsHolder rows (a tap opens the article), more
 * pages on load-more.
 */
public class NewsFragment extends BaseFragment {
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_title_list, container, false);
        // The left icon is hidden, so the tab shows no back control.
        view.findViewById(R.id.iv_left).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.news);
        return view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getView() returns the root built by createView, so the loader works on the list inside
        // layout_title_list.
        new PageLoader<NewsGameInfo>(mContext, getView(), new BaseListAdapter<NewsGameInfo>() {
            @Override
            protected IViewHolder<NewsGameInfo> createViewHolder(int viewType) {
                return new GameNewsHolder();
            }
        }, NewsGameInfo.class, R.dimen.item_line, R.color.spacing_line) {
            @Override
            protected void request(String page, CodeDataResult result) {
                // An empty game id requests news for all games; the loader supplies page, and
                // Constants.PER_PAGE sets the page size.
                HttpModel.getNews(mContext, "", page, Constants.PER_PAGE, result);
            }
        }.load();
    }
}
