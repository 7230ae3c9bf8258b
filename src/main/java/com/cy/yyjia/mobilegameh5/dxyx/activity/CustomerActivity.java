/*
 * Fetches the customer service contacts once and writes each field, behind a fixed label, into its
 * TextView. A failed request leaves the layout's text in place and shows the server message.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.CustomerInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/**
 * The customer service contacts.
 */
public class CustomerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.customer_center));
        HttpModel.getContact(mActivity, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                CustomerInfo info = JsonUtils.GsonToBean(data, CustomerInfo.class);
                // A null bean leaves every label as the layout has it, with no toast.
                if (info == null) return;
                ((TextView) findViewById(R.id.tv_chat_name)).setText("客服：" + info.getChatname());
                ((TextView) findViewById(R.id.tv_phone)).setText("电话：" + info.getTelphone());
                ((TextView) findViewById(R.id.tv_qq)).setText("客服QQ：" + info.getCustomerqq());
                ((TextView) findViewById(R.id.tv_weixin)).setText("微信：" + info.getCustomerweixin());
                ((TextView) findViewById(R.id.tv_player_qq)).setText("玩家QQ群：" + info.getPlayerqq());
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
