package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * The user's credit log, 20 a page: pull to refresh, load more at the end.
 */
public class IntegralDetailFragment extends BaseFragment {
    // Filled by IntegralDetailFragment_ViewBinding.
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    private RewardCreditAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.item_refresh_recycelview, container, false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RewardCreditAdapter();
        recyclerView.setAdapter(mAdapter);
        emptyLayout.setShowType(2);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        HttpModel.getCreditLog(mContext, SPModel.getUserId(mContext), String.valueOf(mPage),
                Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                swipeRefreshLayout.setRefreshing(false);
                refreshLayout.finishLoadMore();
                List<RewardCreditInfo> list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), RewardCreditInfo.class);
                if (mPage == 1) {
                    mAdapter.refreshItem(list);
                    emptyLayout.setShowType(list.isEmpty() ? 5 : 4);
                } else if (list.isEmpty()) {
                    ToastUtils.showShortToast(mContext, R.string.no_more_data);
                } else {
                    mAdapter.addItems(list);
                }
                if (!list.isEmpty()) mPage++;
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                refreshLayout.finishLoadMore();
                if (mPage == 1) emptyLayout.setShowType(5);
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }
}
