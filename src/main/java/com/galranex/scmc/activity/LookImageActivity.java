/*
 * Displays the page at the url intent extra in a WebView, with the title extra in the header. The
 * page opens scaled to fit the screen width with pinch zoom enabled, and the navigation icon acts
 * as the back key.
 */
package com.galranex.scmc.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galranex.scmc.R;
import com.galranex.scmc.base.BaseActivity;

public class LookImageActivity extends BaseActivity {

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Set from the intent in onCreate; null when the extra is absent.
     */
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
         url = getIntent().getStringExtra("url");
        tvTitle.setText(title);
        //垂直滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode start the page zoomed out to its full width; the two
        // zoom settings then let the user enlarge it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webView.loadUrl(url);
    }

    @OnClick(R.id.iv_navigation)
    public void onViewClicked() {
        onBackPressed();
    }

}
