/*
 * Shows one item listed for sale, loaded by the id passed in the intent. Both the detail load and
 * the purchase go through request, which calls the same sale endpoint with a different op string.
 * The success callback branches on that op: "detail" fills the views from a SellSubsidiaryInfo,
 * and "buy" parses an OrderInfo and opens the order screen with its orderId. A failure of either
 * call only shows the server message as a toast.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OrderInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

/**
 * An alt account for sale; buying makes an unpaid order (shown in OrderDetailActivity), logged
 * out it opens the login.
 */
public class TransactionDetailActivity extends BaseActivity {
    /**
     * Item id from the "id" extra, read in onCreate before either request runs; it is null if the
     * screen was started without that extra.
     */
    private String mId;

    /**
     * Starts this screen for one item; the extra key "id" must match the key onCreate reads.
     */
    public static void activityStart(Context context, String id) {
        context.startActivity(new Intent(context, TransactionDetailActivity.class).putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra("id");
        initTitle("商品详情");
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read at tap time, so a user who logs in from LoginActivity and
                // comes back can buy without reopening this screen.
                if (SPModel.getLoginStatus(mActivity)) {
                    request("buy");
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
            }
        });
        // The detail load runs on every creation of the screen; nothing is cached between visits.
        request("detail");
    }

    private void request(final String op) {
        // Only op, item id and user id carry values here; all the trailing string parameters are
        // passed empty.
        HttpModel.saleSubsidiary(mActivity, op, mId, SPModel.getUserId(mActivity), "", "", "", "", "",
                "", "", "", "", "", "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        // The op captured by this closure decides how data is parsed; "buy"
                        // returns early, so the detail views are left as they were.
                        if (op.equals("buy")) {
                            OrderInfo order = JsonUtils.GsonToBean(data, OrderInfo.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", order.getOrderId());
                            JumpUtils.Jump2OtherActivity(mActivity, OrderDetailActivity.class, bundle);
                            return;
                        }
                        // Each field is written straight into its view through setText, so each of
                        // these ids must be a TextView in the layout.
                        SellSubsidiaryInfo info = JsonUtils.GsonToBean(data, SellSubsidiaryInfo.class);
                        GlideTool.getInstance().loadImage(mActivity, info.getGameIcon(), (ImageView) findViewById(R.id.iv_icon), 16);
                        setText(R.id.tv_game_name, info.getGameName());
                        setText(R.id.tv_role_name, info.getRoleName());
                        setText(R.id.tv_server, info.getService());
                        setText(R.id.tv_price, info.getSellMoney());
                        setText(R.id.tv_consumed, info.getTotalMoney());
                        setText(R.id.tv_time, info.getStartTime());
                        setText(R.id.tv_description, info.getDescription());
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }

    /**
     * Casts the found view to TextView; an id that is not in this layout gives a null view and
     * throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
