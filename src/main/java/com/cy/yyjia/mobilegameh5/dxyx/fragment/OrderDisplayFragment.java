/*
 * Shows a paged list of the user's orders, either purchases or sales, fetched from the server with
 * pull-to-refresh and load-more. newInstance stores a display label in the arguments. init reads
 * that label, chooses the request type ("pay" for "购买", "sell" for any other), sets up the list
 * and asks for page 1. requestOrderData sends the user id, type and indexPage; its callback
 * appends rows, advances the page and stops both refresh indicators. The swipe refresh, the
 * empty-view retry and load-more all share indexPage and the adapter, so every restart resets the
 * page to 1 and clears the adapter before asking again.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.OrderDisplayAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OrderInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderDisplayFragment extends BaseFragment {

    EmptyLayout emptyLayout;

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    private String fromType;

    private OrderDisplayAdapter mAdapter;

    /**
     * Next page to ask for, counting from 1. It is sent as a string and is advanced only after a
     * page with at least one order arrives.
     */
    private int indexPage = 1;
    private List<OrderInfo> list = new ArrayList<>();

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with no parent, and the views below are looked up by id here rather than bound
        // by annotation.
        View view = layoutInflater.inflate(R.layout.item_refresh_recycelview, null, false);

        emptyLayout = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        return view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The label stored by newInstance under this same key. init relies on the fragment having
        // been built that way, since the value is used without a null check.
        String orderTypeDisplay = (String) args.get("orderDisplayFragment");

        // Only this exact label gives "pay"; any other label, whatever its wording, is treated as
        // "sell".
        if (orderTypeDisplay.equals("购买")) {
            fromType = "pay";
        } else{
            fromType = "sell";
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), RecyclerView.VERTICAL, getResources().getDimensionPixelSize(R.dimen.item_separate), R.color.spacing_line));
        // The adapter receives the raw display label, not the "pay" or "sell" value sent to the
        // server.
        mAdapter = new OrderDisplayAdapter(orderTypeDisplay);
        recyclerView.setAdapter(mAdapter);

        emptyLayout.setShowType(2);

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);

        // Restarts at page 1 and empties the adapter before the request, so the answer replaces
        // the rows instead of adding to them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            indexPage = 1;
            mAdapter.clear();
            requestOrderData(fromType);
        });

        // A retry from the empty view restarts at page 1 and drops the rows shown, so none is
        // listed twice.
        emptyLayout.setOnLayoutClickListener(view -> {
            indexPage = 1;
            mAdapter.clear();
            requestOrderData(fromType);
        });

        // Load-more asks for the current indexPage, which already points one past the last page
        // that came back with orders.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> requestOrderData(fromType));
        requestOrderData(fromType);
    }

    private void requestOrderData(String type) {
        // The user id comes from SPModel, the page goes as a string and the page size is
        // Constants.PER_PAGE; the other fixed strings are sent to the server as they stand.
        HttpModel.getPaymentInfo(mContext, "list", "account", "", SPModel.getUserId(mContext), type, indexPage+"", Constants.PER_PAGE, new CodeDataResult() {

            @Override
            public void onSuccess(String result) {
                // Set before the body is read, then set back to 5 below if the first page turns
                // out to be empty.
                emptyLayout.setShowType(4);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Both indicators are stopped on every answer, whichever gesture started the
                // request.
                refreshLayout.finishLoadMore();

                String jsonList = JsonUtils.getObjectJson(result, "list");

                // A missing or empty "list" field is handled like an empty array. On page 1 the
                // empty view shows and load-more is turned off; on a later page only the
                // no-more-data toast shows and indexPage stays as it is.
                if (TextUtils.isEmpty(jsonList)) {

                    if(indexPage == 1){
                        emptyLayout.setShowType(5);
                        refreshLayout.setEnableLoadMore(false);
                    }else{
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));//没有更多数据了.
                    }

                } else {
                    List<OrderInfo> orderInfos = JsonUtils.jsonToList(jsonList, OrderInfo.class);
                    if (orderInfos != null && orderInfos.size() > 0) {
                        mAdapter.addItems(orderInfos);
                        // The page only advances after items arrived, so a later page that came
                        // back empty is asked for again on the next load-more. An earlier empty
                        // first page turned load-more off.
                        indexPage++;
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        if(indexPage == 1){
                            emptyLayout.setShowType(5);
                            refreshLayout.setEnableLoadMore(false);
                        }else{
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));//没有更多数据了.
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // A failure leaves indexPage unchanged, so the next load-more asks for the same
                // page again; the server message is shown as a toast.
                emptyLayout.setShowType(5);

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    /**
     * Stores the label under the key that init reads. The fragment must be built through here for
     * getArguments to hold that value.
     */
    public static OrderDisplayFragment newInstance(String orderDisplayType) {
        OrderDisplayFragment orderDisplayFragment = new OrderDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderDisplayFragment",orderDisplayType);
        orderDisplayFragment.setArguments(bundle);
        return orderDisplayFragment;
    }
}
