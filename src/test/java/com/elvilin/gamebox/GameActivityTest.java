/*
 * Starts GameActivity with ads on, a 60-second interval and a landscape game, then drives the
 * JavaScript bridge as the page would, advancing the main looper's clock between calls.
 * pageAsksForAnAdAfter counts the dialogs shown by one request, so each assertion reads how many
 * interstitials that request produced.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvilin.gamebox.activity.GameActivity;
import com.elvilin.gamebox.util.PrefsHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private GameActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        // Resets test state with a local base address where no test server listens.
        TestApp.reset("http://127.0.0.1:1");
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "isShowAd", true);
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "ad_time", 60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("gameUrl", "http://127.0.0.1/red.html")
                .putExtra("screen", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
    }

    @Test
    public void loadsTheGameInItsOrientationAndDropsAFailedBanner() {
        assertEquals("http://127.0.0.1/red.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Ads are on, so a banner was added; the test expects the container to be empty again once
        // that banner fails to load.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
    }

    /** Calls the bridge as the game page does, after the given seconds; the interstitials shown. */
    private int pageAsksForAnAdAfter(int seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        int before = ShadowDialog.getShownDialogs().size();
        ((GameActivity.JsBridge) shadowOf(webView).getJavascriptInterface("JsBridge")).showAd();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void oneInterstitialAnIntervalCountedFromItsClose() throws Exception {
        // Worked through: 30 s after start is half the interval, so nothing shows; at 60 s the
        // interval is reached, one shows and the count restarts; 1 s later nothing shows.
        assertEquals(0, pageAsksForAnAdAfter(30));
        assertEquals(1, pageAsksForAnAdAfter(30));
        assertEquals(0, pageAsksForAnAdAfter(1));

        Dialog interstitial = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Closing the interstitial 30 s after it appeared restarts the interval. So 40 s later (70
        // s after it appeared but only 40 s after the close) gives nothing, and 20 s more gives
        // one.
        interstitial.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pageAsksForAnAdAfter(40));
        assertEquals(1, pageAsksForAnAdAfter(20));
    }
}
