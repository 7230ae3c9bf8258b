/*
 * Shows a paged list of games for one of four tabs, chosen by the title argument, and loads the
 * pages from HttpModel.getGamelist into a GameWithPicAdapter. newInstance stores the title, and
 * createView finds the views by id. init maps the title to a (type, orderType) pair and calls
 * initAdapter, which wires pull-to-refresh, load-more and the empty-view retry to requestData.
 * indexPage is shared state: a page that brings rows increments it, while refresh and retry reset
 * it to 1 and clear the adapter. onDestroy nulls gameAdapter so that late answers are ignored, and
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPageModuleFragment5144 extends BaseFragment {

    EmptyLayout emptyLayout;

    RecyclerView recyclerView;

    RefreshLayout refreshLayout;

    SwipeRefreshLayout swipeRefreshLayout;

    private GameWithPicAdapter gameAdapter;
    /**
     * This is the next page to request, counted from 1. Only a page that returns rows advances it.
     */
    private int indexPage = 1;
    private Activity activity;

    @Override
    public void init(Bundle savedInstanceState) {
        String title = (String) getArguments().get("title");
        switchContentDisplay(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        activity = getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.fragment_main_5144wan, parent, false);
        emptyLayout = itemView.findViewById(R.id.empty_view);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        refreshLayout = itemView.findViewById(R.id.refreshLayout);
        swipeRefreshLayout = itemView.findViewById(R.id.swipeRefreshLayout);
        return itemView;
    }

    public static MainPageModuleFragment5144 newInstance(String title) {
        MainPageModuleFragment5144 fragment = new MainPageModuleFragment5144();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    private void switchContentDisplay(String title) {
        // A null title makes this String switch throw NullPointerException. A title that matches
        // none of the four cases builds no adapter and sends no request.
        switch (title) {
            case "热推榜":
                //请求热门(all,recommend)
                initAdapter("all", "recommend");
                break;
            case "新上架":
                //请求更新(all,new)
                initAdapter("all", "new");
                break;
            case "手游区":
                //请求手游(gameapp,hot)
                initAdapter("gameapp", "hot");
                break;
            case "H5游戏":
                //请求h5热门(gameh5,hot)
                initAdapter("gameh5", "hot");
                break;
        }
    }

    private void initAdapter(final String type, final String orderType) {
        gameAdapter = new GameWithPicAdapter("MainPageModuleFragment5144");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(gameAdapter);
        // Each row is separated by a vertical spacing whose height is the item_line dimension in
        // pixels, drawn in the thick spacing colour.
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), RecyclerView.VERTICAL, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        // The show types used in this file are 2 before an answer arrives, 4 after a successful
        // answer, and 5 on error or when page 1 is empty.
        emptyLayout.setShowType(2);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the rows shown and restarts from page 1 with the type and
                // orderType captured when initAdapter ran.
                indexPage = 1;
                gameAdapter.clear();
                requestData(type,orderType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for indexPage as it stands, which onSuccess has already moved
                // past the last page that brought rows.
                requestData(type,orderType);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view starts again at page 1, without the rows shown.
                indexPage = 1;
                gameAdapter.clear();
                requestData(type, orderType);
                emptyLayout.setShowType(2);
            }
        });
        // This is the first load, for page 1.
        requestData(type, orderType);
    }


    private void requestData(final String type, String orderType) {
        // Only type, orderType, the page and Constants.PER_PAGE vary between calls. The other
        // arguments, including the requested field list, are fixed.
        HttpModel.getGamelist(mContext, type, orderType, "yunying", "", "id,name,icon,catagoryId,gamePic,playNum,type,shortDesc", "", "", "", indexPage, Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onError(int errorNo, String strMsg, Exception e) {
                // On failure the empty view shows type 5 and both spinners stop. indexPage is not
                // changed, so the next load-more asks for the same page again.
                emptyLayout.setShowType(5);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                // An answer that comes after the screen closed, when gameAdapter is gone, is dropped.
                if (gameAdapter == null) return;
                emptyLayout.setShowType(4);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                // A missing or empty "list" value takes the outer else branch, which is handled
                // the same way as a list with no items.
                final String list = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(list)) {
                    List<GameInfo> gameInfoList = JsonUtils.jsonToList(list, GameInfo.class);
                    // For example, if page 1 returns 10 games, they are appended and indexPage
                    // becomes 2. If page 2 then comes back empty, the rows stay and a no-more-data
                    // toast appears instead.
                    if (gameInfoList != null && gameInfoList.size() > 0) {
                        gameAdapter.addItems(gameInfoList);
                        indexPage++;
                        // An earlier empty first page turned load-more off.
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        // An empty first page means there are no games at all. The empty view is
                        // shown and load-more is turned off until a later page brings rows.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(5);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    //无数据
                    if (indexPage == 1) {
                        emptyLayout.setShowType(5);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // With the adapter set to null, the check in onSuccess drops answers that arrive after
        // destroy.
        gameAdapter = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        String title = (String) getArguments().get("title");
        if (downloadEvent != null) {
            // Status 1001, status 1002 and any other status all end in a full
            // notifyDataSetChanged, so every row is redrawn.
            switch (downloadEvent.getStatus()) {
                case 1001:
                case 1002:
                    gameAdapter.notifyDataSetChanged();
                    break;
                default:
                    gameAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
