/*
 * Binds a compact gift row showing the gift's name, content text and remaining percentage, and
 * opens GiftDetailActivity with the gift's id when the row is tapped.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

public class GiftDetailHolder extends IViewHolderImpl<GiftInfo> {

    private TextView tvName;
    private TextView tvLabel;
    private TextView tvSurplus;

    public GiftDetailHolder() {

    }

    @Override
    public void initView() {
        tvName = findById(R.id.tv_name);

        tvLabel = findById(R.id.tv_label);

        tvSurplus = findById(R.id.tv_surplus);
    }

    @Override
    public void onBind(GiftInfo data, int position) {

        tvName.setText(data.getName());

        tvLabel.setText(data.getContent());

        // The percentage string is appended as is, so "35" shows as "35%".
        tvSurplus.setText(data.getPercent() + "%");

    }

    @Override
    public void onClick(GiftInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        // The detail screen receives only the gift id, under "gift_id".
        bundle.putString("gift_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item__recycle_gift_relate;
    }
}
