/*
 * Binds one gift row with the game icon, name, end date, remaining percentage with a progress bar,
 * and a button that either claims the gift or copies its code. What the button does depends on
 * whether the GiftInfo already carries a code. With none, a tap requests one through HttpModel,
 * and a returned code is stored back on the same GiftInfo so later taps and rebinds take the copy
 * path. Tapping the row elsewhere opens the gift's detail screen.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;

public class GiftHolder extends IViewHolderImpl<GiftInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDate;
    private TextView tvSurplus;
    private TextView tvLabel;
    private Button btnReceive;
    private ProgressBar progressBar;

    public GiftHolder() {

    }

    @Override
    public void initView() {
        ivIcon = findById(R.id.iv_icon);

        tvName = findById(R.id.tv_name);

        tvLabel = findById(R.id.tv_label);

        tvDate = findById(R.id.tv_end_date);

        tvSurplus = findById(R.id.tv_surplus);

        btnReceive = findById(R.id.btn_receive);

        progressBar = findById(R.id.progress_bar);
    }

    @Override
    public void onBind(GiftInfo data, int position) {

        tvName.setText(data.getName());

        GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), ivIcon, 16);

        tvDate.setText(data.getDateline());

        tvSurplus.setText(data.getPercent() + "%");

        // The percentage must be an integer string: "35" sets the bar to 35, while "35.5" or an
        // empty value throws NumberFormatException.
        progressBar.setProgress(Integer.parseInt(data.getPercent()));

        // Content is parsed as HTML so its markup renders as styled text rather than raw tags.
        tvLabel.setText(Html.fromHtml(data.getContent()));

        // A gift that already has a code shows "copy" instead of the receive label.
        if (data.getCode()!=null&&data.getCode().length() > 0) {
            btnReceive.setText(getContext().getResources().getString(R.string.copy));
        } else {
            btnReceive.setText("领取");
        }

        // The code is read when the button is tapped, not when the row is bound, so a code saved
        // by an earlier successful claim takes the copy branch.
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getCode()!=null&&data.getCode().length() > 0) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the code on the clipboard as plain text under the label "Label".
                    ClipData mClipData = ClipData.newPlainText("Label", data.getCode());
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(getContext(), "复制成功");
                } else {
                    // The claim request sends "gift", the current user id and this gift's id, with
                    // every other argument left as an empty string.
                    HttpModel.getGiftList(getContext(), "gift", SPModel.getUserId(getContext()), "", data.getId(),
                            "", "", "", new CodeDataResult() {

                                @Override
                                public void onSuccess(String giftCode) {

                                    // A null code counts as a failed claim. Any other value is
                                    // kept on the gift, so the next tap copies it, switches the
                                    // button to "copy" and shows the code in a dialog.
                                    if (giftCode != null) {
                                        data.setCode(giftCode);

                                        btnReceive.setText(getContext().getResources().getString(R.string.copy));

                                        GiftCodeDialog giftCodeDialog = new GiftCodeDialog((Activity) getContext(), giftCode);
                                        giftCodeDialog.show();

                                        ToastUtils.showShortToast(getContext(), R.string.receive_successful);
                                    } else
                                        ToastUtils.showShortToast(getContext(), R.string.receive_failure);
                                }

                                @Override
                                public void onError(int code, String msg,Exception e) {
                                    // A failed claim shows the server message when the user is
                                    // logged in; otherwise it opens the login screen with no
                                    // message.
                                    if (SPModel.getLoginStatus(getContext())) {
                                        ToastUtils.showShortToast(getContext(), msg);
                                    } else {
                                        JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onClick(GiftInfo data) {
        super.onClick(data);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", data.getId());
        // Opens the detail screen with only the gift id, under "gift_id".
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_gift;
    }
}
