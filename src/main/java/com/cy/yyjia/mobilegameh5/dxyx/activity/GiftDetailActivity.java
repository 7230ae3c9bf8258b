package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.GiftDetailHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolder;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MallGoodsInfo;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideBlurformation;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

import java.util.Iterator;
import java.util.List;

/**
 * One gift (the "gift_id" extra) in the layout of MallgoodsDetailActivity, with the game's other
 * gifts below; claiming (logged in) shows the code in GiftCodeDialog.
 */
public class GiftDetailActivity extends BaseActivity {
    private String mGiftId;
    private BaseListAdapter<GiftInfo> mRelateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.transparent);
        setAndroidNativeLightStatusBar(mActivity, false);
        mGiftId = getIntent().getStringExtra("gift_id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        int statusHeight = ScreenUtils.getStatusBarHeight(mActivity);
        toolbar.setPadding(0, statusHeight, 0, 0);
        toolbar.getLayoutParams().height = statusHeight + ScreenUtils.dp2px(mActivity, 50);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        findViewById(R.id.gift_receiver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPModel.getLoginStatus(mActivity)) {
                    receiveGift();
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRelateAdapter = new BaseListAdapter<GiftInfo>() {
            @Override
            protected IViewHolder<GiftInfo> createViewHolder(int viewType) {
                return new GiftDetailHolder();
            }
        };
        recyclerView.setAdapter(mRelateAdapter);
        HttpModel.getGiftList(mActivity, "detail", SPModel.getUserId(mActivity), "", mGiftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // A gift answers the same fields as a mall goods item, plus its game's id.
                MallGoodsInfo info = JsonUtils.GsonToBean(result, MallGoodsInfo.class);
                if (info != null) {
                    setDetailInfo(info);
                    requestRelateGifts(JsonUtils.getObjectJson(result, "gameId"));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    private void setDetailInfo(MallGoodsInfo info) {
        ((TextView) findViewById(R.id.tv_name)).setText(info.getName());
        ((TextView) findViewById(R.id.tv_gift_instr)).setText(Html.fromHtml(info.getContent()));
        ((TextView) findViewById(R.id.tv_gift_useage)).setText(Html.fromHtml(info.getHowToUser()));
        TextView tvStartDate = findViewById(R.id.tv_gift_start_date);
        if (info.getStartTime().equals("0") && info.getEndTime().equals("0")) {
            tvStartDate.setText("永久有效");
        } else {
            tvStartDate.setText(getString(R.string.gift_detail_time,
                    DateUtils.formatTime(Long.valueOf(info.getStartTime()) * 1000),
                    DateUtils.formatTime(Long.valueOf(info.getEndTime()) * 1000)));
        }
        ((ProgressBar) findViewById(R.id.progress_bar)).setProgress(Integer.parseInt(info.getPercent()));
        ((TextView) findViewById(R.id.tv_percent)).setText(info.getPercent() + "%");
        GlideTool.getInstance().loadImage(mActivity, info.getPic(), (ImageView) findViewById(R.id.iv_icon), 16);
        Glide.with(mActivity).load(info.getPic()).apply(RequestOptions.bitmapTransform(new GlideBlurformation(mActivity))).into((ImageView) findViewById(R.id.iv_bg));
    }

    // The game's other gifts; the block hides when there are none.
    private void requestRelateGifts(String gameId) {
        HttpModel.getGiftList(mActivity, "list", "", gameId, "", "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                List<GiftInfo> gifts = JsonUtils.jsonToList(JsonUtils.getObjectJson(result, "list"), GiftInfo.class);
                for (Iterator<GiftInfo> it = gifts.iterator(); it.hasNext(); ) {
                    if (it.next().getId().equals(mGiftId)) it.remove();
                }
                findViewById(R.id.relate_gift).setVisibility(gifts.isEmpty() ? View.GONE : View.VISIBLE);
                mRelateAdapter.refreshItem(gifts);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                findViewById(R.id.relate_gift).setVisibility(View.GONE);
            }
        });
    }

    private void receiveGift() {
        HttpModel.getGiftList(mActivity, "gift", SPModel.getUserId(mActivity), "", mGiftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    ((TextView) findViewById(R.id.tv_receive)).setText(R.string.gift_code_search);
                    new GiftCodeDialog(mActivity, result).show();
                    ToastUtils.showShortToast(mActivity, R.string.receive_successful);
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.receive_failure);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
