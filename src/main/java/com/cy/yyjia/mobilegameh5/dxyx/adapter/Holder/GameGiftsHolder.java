/*
 * Shows one gift's name and its percentage. A tap opens GiftDetailActivity, passing the gift's id
 * under "gift_id".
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

public class GameGiftsHolder extends IViewHolderImpl<GiftInfo> {

    private TextView tvPercent;
    private TextView tvName;

    @Override
    public void initView() {
        tvPercent = findById(R.id.tv_percent);
        tvName = findById(R.id.tv_name);
    }

    @Override
    public void onBind(GiftInfo data, int position) {
        tvName.setText(data.getName());
        // A percent sign is appended to the value, so 45 is shown as "45%".
        tvPercent.setText(data.getPercent() + "%");
    }

    @Override
    public void onClick(GiftInfo data) {
        // The base handling runs first, then the detail screen is opened; the cast requires the
        // holder's context to be an Activity.
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_gift;
    }
}
