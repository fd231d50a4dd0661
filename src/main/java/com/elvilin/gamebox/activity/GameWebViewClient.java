/*
 * Keeps followed links inside the game WebView: each URL is loaded in place, and returning true
 * stops other handling.
 */
package com.elvilin.gamebox.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GameWebViewClient extends WebViewClient {
	final GameActivity activity;
	
	GameWebViewClient(GameActivity gameActivity) {
		activity = gameActivity;
	}
	
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
