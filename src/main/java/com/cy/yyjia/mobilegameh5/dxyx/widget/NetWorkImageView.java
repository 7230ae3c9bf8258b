package com.cy.yyjia.mobilegameh5.dxyx.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

/**
 * One banner page: the banner picture; a tap opens the banner's game.
 */
public class NetWorkImageView implements Holder<BannerInfo> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final BannerInfo data) {
        GlideTool.getInstance().loadImage(context, data.getPic(), mImageView, 0);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("game_id", data.getGameId());
                JumpUtils.Jump2OtherActivity((Activity) context, GameDetailActivity.class, bundle);
            }
        });
    }
}
