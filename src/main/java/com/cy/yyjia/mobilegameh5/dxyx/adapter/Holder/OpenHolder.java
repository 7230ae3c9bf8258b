/*
 * Fills one list row from an OpenInfo item with its name, icon, day and time, and server text.
 * Tapping the row or its button opens the game's detail page. Both paths share activityStart, so
 * the game is always looked up by the bound item's game id.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.OpenInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

public class OpenHolder extends IViewHolderImpl<OpenInfo> {
    ImageView ivIcon;
    TextView tvName;
    TextView tvServerArea;
    TextView tvDate;
    Button btnCheck;

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);
        tvName = findById(R.id.tv_name);
        tvServerArea = findById(R.id.tv_server_area);
        tvDate = findById(R.id.tv_date);
        btnCheck = findById(R.id.btn_download);
    }

    @Override
    public void onBind(OpenInfo data, int position) {
        tvName.setText(data.getName());
        // Day and time are joined with two spaces. A missing value appears as the text "null"
        // because this is plain string concatenation.
        tvDate.setText(data.getDay() + "  " + data.getTime());
        tvServerArea.setText(data.getServer());
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        // The listener is replaced on every bind, so a recycled row's button opens the game of the
        // item it now shows, not the previous one.
        btnCheck.setOnClickListener(view -> {
            activityStart(data.getGameId());
        });
    }

    /**
     * The row click runs the base handling first, then makes the same jump the button makes.
     */
    @Override
    public void onClick(OpenInfo data) {
        super.onClick(data);
        activityStart(data.getGameId());
    }

    /**
     * The id goes under the key "game_id". The context is cast to Activity, so this holder only
     * works when inflated with an Activity context; any other context throws ClassCastException.
     */
    private void activityStart(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_open;
    }
}
