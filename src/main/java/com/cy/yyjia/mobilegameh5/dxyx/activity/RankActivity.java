/*
 * Shows hot games from the "yunying" list. The first three go into a three-column header grid and
 * the rest into a ranking list below. The EmptyLayout shows state 2 while loading, 4 with data and
 * 5 on empty or error, and tapping it retries. The activity stays registered on EventBus between
 * onCreate and onDestroy so that download progress reaches the lower list's rows.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Hot ranking: the three most played games in a header, the rest as "ranking" rows numbered from 4.
 */
public class RankActivity extends BaseActivity {
    /**
     * Shared by onCreate and both request callbacks; it also serves as the retry target.
     */
    private EmptyLayout mEmptyLayout;
    /**
     * Holds at most three games.
     */
    private RecommendAdapter mTopAdapter;
    /**
     * Holds every game after the first three; it is the only adapter told about downloads.
     */
    private GameWithPicAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitle(getText(R.string.rank));
        mEmptyLayout = findViewById(R.id.empty_view);
        RecyclerView topView = findViewById(R.id.rv_top);
        mTopAdapter = new RecommendAdapter();
        // Three columns, so the up to three top games sit in one row.
        topView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        topView.setAdapter(mTopAdapter);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new GameWithPicAdapter("ranking");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, RecyclerView.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line));
        recyclerView.setAdapter(mAdapter);
        // Tapping the empty view shows state 2 again and repeats the same request.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setShowType(2);
                requestData();
            }
        });
        mEmptyLayout.setShowType(2);
        requestData();
    }

    private void requestData() {
        // One request for page 1 of Constants.PER_PAGE hot games; there is no paging.
        HttpModel.getGamelist(mActivity, "all", "hot", "yunying", "", "", "", "", "", 1, Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                String list = JsonUtils.getObjectJson(data, "list");
                // An empty "list" string skips parsing and falls into the empty state below.
                List<GameInfo> games = TextUtils.isEmpty(list) ? null : JsonUtils.jsonToList(list, GameInfo.class);
                if (games == null || games.isEmpty()) {
                    mEmptyLayout.setShowType(5);
                    return;
                }
                mEmptyLayout.setShowType(4);
                // Splits the games at the smaller of 3 and the size. For 10 games the header gets
                // indexes 0–2 and the list gets 3–9. For 2 games the header gets both and the list
                // gets an empty range.
                int top = Math.min(3, games.size());
                // subList returns views over the parsed list, and each adapter receives its own
                // range.
                mTopAdapter.refreshItem(games.subList(0, top));
                mAdapter.refreshItem(games.subList(top, games.size()));
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                mEmptyLayout.setShowType(5);
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no DownloadEvent reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the adapter can update views directly. The top three header
     * cells get no download updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        mAdapter.updateDownload(event);
    }
}
