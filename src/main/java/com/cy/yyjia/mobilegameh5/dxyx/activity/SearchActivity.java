/*
 * Runs a game search screen with a keyword box, a default panel of recommended games and hot
 * keyword tags, and a paged result list. A search resets paging and clears results, then
 * requestData fetches one page at a time. Each answer is checked against searchCount, so only the
 * newest search may change the views. Three helpers switch which of the default panel, result list
 * or empty view is visible. Download events from EventBus refresh the result adapter while the
 * screen is registered.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SearchRecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.HotKeyInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SearchInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.FlowLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    //热门搜索
    @BindView(R.id.fl_hot_keyword)
    FlowLayout flHorKeyword;
    @BindView(R.id.rv_hot_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.edt_keyword)
    ClearEditText edtKeyword;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Next page to request; it is reset to 1 by each search and advances only after a non-empty
     * page.
     */
    private int indexPage = 1;
    /**
     * Counts the searches started; an answer to an earlier search is dropped.
     */
    private int searchCount;

    private SearchRecommendAdapter mAdapter;
    /**
     * Collects search results across pages; it is built partway through onCreate and set to null
     * in onDestroy.
     */
    private GameWithPicAdapter gameWithPicAdapter;

    private int[] bgRes = {R.drawable.shape_round_corner_light_green,
            R.drawable.shape_round_corner_light_yellow,
            R.drawable.shape_round_corner_light_cyan};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The back arrow finishes the screen, the right-hand text searches the trimmed box contents,
     * and the clear-history text calls clearHistory.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_clear_history})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_right:
                search(edtKeyword.getText().toString().trim());
                break;
            case R.id.tv_clear_history:
                clearHistory();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so onDownloadEvent can receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (getIntent() != null) {
            String keyword = getIntent().getStringExtra("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                // An extra equal to the search_u_need_game string starts no search and leaves the
                // box empty.
                if (keyword.equals(getResources().getString(R.string.search_u_need_game))) {

                } else {
                    // A "label:term" extra searches the trimmed text after the first colon; typed
                    // text without a colon is searched whole. This runs before gameWithPicAdapter
                    // exists, which search() handles with its null check.
                    String term = keyword.substring(keyword.indexOf(":") + 1).trim();
                    search(term);
                    edtKeyword.setText(term);
                }

            }
        }
        // Created with a null list; getRecommend fills it through addData when recommendations
        // arrive.
        mAdapter = new SearchRecommendAdapter(mActivity, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRecommend.setLayoutManager(linearLayoutManager);
        rvRecommend.setAdapter(mAdapter);

        gameWithPicAdapter = new GameWithPicAdapter("");
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSearchResult.setAdapter(gameWithPicAdapter);

        // A divider of the item_line dimension in spacing_line_thick colour separates result rows.
        rvSearchResult.addItemDecoration(new SpacingItemDecoration(mActivity,
                RecyclerView.VERTICAL, getResources().getDimensionPixelSize(R.dimen.item_line),
                R.color.spacing_line_thick));

        edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box returns to the default panel; typing text alone does nothing
                // until a search is started.
                if (s.length() <= 0) {
                    showDefault();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the Enter key starts a search and is consumed; the key-down
                // and every other key return false and get normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    search(edtKeyword.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });


        // Pulling up loads the page in indexPage, as advanced by the last page, for the box text
        // as typed.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(edtKeyword.getText().toString());
            }
        });
        refreshLayout.setEnableLoadMore(true);

        // Recommendations and hot keywords load in the background while the default panel is shown
        // at once.
        getRecommend();
        showDefault();
    }

    /**
     * Sends two independent requests: the first page of recommended games and the hot keyword
     * list.
     */
    private void getRecommend() {
        HttpModel.getGamelist(mActivity, "all", "recommend", "yunying"
                , "", "", "", "", "", 1, Constants.PER_PAGE, new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        String jsonData = JsonUtils.getObjectJson(data, "list");
                        // If the answer has no "list" field, the strip keeps its current
                        // visibility; an empty list or an error hides it.
                        if (!TextUtils.isEmpty(jsonData)) {
                            List<GameInfo> gameInfoList = JsonUtils.jsonToList(jsonData, GameInfo.class);
                            if (gameInfoList != null && gameInfoList.size() > 0) {
                                mAdapter.addData(gameInfoList);
                                llRecommend.setVisibility(View.VISIBLE);
                            } else {
                                llRecommend.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        llRecommend.setVisibility(View.GONE);
                    }
                });

        HttpModel.getHotKey(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                List<HotKeyInfo> hotKeyInfoList = JsonUtils.jsonToList(data, HotKeyInfo.class);
                if (hotKeyInfoList != null && hotKeyInfoList.size() > 0) {
                    for (int i = 0; i < hotKeyInfoList.size(); i++) {
                        // Each tag is inflated with attachToRoot false so its layout params come
                        // from the flow layout, then added explicitly below.
                        TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_textview_keyword, flHorKeyword, false);
                        textView.setText(hotKeyInfoList.get(i).getName());

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a tag searches its text, copies the text into the box
                                // and puts the cursor at the end.
                                search(textView.getText().toString());
                                edtKeyword.setText(textView.getText().toString());
                                edtKeyword.setSelection(textView.getText().toString().length());
                            }
                        });
                        flHorKeyword.addView(textView);
                    }
                }
            }

            // A failed hot-key request leaves the tag area empty and shows no message.
            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });
    }


    private void search(String keyword) {
        // An empty keyword only shows the input_keyword toast; nothing is sent and the current
        // panel stays.
        if (keyword.length() <= 0) {
            ToastUtils.showLongToast(mActivity,getResources().getString(R.string.input_keyword));
        } else {
            // A new search shows the loading state, restarts at page 1 with load-more on again
            // and drops old results before the first page arrives.
            emptyLayout.setShowType(2);
            // Incremented before requestData, so the request captures the new value.
            searchCount++;
            indexPage = 1;
            refreshLayout.setEnableLoadMore(true);
            if (gameWithPicAdapter != null) {
                gameWithPicAdapter.clear();
            }
            requestData(keyword);
        }
    }

    /**
     * Deletes every stored SearchInfo row, removes all tags from flHorKeyword and hides the clear
     * text; the tags are not reloaded while this screen stays open.
     */
    private void clearHistory() {
        LitePal.deleteAll(SearchInfo.class);
        flHorKeyword.removeAllViews();
        tvClearHistory.setVisibility(View.GONE);
    }

    private void requestData(String keyword) {
        // Copied into a final local so the callbacks compare against the number this request was
        // sent under.
        final int search = searchCount;
        // Requests only the listed fields for each game, at page indexPage with Constants.PER_PAGE
        // items.
        HttpModel.getGamelist(mActivity, "all", "new", "yunying", keyword, "id,name,icon,catagoryId,gamePic,playNum,type,shortDesc", "", "", "", indexPage, Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Example: searching "a" makes searchCount 1 and searching "b" makes it 2; when
                // the answer for "a" arrives, 1 != 2, so it returns before touching the views,
                // indexPage or the adapter.
                if (search != searchCount) return;
                emptyLayout.setShowType(4);
                // Load-more is finished on every accepted answer, so the footer stops whether or
                // not data came.
                refreshLayout.finishLoadMore();

                String jsonData = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(jsonData)) {
                    List<GameInfo> gameInfoList = JsonUtils.jsonToList(jsonData, GameInfo.class);
                    // A non-empty page is appended and shown, then indexPage moves on; after page
                    // 1 returns items, the next load-more asks for page 2.
                    if (gameInfoList != null && gameInfoList.size() > 0) {
                        gameWithPicAdapter.addItems(gameInfoList);
                        showContent();
                        indexPage++;
                    } else {
                        // An empty first page means no match, so the empty view is shown; an empty
                        // later page only toasts no_more_data over the results already shown.
                        // Either way load-more stays off until the next search turns it on again.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(5);
                            showNodata();
                        } else {
                            ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                        }

                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A missing "list" field is handled like an empty list: the same indexPage
                    // check, then load-more is switched off.
                    if (indexPage == 1) {
                        emptyLayout.setShowType(5);
                        showNodata();
                    } else {
                        ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
                    }

                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // After the stale check, an error shows the empty view even if earlier pages were
                // on screen, and it leaves indexPage and load-more unchanged.
                if (search != searchCount) return;
                emptyLayout.setShowType(5);
                refreshLayout.finishLoadMore();
                showNodata();
            }
        });
    }

    /**
     * Each of these three helpers makes exactly one of emptyLayout, llSearchResult and scrollView
     * visible and hides the other two.
     */
    private void showContent() {
        emptyLayout.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    private void showDefault() {
        emptyLayout.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void showNodata() {
        emptyLayout.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; gameWithPicAdapter is released after it.
        EventBus.getDefault().unregister(this);
        gameWithPicAdapter = null;
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        if (event == null) return;

        // Statuses 1001 and 1002 redraw the whole result list; any other status goes to
        // updateDownload for the adapter to apply.
        if (event.getStatus() == 1001 || event.getStatus() == 1002) {
            gameWithPicAdapter.notifyDataSetChanged();
        } else {
            gameWithPicAdapter.updateDownload(event);
        }
    }
}
