/*
 * Shows the logged-in user's credit log. init builds a PageLoader over the fragment's root view
 * with a RewardCreditAdapter, and the loader's request fetches one page of the log for the user id
 * stored in SPModel. Pulling the swipe layout reloads through the same loader, and init ends by
 * starting the first load.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RewardCreditAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.RewardCreditInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.PageLoader;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The user's credit log, 20 a page: pull to refresh, load more at the end.
 */
public class IntegralDetailFragment extends BaseFragment {
    // Filled by IntegralDetailFragment_ViewBinding.
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Pulling this layout triggers the reload set up in init.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The layout must contain every id bound above, or binding fails.
        return inflater.inflate(R.layout.item_refresh_recycelview, container, false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Declared final so the refresh listener can call it; the divider height and colour come
        // from item_line and spacing_line.
        final PageLoader<RewardCreditInfo> loader = new PageLoader<RewardCreditInfo>(mContext, getView(),
                new RewardCreditAdapter(), RewardCreditInfo.class, R.dimen.item_line, R.color.spacing_line) {
            @Override
            protected void request(String page, CodeDataResult result) {
                // The loader supplies page, and Constants.PER_PAGE sets how many entries each page
                // holds.
                HttpModel.getCreditLog(mContext, SPModel.getUserId(mContext), page, Constants.PER_PAGE, result);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once instead of when the answer arrives.
                swipeRefreshLayout.setRefreshing(false);
                loader.reload();
            }
        });
        // Issues the first request; it runs once each time init runs.
        loader.load();
    }
}
