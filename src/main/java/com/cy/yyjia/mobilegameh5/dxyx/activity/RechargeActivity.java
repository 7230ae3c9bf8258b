/*
 * Shows the wallet balance and a grid of recharge amounts from getWallet. The activity keeps the
 * list and the selected index, and pay() sends the amount at that index. mList is shared with the
 * grid adapter, so changes reach the grid only after notifyDataSetChanged.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RechargeItemAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.RechargeInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet: the balance and a grid of recharge amounts (the first is selected until another is
 * tapped); pay makes a recharge order of the selected amount and shows the server's answer.
 */
public class RechargeActivity extends BaseActivity {
    private TextView mTvBalance;
    private RechargeItemAdapter mAdapter;
    /**
     * The same list object is handed to the adapter; it is filled once, in place, when the wallet
     * response arrives.
     */
    private List<RechargeInfo> mList = new ArrayList<>();
    /**
     * Defaults to 0, so the first amount is paid unless another cell is tapped.
     */
    private int mSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.my_wallet));
        mTvBalance = findViewById(R.id.tv_balance);
        GridView gridView = findViewById(R.id.grid_view);
        mAdapter = new RechargeItemAdapter(this, mList);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored here and the adapter redraws the highlight. Tapping the
                // third cell sets 2, and pay then sends mList.get(2).getMoney().
                mSelect = position;
                mAdapter.selectItem(position);
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        HttpModel.getWallet(this, SPModel.getUserId(this), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Shows the "money" value from the response between a prefix and a suffix.
                mTvBalance.setText("余额：" + JsonUtils.getObjectJson(data, "money") + "元");
                // Appends rather than replaces, and the adapter sees the new rows only after the
                // notify that follows.
                mList.addAll(JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), RechargeInfo.class));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    private void pay() {
        // Tapping pay before the wallet loads, or when it returned no amounts, does nothing.
        if (mList.isEmpty()) return;
        // The pay response is shown as a toast through ToastUtils.msgResult; this screen does not
        // reload the balance.
        HttpModel.pay(this, SPModel.getUserId(this), mList.get(mSelect).getMoney(), ToastUtils.msgResult(mActivity));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
