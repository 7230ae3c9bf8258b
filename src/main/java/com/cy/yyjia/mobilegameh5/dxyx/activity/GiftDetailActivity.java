/*
 * Reuses MallgoodsDetailActivity's screen for one gift by overriding its initView and requestData
 * hooks. requestData loads the gift named by the "gift_id" extra and parses it as a MallGoodsInfo
 * for setDetailInfo. It then requests the same game's gift list, removes the current gift from it
 * and fills the list below the detail. The inherited mallGoodsId field holds the gift id and is
 * read again when filtering.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GiftDetailHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MallGoodsInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

/**
 * One gift (the "gift_id" extra): the screen of MallgoodsDetailActivity with the layout's gift
 * labels and the game's other gifts below; claiming (logged in) shows the code in GiftCodeDialog.
 */
public class GiftDetailActivity extends MallgoodsDetailActivity {
    /**
     * Created in initView and refilled by requestRelateGifts, so initView must have run before a
     * related-gift answer arrives.
     */
    private BaseListAdapter<GiftInfo> mRelateAdapter;

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRelateAdapter = new BaseListAdapter<GiftInfo>() {
            @Override
            protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
                return new GiftDetailHolder();
            }
        };
        recyclerView.setAdapter(mRelateAdapter);
    }

    @Override
    protected void requestData() {
        // Set before the request so the later filter in requestRelateGifts compares against this
        // id.
        mallGoodsId = getIntent().getStringExtra("gift_id");
        HttpModel.getGiftList(mActivity, "detail", SPModel.getUserId(mActivity), "", mallGoodsId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // A gift answers the same fields as a mall goods item, plus its game's id.
                MallGoodsInfo info = JsonUtils.GsonToBean(result, MallGoodsInfo.class);
                if (info != null) {
                    setDetailInfo(info);
                    // Related gifts are requested only after the detail parses, because the game
                    // id comes from that same answer.
                    requestRelateGifts(JsonUtils.getObjectJson(result, "gameId"));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    // The game's other gifts; the block hides when there are none.
    private void requestRelateGifts(String gameId) {
        // The user slot is left empty and the game id goes in the slot after it; page and page
        // size are empty, unlike GiftActivity's call.
        HttpModel.getGiftList(mActivity, "list", "", gameId, "", "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // Unlike the detail answer, the entries here sit under a "list" key.
                List<GiftInfo> gifts = JsonUtils.jsonToList(JsonUtils.getObjectJson(result, "list"), GiftInfo.class);
                // Removing through the iterator avoids a ConcurrentModificationException; ids 3,
                // 7, 9 with gift 7 open leave 3 and 9, while a lone 7 leaves an empty list and
                // hides the block.
                for (Iterator<GiftInfo> it = gifts.iterator(); it.hasNext(); ) {
                    if (it.next().getId().equals(mallGoodsId)) it.remove();
                }
                findViewById(R.id.relate_gift).setVisibility(gifts.isEmpty() ? View.GONE : View.VISIBLE);
                mRelateAdapter.refreshItem(gifts);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // A failed request hides the block without a toast.
                findViewById(R.id.relate_gift).setVisibility(View.GONE);
            }
        });
    }
}
