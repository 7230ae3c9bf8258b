/*
 * Shows game categories in a side list and the games of the chosen category in a paged
 * RecyclerView. requestData loads the category names, puts a locally made first entry ahead of
 * them and selects entry 0. Each selection sets the sort order, category id and page 1, then
 * requestGamelist asks the server for that page. catagoryGame builds, on page 1, a three-column
 * grid with a RecommendAdapter for entry 0 or a one-column GameAdapter list for any other entry;
 * on later pages it appends to the current adapter. The list taps, swipe refresh and load-more
 * share index, orderType, catagoryId and indexPage, so each request uses the selection that is
 * current when it is sent.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SortNameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//游戏分类模块
public class SortFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)//游戏分类的emptyLayout
    EmptyLayout emptyLayout;

    @BindView(R.id.empty_view_game)
    EmptyLayout emptyGameLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.gridView)
    GridView gridView;

    @BindView(R.id.iv_left)
    ImageView ivBack;

    @BindView(R.id.iv_right)
    ImageView ivSearch;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    private Activity activity;
    private SortNameAdapter sortNameAdapter;

    private RecommendAdapter recommendAdapter;
    private GameAdapter gameAdapter;

    /**
     * Next page to request for the chosen category, counting from 1. selected and swipe refresh
     * reset it, and catagoryGame advances it only after a page that holds games.
     */
    private int indexPage = 1;
    /**
     * Position of the chosen category; 0 selects the grid layout and the "recommend" order.
     */
    private int index;
    private String orderType;
    private String catagoryId;

    /**
     * Entries shown in listView. Entry 0 is the one requestData adds locally, and the rest follow
     * in the order the server sent them.
     */
    private List<SortInfo> sortInfoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here, before init runs, so the search button can start SearchActivity from it.
        activity = getActivity();
        sortInfoList = new ArrayList<>();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_sort, viewGroup, false);

        return view;
    }

    @OnClick({R.id.iv_right})
    public void click(View view) {

        switch (view.getId()){

            case R.id.iv_right:
                JumpUtils.Jump2OtherActivity(activity, SearchActivity.class, null);
                break;
            default:
                break;
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {

        tvTitle.setText(getResources().getString(R.string.sort));
        ivSearch.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.INVISIBLE);


        // A tap first moves the highlight and then loads that category. Taps before the categories
        // arrive do nothing, because the adapter is still null until then.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (sortNameAdapter != null) {
                    sortNameAdapter.changeSelected(position);
                    selected(position);
                }
            }
        });

        // The retry reloads the category list; the game list then follows through selected(0) once
        // that list arrives.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestData();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Keeps the current category and order. Rows already shown stay until the page-1
                // answer builds a new adapter.
                indexPage = 1;
                requestGamelist(catagoryId);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the indexPage left by the last page that held games.
                requestGamelist(catagoryId);
            }
        });

        requestData();
    }


    private void requestData() {

        // The category empty view is set to type 2 while the request runs; it changes to 4 on
        // success and to 5 on failure.
        emptyLayout.setShowType(2);

        HttpModel.getGameSort(mContext, new CodeDataResult() {

            @Override
            public void onSuccess(String result) {
                // An answer that comes after the view is gone (the screen closed) is dropped.
                if (getView() == null) return;
                SortInfo sortInfo = new SortInfo();
                sortInfo.setName("精选");

                sortInfoList.add(sortInfo);

                // The whole answer is parsed as an array of categories and appended after the
                // local entry.
                List<SortInfo> sortInfos = JsonUtils.jsonToList(result, SortInfo.class);

                sortInfoList.addAll(sortInfos);

                // A new adapter is made on each successful load; from here on, list taps reach
                // selected.
                sortNameAdapter = new SortNameAdapter(mContext, sortInfoList);
                listView.setAdapter(sortNameAdapter);

                emptyLayout.setShowType(4);
                // Selecting entry 0 starts the first game-list request.
                selected(0);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                if (getView() == null) return;
                emptyLayout.setShowType(5);

            }
        });
    }

    private void selected(int position) {
        index = position;
        // Example: position 0 asks with order "recommend" and position 3 asks with "new"; each
        // uses the id stored in its own entry.
        if (position == 0) {
            orderType = "recommend";
        } else {
            orderType = "new";
        }
        catagoryId = sortInfoList.get(position).getId();

        // The page is reset before the request so the answer builds a fresh adapter instead of
        // appending to the previous category's rows.
        indexPage = 1;
        emptyGameLayout.setShowType(2);
        requestGamelist(catagoryId);
        // Turned back on because an empty first page of the previous category may have switched it
        // off. It runs after the request is sent, but before the answer can arrive.
        refreshLayout.setEnableLoadMore(true);
    }


    private void requestGamelist(String catagoryId) {

        // indexPage and orderType are read when the request is built; the fixed strings are sent
        // as they stand.
        HttpModel.getGamelist(mContext, "all", orderType, "yunying", "", "*", catagoryId, "", "", indexPage, Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // An answer for another category than the one now chosen, or after the view is
                // gone, is dropped.
                if (getView() == null || !TextUtils.equals(catagoryId, SortFragment.this.catagoryId)) return;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();

                String jsonList = JsonUtils.getObjectJson(result, "list");

                // An empty body on a later page changes nothing: no message is shown and the page
                // does not advance.
                if (TextUtils.isEmpty(jsonList)) {
                    if (indexPage == 1) {
                        emptyGameLayout.setShowType(5);
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    catagoryGame(jsonList);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // The same guard as in onSuccess applies. A failure on any page sets the game
                // empty view to type 5 and leaves indexPage as it was.
                if (getView() == null || !TextUtils.equals(catagoryId, SortFragment.this.catagoryId)) return;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                refreshLayout.finishLoadMore();
                emptyGameLayout.setShowType(5);
            }
        });
    }


    private void catagoryGame(String jsonList) {
        // Set before parsing, then set back to 5 below if the page holds no games.
        emptyGameLayout.setShowType(4);
        List<GameInfo> gameInfos = JsonUtils.jsonToList(jsonList, GameInfo.class);

        if (gameInfos != null && gameInfos.size() > 0) {

            // A first page drops the spacings of the list it replaces, so they do not stack.
            if (indexPage == 1) {
                while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
            }
            if (index == 0) {//精选,对应本地插入的第0项
                if (indexPage == 1) {
                    // Page 1 of entry 0 builds a three-column vertical grid with a fresh adapter.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
                    mLayoutManager.setOrientation(RecyclerView.VERTICAL);

                    recommendAdapter = new RecommendAdapter();
                    recommendAdapter.refreshItem(gameInfos);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, RecyclerView.VERTICAL, 1, R.color.white));
                    // This decoration gets the size of the first page only; pages added later
                    // through addItems do not update it.
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(gameInfos.size(), 3, false, false));
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(recommendAdapter);

                } else {
                    recommendAdapter.addItems(gameInfos);
                }

            } else { //其他游戏分类
                if (indexPage == 1) {
                    // Other categories get a fresh one-column list with a single thick separator.
                    // Because page 1 always builds a new adapter, switching category replaces the
                    // rows.
                    gameAdapter = new GameAdapter("sort");
                    gameAdapter.refreshItem(gameInfos);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(gameAdapter);
                    recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, RecyclerView.VERTICAL, getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
                } else {
                    gameAdapter.addItems(gameInfos);
                }
            }
            // Example: after pages 1 and 2 arrive with games, indexPage is 3, which the next
            // load-more asks for.
            indexPage++;
        } else {
            // An empty array on page 1 sets type 5 and stops load-more; on later pages nothing
            // changes.
            if (indexPage == 1) {
                emptyGameLayout.setShowType(5);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
