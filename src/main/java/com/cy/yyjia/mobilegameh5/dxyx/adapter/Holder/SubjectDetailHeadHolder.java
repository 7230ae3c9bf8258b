/*
 * Fills the header of a subject detail page from a SubjectInfo with its background picture, title,
 * content and date. The header has no click handling.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubjectInfo;

public class SubjectDetailHeadHolder extends IViewHolderImpl<SubjectInfo> {
    private ImageView ivGameBg;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvDate;

    @Override
    public void initView() {
        ivGameBg = findById(R.id.iv_game_bg);
        tvTitle = findById(R.id.tv_title);
        tvContent = findById(R.id.tv_content);
        tvDate=findById(R.id.tv_date);
    }

    @Override
    public void onBind(SubjectInfo data, int position) {
        tvContent.setText(data.getContent());
        tvTitle.setText(data.getName());
        // dateline is shown exactly as received, with no date formatting, unlike rows that scale
        // seconds.
        tvDate.setText(data.getDateline());
        // The picture is loaded without any transformation, unlike the rounded cards in
        // SubjectHolder.
        Glide.with(getContext()).load(data.getPic()).into(ivGameBg);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.head_subject_view;
    }
}
