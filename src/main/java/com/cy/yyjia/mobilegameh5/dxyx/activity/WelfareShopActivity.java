/*
 * Lists the mall goods in a RecyclerView and refreshes the credit label each time the screen
 * resumes. Only the first page is loaded, once, in onCreate. The EmptyLayout is set to show type 2
 * before the request, then to 4 when items arrived, or to 5 when the list is empty or the request
 * failed. A tap reads the goods id back from the adapter by position and passes it to the detail
 * screen.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.ShopGiftHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

import java.util.List;

/**
 * The credit shop: the user's credit (title bar) and the goods; a tap opens the goods' detail.
 */
public class WelfareShopActivity extends BaseActivity {
    /**
     * Overlay whose show type follows the result of the one load request.
     */
    private EmptyLayout mEmptyLayout;
    /**
     * Anonymous adapter that makes a ShopGiftHolder for every row; the click listener reads items
     * back from it by position.
     */
    private BaseListAdapter<GiftInfo> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("福利商城");
        mEmptyLayout = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseListAdapter<GiftInfo>() {
            @Override
            protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
                return new ShopGiftHolder();
            }
        };
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // pos comes from BaseListAdapter's click handler, which drops taps on rows that
                // have left the adapter, so getItem gets an index in range.
                bundle.putString("mallGoods_id", mAdapter.getItem(pos).getId());
                JumpUtils.Jump2OtherActivity(mActivity, MallgoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Set before the request starts, so this state shows while the request is running.
        mEmptyLayout.setShowType(2);
        // Fixed to page "1" with Constants.PER_PAGE items; no further pages are ever requested.
        HttpModel.getMallgoodsInfo(mActivity, "list", "", "1", Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The goods sit under the "list" key of the response data.
                List<GiftInfo> list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), GiftInfo.class);
                // refreshItem copies the list, so later changes to list do not reach the adapter.
                mAdapter.refreshItem(list);
                mEmptyLayout.setShowType(list.isEmpty() ? 5 : 4);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                mEmptyLayout.setShowType(5);
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored credit again on return: a login from the detail screen sets it.
        TextView tvCredit = findViewById(R.id.tv_right);
        tvCredit.setVisibility(View.VISIBLE);
        // When logged out the label shows 0 instead of any stored credit value.
        tvCredit.setText("积分：" + (SPModel.getLoginStatus(mActivity) ? SPModel.getUserCredit(mActivity) : "0"));
    }
}
