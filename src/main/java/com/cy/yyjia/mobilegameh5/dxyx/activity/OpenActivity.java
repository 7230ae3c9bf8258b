package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.OpenAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.OrderDisplayFragment;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * "open_sort" "server": the open-server list, 20 a page; any other value: the user's orders in
 * the tabs 购买 / 出售 (Constants.USER_SUBSIDIARY), one OrderDisplayFragment each.
 */
public class OpenActivity extends BaseActivity {
    private EmptyLayout mEmptyLayout;
    private SmartRefreshLayout mRefreshLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OpenAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = initTitle("");
        if ("server".equals(getIntent().getStringExtra("open_sort"))) {
            title.setText(R.string.open_server);
            initServers();
        } else {
            title.setText("我的订单");
            findViewById(R.id.list_layout).setVisibility(View.GONE);
            initOrderTabs();
        }
    }

    private void initOrderTabs() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OrderDisplayFragment.newInstance(getPageTitle(position).toString());
            }

            @Override
            public int getCount() {
                return Constants.USER_SUBSIDIARY.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(Constants.USER_SUBSIDIARY[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initServers() {
        mEmptyLayout = findViewById(R.id.empty_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OpenAdapter();
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout.setShowType(2);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mAdapter.clear();
                requestServers();
            }
        });
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                requestServers();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestServers());
        requestServers();
    }

    private void requestServers() {
        HttpModel.getServerList(this, "", "", mPage + "", "20", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                mSwipeRefreshLayout.setRefreshing(false);
                mRefreshLayout.finishLoadMore();
                List<OpenInfo> list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), OpenInfo.class);
                if (list.size() > 0) {
                    mEmptyLayout.setShowType(4);
                    mAdapter.addItems(list);
                    mPage++;
                } else if (mPage == 1) {
                    mEmptyLayout.setShowType(5);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.no_more_data);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                mSwipeRefreshLayout.setRefreshing(false);
                mRefreshLayout.finishLoadMore();
                mEmptyLayout.setShowType(5);
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open;
    }
}
