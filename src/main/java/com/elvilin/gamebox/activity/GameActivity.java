/*
 * Builds a game screen from its launch intent and the ad settings that MainActivity stored.
 * initView fixes the orientation and loads the game page with JavaScript and the bridge enabled.
 * initData reads the ad switch and interval and, when ads are on, adds a banner. Each request from
 * the page goes from JsBridge.showAd to ShowAdTask on the UI thread, then to showAdIfDue, which
 * asks InterstitialAdManager whether the interval has passed.
 */
package com.elvilin.gamebox.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.elvilin.gamebox.R;
import com.elvilin.gamebox.common.InterstitialAdManager;
import com.elvilin.gamebox.util.PrefsHelper;
import com.elvilin.gamebox.util.StatisticsHelper;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.aq;
import com.ironsource.mediationsdk.v;

/**
 * Plays the "gameUrl" extra in a WebView, in the orientation that the "screen" extra gives (an
 * ActivityInfo.SCREEN_ORIENTATION_ value). The page asks for interstitials through JsBridge.
 */
public class GameActivity extends BaseActivity {

    FrameLayout adContainer;
    /**
     * Read once in initData; when false, no banner is added and the page's requests for
     * interstitials are ignored.
     */
    private boolean isShowAd;
    private InterstitialAdManager adManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView() {
        // Without a "screen" extra, the game runs in portrait.
        setRequestedOrientation(getIntent().getIntExtra("screen", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        adContainer = findViewById(R.id.ad_container);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GameWebViewClient(this));
        // The name given here is the object name that the page script calls.
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
        webView.loadUrl(getIntent().getStringExtra("gameUrl"));
    }

    @Override
    public void initData() {
        // Stays off until MainActivity has stored the server's ad_start flag.
        isShowAd = PrefsHelper.getBoolean(this, "isShowAd", false);
        // ad_time is the least number of seconds between two interstitials
        adManager = new InterstitialAdManager(PrefsHelper.getInt(this, "ad_time", 0), new GameAdCallback(this));
        IronSource.a(this, new InterstitialAdListener(this));
        if (isShowAd) {
            aq banner = IronSource.a(this, v.a);
            adContainer.addView(banner);
            banner.a(new BannerAdListener(this));
            IronSource.a(banner);
        }
    }

    void showAdIfDue() {
        if (isShowAd) {
            adManager.showAdIfDue();
        }
    }

    /**
     * Called when an interstitial has been shown and closed: the next one is due a whole
     * interval later. It shows nothing itself, so a closed interstitial never opens another.
     */
    void showInterstitial() {
        // Example: with ad_time 60, a page request 59 s after this restart shows nothing, and one
        // 60 s after it shows an ad.
        adManager.restart();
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

    /**
     * Exposed to the game page as window.JsBridge.
     */
    public static class JsBridge {
        final GameActivity activity;

        JsBridge(GameActivity gameActivity) {
            activity = gameActivity;
        }

        // The page calls this where an ad may go, on the WebView's own thread
        @JavascriptInterface
        public void showAd() {
            // runOnUiThread runs the task at once when already on the UI thread and otherwise
            // posts it there, so the ad logic and anything it shows run on the UI thread.
            activity.runOnUiThread(new ShowAdTask(this));
        }
    }
}
