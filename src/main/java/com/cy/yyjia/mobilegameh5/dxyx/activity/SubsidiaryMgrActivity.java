/*
 * Screen that lists the current user's sub-accounts. onCreate sets the title, shows the loading
 * state, sends both the empty-view tap and pull-to-refresh to requestData, and then loads once.
 * requestData sends the "list" action with the stored user id. On success it parses the rows and
 * builds a new SubsidiaryAdapter, passing this activity as the AccountMgr callback. An empty
 * result or an error hides the list and shows the no-data state. createAccount later replaces the
 * rows in place, so it only works after one successful load has set both list and adapter.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.interfaces.AccountMgr;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

import java.util.List;

public class SubsidiaryMgrActivity extends BaseActivity implements AccountMgr {
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same object is handed to the adapter, so createAccount changing it in place changes what
     * the adapter shows.
     */
    private List<SubsidiaryInfo> list;
    private SubsidiaryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsidiary_mgr;
    }

    @OnClick(R.id.iv_left)
    public void click(View view) {
        // Only the back icon is bound to this handler; it closes the screen through JumpUtils.
        if (view.getId() == R.id.iv_left) {
            JumpUtils.finish(mActivity);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(getResources().getString(R.string.alt_account_management));
        // 2: loading
        emptyLayout.setShowType(2);
        // Tapping the empty view switches it back to loading and reloads.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.setShowType(2);
                requestData();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        HttpModel.subsidiaryAccount(mActivity, "list", "", SPModel.getUserId(mActivity), "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String resultData) {
                // 4: loaded, 5: no data
                emptyLayout.setShowType(4);
                // Stops the pull-to-refresh spinner when the load came from a pull; an initial or
                // retry load leaves it alone.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                list = JsonUtils.jsonToList(resultData, SubsidiaryInfo.class);
                // A null result from parsing and an empty list are handled the same way, as no
                // data.
                if (list != null && list.size() > 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);

                    // Each successful load builds a fresh adapter on the new list and replaces the
                    // previous one.
                    adapter = new SubsidiaryAdapter(mActivity, list, SubsidiaryMgrActivity.this);
                    listView.setAdapter(adapter);

                } else {
                    emptyLayout.setShowType(5);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Errors use the same no-data state (5) as an empty result, so tapping retries
                // either case.
                emptyLayout.setShowType(5);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void createAccount(List<SubsidiaryInfo> list) {
        // Replaces the rows in place and notifies the adapter that shares this list. It assumes a
        // load has already succeeded; before that, list and adapter are still null.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
