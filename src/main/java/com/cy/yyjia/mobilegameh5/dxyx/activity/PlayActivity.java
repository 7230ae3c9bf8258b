/*
 * Runs an H5 game in a WebView, loading the "play_url" extra and using "game_name" as the title.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;

/**
 * Plays an H5 game: the page of the "play_url" extra, titled with "game_name".
 */
public class PlayActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getIntent().getStringExtra("game_name"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is enabled along with JavaScript, so game pages can use localStorage.
        webView.getSettings().setDomStorageEnabled(true);
        // Keeps the game's own navigations inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("play_url"));
    }
}
