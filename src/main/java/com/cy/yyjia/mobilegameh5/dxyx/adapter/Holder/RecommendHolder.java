/*
 * Shows a GameInfo as a grid cell with its icon, name and an optional discount badge. A tap opens
 * GameDetailActivity for that game's id.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

public class RecommendHolder extends IViewHolderImpl<GameInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView gameDiscount;
    
    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        gameDiscount = findById(R.id.game_discount);
    }

    @Override
    public void onBind(GameInfo data, int position) {

        // Loaded through Glide directly, without the rounding used by GlideTool elsewhere.
        Glide.with(getContext()).load(data.getIcon()).into(ivIcon);
        tvName.setText(data.getName());
        // The badge appears only when the discount text is non-empty and not exactly "0.0". For
        // example "8.5" fills the game_discount string resource, while "" or "0.0" hides the
        // badge. A GONE badge is restored to VISIBLE when the row is reused.
        if(!TextUtils.isEmpty(data.getShowDisscount())&&!data.getShowDisscount().equals("0.0")){
            gameDiscount.setVisibility(View.VISIBLE);
            gameDiscount.setText(getContext().getResources().getString(R.string.game_discount,data.getShowDisscount()));
        }else {
            gameDiscount.setVisibility(View.GONE);
        }
        
    }

    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);
        // When the grid sits inside a game detail page, that page is finished before the new one
        // starts, so the user does not get a stack of detail pages.
        if(getContext() instanceof GameDetailActivity){
            ((Activity) getContext()).finish();
        }
        Bundle bundle  = new Bundle();
        // The id goes under the key "game_id", the same key OpenHolder uses.
        bundle.putString("game_id",data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class,bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_gridview_recommend;
    }
}
