/*
 * Shows one mall item's detail screen and lets the user claim it. onCreate reads the item id from
 * the mallGoods_id extra. initView then hides the gift section and sets fixed texts, initToolBar
 * makes room for the status bar, and requestData fetches the detail, whose success path fills the
 * views through setDetailInfo. Tapping the claim area runs receiveGift when the user is logged in,
 * which requests the item with the user's id and shows the returned result in a dialog. If the
 * user is not logged in, the tap opens LoginActivity instead.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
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

public class MallgoodsDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_gift_instr)
    TextView tvInstr;
    @BindView(R.id.tv_gift_useage)
    TextView tvGiftUseage;
    @BindView(R.id.tv_gift_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_catagory_name)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.relate_gift)
    RelativeLayout relateGift;
    @BindView(R.id.show_integral)
    LinearLayout showIntegral;
    @BindView(R.id.use_method)
    TextView userMethod;
    @BindView(R.id.content)
    TextView contentType;
    @BindView(R.id.gift_receiver)
    RelativeLayout controlGift;
    @BindView(R.id.tv_need_integral)
    TextView giftCredit;

    /**
     * Null when the extra is absent; it is passed as it is to both requests.
     */
    protected String mallGoodsId;

    @OnClick({R.id.gift_receiver, R.id.iv_left})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.gift_receiver:
                // A user who is not logged in goes to LoginActivity, and nothing here retries the
                // claim afterwards, so it must be tapped again.
                if (SPModel.getLoginStatus(mActivity)) {  //已经登录
                    receiveGift();

                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transparent bar with the false flag, the same pairing MainActivity uses for its mine
        // tab. initToolBar then pads the toolbar below the bar.
        setStatusBarColor(R.color.transparent);
        setAndroidNativeLightStatusBar(mActivity, false);
        if (getIntent() != null)
            mallGoodsId = getIntent().getStringExtra("mallGoods_id");

        initView();
        initToolBar();
        requestData();


    }

    protected void initView() {
        relateGift.setVisibility(View.GONE);
        contentType.setText(getResources().getString(R.string.mall_goods_content));
        userMethod.setText(getResources().getString(R.string.mall_goods_tip));
    }

    protected void requestData() {

        HttpModel.getMallgoodsInfo(mActivity, "detail", mallGoodsId, "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // If the parse yields null, a toast is shown instead of filling the views. A
                // failed request shows the message passed to onError.
                MallGoodsInfo mallGoodsInfo = JsonUtils.GsonToBean(result, MallGoodsInfo.class);
                if (mallGoodsInfo != null) {
                    setDetailInfo(mallGoodsInfo);
                } else {
                    ToastUtils.showShortToast(mActivity, "当前商品正在上架中....");
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });

    }

    //领取礼包
    private void receiveGift() {

        HttpModel.getGiftList(mActivity, "gift", SPModel.getUserId(mActivity), "", mallGoodsId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // Any non-null result counts as success: the receive label changes, the result is
                // shown in a GiftCodeDialog and a success toast follows. A null result and an
                // error both show the failure toast.
                if (result != null) {
                    tvReceive.setText(R.string.gift_code_search);
                    new GiftCodeDialog(mActivity, result).show();
                    ToastUtils.showShortToast(mActivity, R.string.receive_successful);
                } else {
                    ToastUtils.showShortToast(mActivity, R.string.receive_failure);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, R.string.receive_failure);
            }
        });
    }

    protected void setDetailInfo(MallGoodsInfo mgMallGoodsInfo) {
        tvName.setText(mgMallGoodsInfo.getName());
        // content and howToUser are rendered as HTML, so their tags show as formatting rather than
        // as text.
        tvInstr.setText(Html.fromHtml(mgMallGoodsInfo.getContent()));
        tvGiftUseage.setText(Html.fromHtml(mgMallGoodsInfo.getHowToUser()));

        // Both times being "0" shows the permanent-validity text. Otherwise each value is
        // multiplied by 1000 before formatting, for example 1600000000 becomes 1600000000000, and
        // both fill the gift_detail_time string. If only one of them is "0", that one is still
        // formatted.
        if (mgMallGoodsInfo.getStartTime().equals("0") && mgMallGoodsInfo.getEndTime().equals("0")) {
            tvStartDate.setText("永久有效");
        } else {
            String startTime = DateUtils.formatTime(Long.valueOf(mgMallGoodsInfo.getStartTime()) * 1000);  //开始时间
            String endTime = DateUtils.formatTime(Long.valueOf(mgMallGoodsInfo.getEndTime()) * 1000);  //结束时间
            tvStartDate.setText(getString(R.string.gift_detail_time, startTime, endTime));
        }

        // percent must be a whole-number string for parseInt. For example, "45" sets progress to
        // 45 and the label to 45%.
        progressBar.setProgress(Integer.parseInt(mgMallGoodsInfo.getPercent()));
        tvPercent.setText(mgMallGoodsInfo.getPercent() + "%");

        // The same pic URL feeds the icon through GlideTool and, blurred by GlideBlurformation,
        // the background image.
        GlideTool.getInstance().loadImage(mActivity, mgMallGoodsInfo.getPic(), ivIcon, 16);

        Glide.with(mActivity).load(mgMallGoodsInfo.getPic()).apply(RequestOptions.bitmapTransform(new GlideBlurformation(mActivity))).into(ivBg);

        // 积分兑换礼包
        if (mgMallGoodsInfo.getCredit() != null && !mgMallGoodsInfo.getCredit().equals("0")) {
            // Shown only when credit is non-null and not "0": "200" shows the row with 200, while
            // null or "0" hides it.
            showIntegral.setVisibility(View.VISIBLE);
            giftCredit.setText(mgMallGoodsInfo.getCredit());
        } else {
            showIntegral.setVisibility(View.GONE);
        }
    }

    protected void initToolBar() {
        try {
            if (toolbar != null) {
                // On API 19 and up the toolbar is padded down by the status bar height and made
                // that much taller than 50 dp. For example, a 72 px bar with 50 dp at 150 px gives
                // 222 px. Any exception is printed and leaves the toolbar as laid out.
                int statusHeight = ScreenUtils.getStatusBarHeight(mActivity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    toolbar.setPadding(0, statusHeight, 0, 0);
                    toolbar.getLayoutParams().height = statusHeight + ScreenUtils.dp2px(mActivity, 50);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
