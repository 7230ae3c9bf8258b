/*
 * Serves two screens from one layout, chosen by the "open_sort" extra. "server" fills list_layout
 * with a paged, pull-to-refresh list of open servers. Any other value, or none, hides that list
 * and shows a TabLayout and ViewPager with one OrderDisplayFragment per Constants.USER_SUBSIDIARY
 * entry. OrderDisplayActivity depends on the second branch.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.cy.yyjia.mobilegameh5.dxyx.utils.PageLoader;
import com.google.android.material.tabs.TabLayout;

/**
 * "open_sort" "server": the open-server list, 20 a page; any other value: the user's orders in
 * the tabs 购买 / 出售 (Constants.USER_SUBSIDIARY), one OrderDisplayFragment each.
 */
public class OpenActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty title because the branch below sets the real text.
        TextView title = initTitle("");
        if ("server".equals(getIntent().getStringExtra("open_sort"))) {
            title.setText(R.string.open_server);
            initServers();
        } else {
            title.setText("我的订单");
            // Hides the server list so that only the tabs and pager are visible in order mode.
            findViewById(R.id.list_layout).setVisibility(View.GONE);
            initOrderTabs();
        }
    }

    private void initOrderTabs() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // Tab count and titles both come from Constants.USER_SUBSIDIARY, so adding an entry there
        // adds a tab and a fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Passes each fragment the displayed tab label, so the fragment decides what to
                // load from that string.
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
        // Must run after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initServers() {
        // The PageLoader gets list_layout as its root, along with the adapter, the bean class and
        // the divider size and colour; only request is overridden to say which endpoint a page
        // comes from.
        final PageLoader<OpenInfo> loader = new PageLoader<OpenInfo>(mActivity, findViewById(R.id.list_layout),
                new OpenAdapter(), OpenInfo.class, R.dimen.item_line, R.color.spacing_line) {
            @Override
            protected void request(String page, CodeDataResult result) {
                // Server list with empty filters; the loader supplies the page number as a string.
                HttpModel.getServerList(mActivity, "", "", page, Constants.PER_PAGE, result);
            }
        };
        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once and leaves reloading to the loader.
                swipeRefreshLayout.setRefreshing(false);
                loader.reload();
            }
        });
        // The first page is loaded only after the refresh listener is in place.
        loader.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open;
    }
}
