/*
 * Shows the game centre page in a WebView, with the title bar's back button and title filled in.
 * The page URL is Config.BASE_URL plus CENTER_PAGE. The progress bar follows the page through the
 * two WebView clients: it is shown when a page starts, set from the load progress, and hidden when
 * the page finishes.
 */
package com.elvilin.gamebox.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.elvilin.gamebox.R;
import com.elvilin.gamebox.util.Config;
import com.elvilin.gamebox.util.StatisticsHelper;

/**
 * The H5 game centre: a page on the same server as the game list, with a load progress bar.
 */
public class H5CenterActivity extends BaseActivity {

    /**
     * Starts with a slash, so BASE_URL must end without one to give a single slash between host
     * and page.
     */
    static final String CENTER_PAGE = "/h5center.html";

    ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_center;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.h5_center);
        progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.loadUrl(Config.BASE_URL + CENTER_PAGE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        StatisticsHelper.onActivityStart(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        StatisticsHelper.onActivityEnd(this);
        super.onPause();
    }
}
