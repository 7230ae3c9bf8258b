/*
 * Screen that lists sub-accounts for sale page by page, sortable by start time or sell price and
 * filterable by game category. Its fields categoryId, orderStr, orderType and indexPage hold the
 * current query and are read by every requestData call. A change of sort, filter, pull-to-refresh
 * or retry sets indexPage back to 1 and clears the adapter before fetching. Load-more fetches the
 * current indexPage without clearing. Each success appends rows and moves to the next page. The
 * category list is fetched from the server again each time the filter is opened.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SellSubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.SelectPopupWindow;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SubsidiaryTransactionActivity extends BaseActivity {
    @BindView(R.id.rl_sort)
    LinearLayout rlSort;
    @BindView(R.id.rl_price)
    LinearLayout rlPrice;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.timeSort)
    TextView timeSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Options for the category popup; cleared on each filter tap and rebuilt in requestGameSort
     * with a leading catch-all entry.
     */
    List<SortInfo> optionList = new ArrayList<>();
    private SelectPopupWindow selectPopupWindow;

    private SellSubsidiaryAdapter mAdapter;
    private Activity mContext;

    private String categoryId = "";
    private String orderStr = "";
    private String orderType = "";

    /**
     * True means the next tap on that header asks for descending order. Starting from true, the
     * first tap sends "desc" and sets false, and the second sends "asc" and sets true again.
     */
    private Boolean desTime = true;
    private Boolean desPrice = true;

    /**
     * One-based number of the next page to request. It advances only when a page comes back with
     * rows.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        init();
    }

    @OnClick({R.id.iv_left, R.id.rl_sort, R.id.ll_type, R.id.rl_price, R.id.role_transaction_principle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_sort:

                // Switching to time order leaves desPrice unchanged, so each header keeps its own
                // toggle between taps.
                orderStr = "startTime";
                indexPage = 1;
                mAdapter.clear();

                if (desTime) {
                    orderType = "desc";
                    ivSort.setImageResource(R.drawable.icon_subsidiary_desc);
                    desTime = false;
                } else {
                    orderType = "asc";
                    ivSort.setImageResource(R.drawable.icon_subsidiary_asc);
                    desTime = true;
                }

                requestData(categoryId, orderStr, orderType);
                break;
            case R.id.rl_price:

                orderStr = "sellMoney";
                indexPage = 1;
                mAdapter.clear();

                if (desPrice) {
                    orderType = "desc";
                    ivPrice.setImageResource(R.drawable.icon_subsidiary_desc);
                    desPrice = false;
                } else {
                    orderType = "asc";
                    ivPrice.setImageResource(R.drawable.icon_subsidiary_asc);
                    desPrice = true;
                }

                requestData(categoryId, orderStr, orderType);
                break;
            case R.id.ll_type:
                // Cleared here so that repeated taps do not stack duplicate options; the popup
                // only opens once the category request succeeds.
                optionList.clear();

                requestGameSort();
                break;
            case R.id.role_transaction_principle:
                Bundle bundle = new Bundle();
                bundle.putString("site_help_key", "purchaseSubsidiary");
                JumpUtils.Jump2OtherActivity(mActivity, AgreementActivity.class, bundle);
                break;
        }
    }

    private void init() {
        tvTitle.setText(getResources().getString(R.string.role_transaction_title));
        mAdapter = new SellSubsidiaryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // 2: loading
        emptyViewStatus(2);

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1 and drops the shown rows before refetching.
                indexPage = 1;
                mAdapter.clear();
                requestData(categoryId, orderStr, orderType);
            }
        });

        // Load-more keeps the current page and sort, so it fetches indexPage and appends the
        // result.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(categoryId, orderStr, orderType);
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyViewStatus(2);

                // The retry restarts from page 1 and drops the rows shown, so none is listed twice.
                indexPage = 1;
                mAdapter.clear();
                requestData(categoryId, orderStr, orderType);
            }
        });

        requestData(categoryId, orderStr, orderType);
    }

    private void requestData(String categoryId, String sort, String order) {
        // Uses the "list" action with fixed filler arguments; only the category, sort field, sort
        // order, page number and Constants.PER_PAGE change between calls.
        HttpModel.saleSubsidiary(mContext, "list", "", "", "", "", null, "", "", "0", "0", categoryId, sort, order, indexPage + "", Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String resultData) {
                // 4: loaded, 5: no data
                emptyViewStatus(4);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Load-more is finished on every success so the footer never stays spinning, even
                // when no rows arrive.
                refreshLayout.finishLoadMore();
                // The page's rows sit under the "list" key. An empty string or the literal "null"
                // there is treated like an empty page.
                String listJson = JsonUtils.getObjectJson(resultData, "list");
                if (!TextUtils.isEmpty(listJson) && !listJson.equals("null")) {
                    List<SellSubsidiaryInfo> list = JsonUtils.jsonToList(listJson, SellSubsidiaryInfo.class);
                    if (list != null && list.size() > 0) {

                        mAdapter.addItems(list);
                        // For example, after page 1 returns rows, indexPage becomes 2, so the next
                        // load-more asks for page 2.
                        indexPage++;
                        // An earlier empty first page turned load-more off.
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        // An empty first page means nothing matches: show no-data and stop
                        // load-more. An empty later page only shows a toast and keeps indexPage,
                        // so the next load-more asks for the same page again.
                        if (indexPage == 1) {
                            emptyViewStatus(5);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    if (indexPage == 1) {
                        emptyViewStatus(5);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                // 3: error, which a tap retries
                emptyViewStatus(3);
                // The spinner and load-more footer are stopped on failure too; the page number
                // stays as it was.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void requestGameSort() {
        HttpModel.getGameSort(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String resultData) {
                // A leading option named 全部 is added with no id set; choosing it stores that
                // option's id as categoryId.
                SortInfo sortInfo = new SortInfo();
                sortInfo.setName("全部");
                optionList.add(sortInfo);
                List<SortInfo> list = JsonUtils.jsonToList(resultData, SortInfo.class);

                optionList.addAll(list);
                // The popup receives the current filter text so it can mark the selected option.
                selectPopupWindow = new SelectPopupWindow(mActivity, optionList, select.getText().toString());
                selectPopupWindow.showPopupWindow(llType);

                selectPopupWindow.setOnItemClickListener((info, position) -> {
                    selectPopupWindow.dismiss();
                    // The filter label turns the base color once any option has been chosen.
                    select.setTextColor(getResources().getColor(R.color.base_color));
                    select.setText(info.getName());

                    // A new category starts from page 1 with the current sort kept.
                    indexPage = 1;
                    mAdapter.clear();

                    //查询的分类ID
                    categoryId = info.getId();

                    requestData(categoryId, orderStr, orderType);
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
            }
        });
    }

    /**
     * Switches between the list and the status view. 4 shows the list and hides the status view;
     * 2, 3 and 5 hide the list and show the status view in that mode. Other values change nothing.
     */
    private void emptyViewStatus(int type) {
        switch (type) {
            case 4:
                refreshLayout.setVisibility(View.VISIBLE);

                emptyView.setShowType(type);
                emptyView.setVisibility(View.GONE);
                break;
            case 5:
            case 3:
            case 2:
                refreshLayout.setVisibility(View.GONE);

                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(type);
                break;
        }
    }

    /**
     * Layout loaded by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_subsidiary_transaction;
    }
}
