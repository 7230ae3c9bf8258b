package com.cy.yyjia.mobilegameh5.dxyx.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * The list of a layout_title_list or item_refresh_recycelview: load() adds the next page that request
 * asks for, load-more and a tap on the empty view ask again; reload() starts from the first page.
 */
public abstract class PageLoader<T> {
    private final Context mContext;
    private final BaseListAdapter<T> mAdapter;
    private final Class<T> mBeanClass;
    private final EmptyLayout mEmptyLayout;
    private final SmartRefreshLayout mRefreshLayout;
    private int mPage = 1;

    public PageLoader(Context context, View view, BaseListAdapter<T> adapter, Class<T> beanClass, int spacing, int color) {
        mContext = context;
        mAdapter = adapter;
        mBeanClass = beanClass;
        mEmptyLayout = view.findViewById(R.id.empty_view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, RecyclerView.VERTICAL,
                context.getResources().getDimensionPixelSize(spacing), color));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load();
            }
        });
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setShowType(2);
                load();
            }
        });
        mEmptyLayout.setShowType(2);
    }

    protected abstract void request(String page, CodeDataResult result);

    /** From the first page again, as pull-to-refresh asks. */
    public void reload() {
        mPage = 1;
        mAdapter.clear();
        load();
    }

    public void load() {
        request(String.valueOf(mPage), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                mRefreshLayout.finishLoadMore();
                String list = JsonUtils.getObjectJson(data, "list");
                List<T> items = JsonUtils.jsonToList(list, mBeanClass);
                if (items.size() > 0) {
                    mEmptyLayout.setShowType(4);
                    mAdapter.addItems(items);
                    mPage++;
                } else if (mPage == 1) {
                    mEmptyLayout.setShowType(5);
                } else {
                    ToastUtils.showShortToast(mContext, R.string.no_more_data);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                mRefreshLayout.finishLoadMore();
                if (mPage == 1) mEmptyLayout.setShowType(5);
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }
}
