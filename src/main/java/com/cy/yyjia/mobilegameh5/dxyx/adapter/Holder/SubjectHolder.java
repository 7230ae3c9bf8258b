/*
 * Shows a SubjectInfo as a card with a rounded picture, title and date. A tap opens
 * SubjectDetailActivity for that subject's id.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SubjectDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubjectInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

public class SubjectHolder extends IViewHolderImpl<SubjectInfo> {
    private ImageView ivInstr;
    /**
     * Title view, referenced under the field name tvTtile.
     */
    private TextView tvTtile;
    private TextView tvDate;

    @Override
    public void initView() {
        ivInstr = findById(R.id.iv_instr);
        tvTtile = findById(R.id.tv_title);
        tvDate=findById(R.id.tv_date);
    }

    @Override
    public void onBind(SubjectInfo data, int position) {
        // RoundedCorners takes a radius in pixels, so the corners stay 30 px regardless of screen
        // density.
        Glide.with(getContext()).load(data.getPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(ivInstr);
        // dateline is displayed as received, without formatting.
        tvDate.setText(data.getDateline());
        tvTtile.setText(data.getName());
    }

    @Override
    public void onClick(SubjectInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        // The detail screen receives the subject id under the key "sub_id". The cast below
        // requires an Activity context.
        bundle.putString("sub_id",data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), SubjectDetailActivity.class,bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cardview_special_topic;
    }
}
