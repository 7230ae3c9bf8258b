/*
 * Binds a GiftInfo into a shop row. The one percent string drives both a text label and a progress
 * bar, and the credit price is shown as given.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

/**
 * Gift row in the shop: name, picture, remaining percent and credit price.
 */
public class ShopGiftHolder extends IViewHolderImpl<GiftInfo> {
    private ImageView shopIcon;
    private TextView shopName;
    private TextView shopSurplus;
    private ProgressBar progressBar;
    private TextView shopIntegral;

    @Override
    public void initView() {
        shopIcon = findById(R.id.shop_icon);
        shopName = findById(R.id.shop_name);
        shopSurplus = findById(R.id.shop_surplus);
        progressBar = findById(R.id.progress_bar);
        shopIntegral = findById(R.id.shop_integral);
    }

    @Override
    public void onBind(GiftInfo data, int position) {
        shopName.setText(data.getName());
        GlideTool.getInstance().loadImage(getContext(), data.getPic(), shopIcon, 16);
        // The percent string is reused in both lines below. For "75", the label reads "75%" and
        // the bar is set to 75. A value that is not an integer, such as "75.5", makes parseInt
        // throw NumberFormatException after the label has been set.
        shopSurplus.setText(data.getPercent() + "%");
        progressBar.setProgress(Integer.parseInt(data.getPercent()));
        shopIntegral.setText(data.getCredit());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_shop_gift;
    }
}
