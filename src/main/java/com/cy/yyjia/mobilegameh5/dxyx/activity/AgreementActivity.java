/*
 * Loads one help entry from the server by the key in the "site_help_key" extra and fills the title
 * bar and body from the JSON answer. The title starts empty and stays empty if the request fails;
 * only a toast reports the error.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/**
 * The help page named by the "site_help_key" extra: its title and text.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = initTitle("");
        TextView content = findViewById(R.id.tv_content);
        // getStringExtra gives null when the extra is absent, and that null is passed on as the
        // key.
        HttpModel.getSiteHelp(this, getIntent().getStringExtra("site_help_key"), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                title.setText(JsonUtils.getObjectJson(data, "title"));
                // The content field is HTML, turned into styled text rather than shown as markup.
                content.setText(Html.fromHtml(JsonUtils.getObjectJson(data, "content")));
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
