/*
 * Shows a web page in a WebView under the title from the "title" extra, with JavaScript and DOM
 * storage turned on. onCreate gets the address from pageUrl(), which subclasses may override. Here
 * pageUrl() prefers the "url" extra.
 */
package com.galranex.scmc.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;

/**
 * 网页：标题为 "title"，地址为 "url"，没有地址时打开 "gourl"
 */
public class MyWebView extends BaseActivity {

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Installing a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        // pageUrl() runs only after the settings above are applied, so the first load already has
        // JavaScript and DOM storage enabled.
        webView.loadUrl(pageUrl());
    }

    protected String pageUrl() {
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty treats null and "" alike, so a url of "" with gourl set loads gourl.
        // If both are absent the result is null.
        return TextUtils.isEmpty(url) ? getIntent().getStringExtra("gourl") : url;
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        onBackPressed();
    }
}
