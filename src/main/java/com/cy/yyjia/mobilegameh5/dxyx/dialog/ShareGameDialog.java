/*
 * share only stores the page and the listener. The share itself starts when QQ or WeChat is
 * tapped, so share must be called before the user taps a platform.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Share sheet for a game: QQ or WeChat shares the web page given to share(); the listener reports
 * the result.
 */
public class ShareGameDialog extends Dialog {
    private Activity mActivity;
    private UMWeb mWeb;
    /**
     * mWeb and mListener stay null until share is called, and shareTo passes them on as they are.
     */
    private UMShareListener mListener;

    public ShareGameDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_game);
        findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });
        findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
        // The cancel button uses the tip layout's cancel id and only closes the dialog.
        findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void share(UMWeb web, UMShareListener listener) {
        mWeb = web;
        mListener = listener;
    }

    private void shareTo(SHARE_MEDIA platform) {
        // The dialog closes first; then ShareAction sends the page to the chosen platform and
        // reports the result to the listener.
        dismiss();
        new ShareAction(mActivity).setPlatform(platform).withMedia(mWeb).setCallback(mListener).share();
    }
}
