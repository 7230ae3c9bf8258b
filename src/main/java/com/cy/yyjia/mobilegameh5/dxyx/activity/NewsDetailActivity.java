/*
 * Shows a news article by loading the URL from the "news_url" intent extra into a WebView with
 * JavaScript on.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;

/**
 * A news article: the page of the "news_url" extra.
 */
public class NewsDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.news));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // There is no check on the extra before loading.
        webView.loadUrl(getIntent().getStringExtra("news_url"));
    }
}
