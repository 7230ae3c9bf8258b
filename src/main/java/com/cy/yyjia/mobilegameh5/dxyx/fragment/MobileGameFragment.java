/*
 * Drives a game list screen with a search field on top. init wires pull-to-refresh, the empty-view
 * retry and the list, then loads banners through requestBanner, which hands them to
 * MobileGameAdapter1. Each resume reloads the first hot keyword into the field's hint, and the
 * search button or Enter key opens SearchActivity with the typed text or that hint. Download
 * events from EventBus reach the same adapter on the main thread. The field's focus and cursor
 * follow the soft keyboard, a click toggles the keyboard, and a touch counter turns focus back on.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.MobileGameAdapter1;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.HotKeyInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.SoftKeyBoardListener;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileGameFragment extends BaseFragment {
    @BindView(R.id.iv_left)
    ImageView ivAvatar;
    @BindView(R.id.edt_keyword)
    ClearEditText edtKeyword;


    @BindView(R.id.search_game)
    ImageView searchGame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built in onCreate and released in onDestroy; init attaches it to the list, and both banner
     * answers and download events write into it.
     */
    private MobileGameAdapter1 mAdapter;
    private int indexPage = 1;//默认第一页

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Cached in onCreate; the adapter, the keyboard listener and the click handler use this
     * reference instead of calling getActivity again.
     */
    private Activity activity;


    @OnClick({R.id.search_game})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.search_game:
                // Typed text wins. Because the text is trimmed, a field holding only spaces counts
                // as empty and falls through to the hint.
                if (!TextUtils.isEmpty(edtKeyword.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", edtKeyword.getText().toString().trim());
                    JumpUtils.Jump2OtherActivity(getActivity(), SearchActivity.class, bundle);
                } else {//若为空则加载热搜榜第一条数据
                    // A hint equal to the default prompt means no hot keyword was loaded, so
                    // search opens with no keyword. Otherwise the hint set by setSearchKey is
                    // passed whole, so the keyword is the formatted hot-search string, not only
                    // the game name.
                    if (edtKeyword.getHint().toString().equals(getResources().getString(R.string.search_u_need_game))) {
                        JumpUtils.Jump2OtherActivity(getActivity(), SearchActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("keyword", edtKeyword.getHint().toString().trim());
                        JumpUtils.Jump2OtherActivity(getActivity(), SearchActivity.class, bundle);
                    }
                }
                break;
            default:
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so download events reach the adapter for
        // the whole fragment lifetime, even while the view is torn down.
        EventBus.getDefault().register(this);
        activity = getActivity();
        mAdapter = new MobileGameAdapter1(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from search clears the typed text and refreshes the
        // hint.
        setSearchKey();
        mAdapter.refershMyPalyed();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mobile_game, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Initial empty-view state before the first request; a tap on the empty layout sets it
        // again and retries.
        emptyLayout.setShowType(2);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        // Pull-to-refresh and the retry tap both reset indexPage to 1 and reuse requestBanner. The
        // spinner is stopped in either callback of that request.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                indexPage = 1;
                requestBanner();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setShowType(2);
                indexPage = 1;
                requestBanner();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(),
                RecyclerView.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.item_line),
                R.color.spacing_line_thick));
        requestBanner();

        edtKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one Enter press opens search once rather than on
                // both down and up. Unlike the search button, the trimmed text is sent even when
                // it is empty, and the hint is ignored.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) { //修改回车键功能
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", edtKeyword.getText().toString().trim());
                    JumpUtils.Jump2OtherActivity(getActivity(), SearchActivity.class, bundle);

                    // Returning true consumes the key, so the field does not also handle Enter
                    // itself.
                    return true;
                }

                return false;
            }
        });
        dealEditCusor();
    }


    /**
     * banner协同下拉刷新 《banner，list数据》
     */
    private void requestBanner() {
        HttpModel.getBanner(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // An answer that comes after the view is gone (the screen closed) is dropped.
                if (getView() == null) return;
                // This is set before parsing, so a reply with no "list", or an empty one, still
                // leaves type 4, and the adapter keeps the banners it already had.
                emptyLayout.setShowType(4);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                String list = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(list)) {
                    List<BannerInfo> mBannerInfo = JsonUtils.jsonToList(list, BannerInfo.class);
                    if (mBannerInfo != null && mBannerInfo.size() > 0) {
                        mAdapter.addBanner(mBannerInfo);
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Exception exception) {
                if (getView() == null) return;
                // 3: the error view, which a tap retries
                emptyLayout.setShowType(3);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mAdapter = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        if (null != event) {
            // Status 1001 and 1002 redraw every row; any other status goes to updateDownload with
            // the event itself.
            if (event.getStatus() == 1001 || event.getStatus() == 1002) {

                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.updateDownload(event);
            }
        }
    }


    /**
     * 设置热搜榜第一条 — 数据
     */
    private void setSearchKey() {
        HttpModel.getHotKey(getActivity(), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) return;
                List<HotKeyInfo> hotKeyInfos = JsonUtils.jsonToList(data, HotKeyInfo.class);

                // The typed text is cleared on each successful answer so that the new hint can
                // show.
                edtKeyword.setText("");
                if (hotKeyInfos != null && hotKeyInfos.size() > 0) {
                    // Only the first hot keyword is used. A null or empty list falls back to the
                    // default prompt, which the search button treats as no keyword.
                    edtKeyword.setHint(getResources().getString(R.string.search_hot_game, hotKeyInfos.get(0).getName()));
                } else {
                    edtKeyword.setHint(getResources().getString(R.string.search_u_need_game));
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Exception exception) {

            }
        });

    }

    /**
     * 处理编辑框光标位置
     */
    private void dealEditCusor() {
        // The field starts with no focus and no cursor. It becomes focusable only when the soft
        // keyboard shows, or on the second touch counted below.
        edtKeyword.setFocusable(false);
        edtKeyword.setFocusableInTouchMode(false); //初始不显示光标
        edtKeyword.setCursorVisible(false);
        softKeyBoardListener = new SoftKeyBoardListener(activity);
        // Focus and cursor follow keyboard visibility. When the keyboard shows, the field gets
        // focus and a cursor; when it hides, both are taken away, so the cursor does not stay
        // after the keyboard closes.
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                edtKeyword.setFocusable(true);
                edtKeyword.setFocusableInTouchMode(true);
                edtKeyword.setCursorVisible(true);
                edtKeyword.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                edtKeyword.setFocusable(false);
                edtKeyword.setFocusableInTouchMode(false);//隐藏光标
                edtKeyword.setCursorVisible(false); //隐藏标记

            }
        });

        edtKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput opens the keyboard when it is closed and closes it when it is
                // open; the keyboard listener above then updates focus.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        edtKeyword.setOnTouchListener(new View.OnTouchListener() { //每第二次触摸时恢复编辑框可聚焦并显示光标
            private int touchCount = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // onTouch runs for every MotionEvent, not once per gesture. A plain tap (DOWN then
                // UP) already reaches 2 and turns focus back on at its UP, and move events add
                // further counts.
                touchCount++;
                if (touchCount == 2) {
                    touchCount = 0;
                    edtKeyword.setFocusable(true);
                    edtKeyword.setFocusableInTouchMode(true);
                    edtKeyword.setCursorVisible(true);
                }
                // Returning false lets the field handle the touch normally, so its click listener
                // still fires.
                return false;
            }
        });
    }
}
