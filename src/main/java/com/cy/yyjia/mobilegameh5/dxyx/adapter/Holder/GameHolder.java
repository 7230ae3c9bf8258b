/*
 * Binds one row of a game list: the icon, name, play count, size, category, discount and short
 * description. The type string given at construction changes the row. "sort" hides the category.
 * "collection" and "played" show a button that opens the game's details, and every other type
 * hides that button. A tap on the row opens GameDetailActivity with the game's id. If the row is
 * already inside a GameDetailActivity, that activity is finished first.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.Utils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

public class GameHolder extends IViewHolderImpl<GameInfo> {
  private ImageView ivIcon;
  private TextView tvName;
  private Button btnDownload;
  private TextView tvAppSort;
  private TextView tvCompany;
  private TextView tvAppSize;
  private TextView tvDownloadCount;
  private TextView gameDiscount;
  /**
   * This must not be null, because onBind calls type.equals on it.
   */
  private String type;

  public GameHolder(String type) {
    this.type = type;
  }

  @Override
  public void initView() {

    ivIcon = findById(R.id.iv_icon);
    tvName = findById(R.id.tv_name);
    btnDownload = findById(R.id.btn_download);
    tvAppSort = findById(R.id.tv_app_sort);
    tvCompany = findById(R.id.tv_company);
    tvAppSize = findById(R.id.tv_app_size);
    tvDownloadCount = findById(R.id.tv_download_count);
    gameDiscount = findById(R.id.game_discount);
  }

  @Override
  public void onBind(final GameInfo data, int position) {

    GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
    tvName.setText(data.getName());
    // The formatted play count is followed by the 人 suffix.
    tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人");
    if (!TextUtils.isEmpty(data.getAndroidSize())) {
      // The size string is parsed as a float, so non-numeric text throws here. Zero or a negative
      // size hides the label, just as an empty string does.
      if (Float.parseFloat(data.getAndroidSize()) > 0) {
        tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
        tvAppSize.setVisibility(View.VISIBLE);
      } else {
        tvAppSize.setVisibility(View.GONE);
      }
    } else {
      tvAppSize.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(data.getCatagoryName()) && !type.equals("sort")) {
      tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
      tvAppSort.setVisibility(View.VISIBLE);
    } else {
      tvAppSort.setVisibility(View.GONE);
    }
    // The text "0.0" counts as no discount and hides the badge, for example, while "8.5" is passed
    // to the game_discount format string.
    if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
      gameDiscount.setVisibility(View.VISIBLE);
      gameDiscount.setText(this.getContext().getResources().getString(R.string.game_discount, data.getShowDisscount()));
    } else {
      gameDiscount.setVisibility(View.GONE);
    }
    tvCompany.setText(data.getShortDesc());
    if (type.equals("collection") || type.equals("played")) {
      btnDownload.setText(R.string.check);
      btnDownload.setVisibility(View.VISIBLE);
      btnDownload.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Bundle bundle = new Bundle();
          bundle.putString("game_id", data.getId());
          JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
        }
      });
    } else {
      // Only "gameapp" types get the download text, and others get the start text. In this branch
      // the button is hidden either way.
      if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp")) {
        btnDownload.setText(R.string.status_download);
      } else {
        btnDownload.setText(R.string.status_start);
      }
      btnDownload.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(GameInfo data) {
    // Finishing the current detail screen before opening the new one keeps game details from
    // piling up on the back stack.
    if (getContext() instanceof GameDetailActivity) {
      ((Activity) getContext()).finish();
    }
    super.onClick(data);
    Bundle bundle = new Bundle();
    bundle.putString("game_id", data.getId());
    JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_recyclerview_game;
  }
}
