/*
 * Shows one order, identified by the "orderId" extra. It fetches the order with getPaymentInfo,
 * parses it into an OrderInfo and fills six TextViews.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder.OrderDisplayHolder;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OrderInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/**
 * One order (the "orderId" extra): number, pay status, game, server, role and money.
 */
public class OrderDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("订单详情");
        // Uses action "detail" with the order id and the logged-in user id; the remaining
        // arguments are empty.
        HttpModel.getPaymentInfo(mActivity, "detail", "", getIntent().getStringExtra("orderId"),
                SPModel.getUserId(mActivity), "", "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        OrderInfo order = JsonUtils.GsonToBean(data, OrderInfo.class);
                        // If the data does not parse, the screen keeps its layout defaults and
                        // shows no message.
                        if (order == null) return;
                        setText(R.id.tv_order_id, order.getOrderId());
                        // Pay status text comes from OrderDisplayHolder.getStatus, so this screen
                        // and the order list rows show the same wording for a status.
                        setText(R.id.tv_status, OrderDisplayHolder.getStatus(order.getPayStatus()));
                        setText(R.id.tv_game_name, order.getGameName());
                        setText(R.id.tv_server, order.getService());
                        setText(R.id.tv_role_name, order.getRoleName());
                        setText(R.id.tv_money, order.getMoney());
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }

    /**
     * Every id passed here must be a TextView in activity_order_detail, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
