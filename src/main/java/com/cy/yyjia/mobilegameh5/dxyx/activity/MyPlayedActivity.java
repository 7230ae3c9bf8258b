/*
 * Loads one page of the user's "my" list from HttpModel.getMy and shows it in a RecyclerView,
 * switching an EmptyLayout between states as the request runs. The no-argument constructor shows
 * played games. Subclasses pass a different title, type, action, bean class and adapter to the
 * protected constructor. The fields are fixed at construction, and onCreate is the only place they
 * are read.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

import java.util.List;

/**
 * The games the user played; MyCollectionActivity and MyGiftsActivity are the same list of another getMy type.
 */
public class MyPlayedActivity extends BaseActivity {
    /**
     * String resource id for the title bar, resolved with getText in onCreate.
     */
    private final int mTitle;
    /**
     * Type and action passed unchanged to getMy; the action is "" for played games and gifts.
     */
    private final String mType, mAction;
    /**
     * Raw Class that JSON rows are parsed into; it must match what mAdapter expects, or binding
     * will fail at runtime.
     */
    private final Class mBeanClass;
    private final BaseListAdapter mAdapter;

    public MyPlayedActivity() {
        this(R.string.my_played, "play", "", GameInfo.class, new GameAdapter("played"));
    }

    /**
     * Subclasses use this constructor; the adapter instance is created once per activity and set
     * on the RecyclerView in onCreate.
     */
    protected MyPlayedActivity(int title, String type, String action, Class beanClass, BaseListAdapter adapter) {
        mTitle = title;
        mType = type;
        mAction = action;
        mBeanClass = beanClass;
        mAdapter = adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(mTitle));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        final EmptyLayout emptyLayout = findViewById(R.id.empty_view);
        // Show type 2 is set before the request; the callbacks later switch it to 4 or 5.
        emptyLayout.setShowType(2);
        // Requests only page "1" of Constants.PER_PAGE rows. There is no load-more, so rows beyond
        // the first page are never shown.
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), mType, mAction, "", "1", Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Reads the "list" member of the response data and parses it into objects of
                // mBeanClass.
                List list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), mBeanClass);
                mAdapter.refreshItem(list);
                // An empty list uses type 5, the same state as a failed request; a non-empty list
                // uses type 4.
                emptyLayout.setShowType(list.isEmpty() ? 5 : 4);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // On failure the empty state is shown and the server message is toasted.
                emptyLayout.setShowType(5);
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
