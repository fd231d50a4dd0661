package com.elvilin.gamebox.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
	final H5CenterActivity activity;
	
	H5WebViewClient(H5CenterActivity H5CenterActivity) {
		super();
		activity = H5CenterActivity;
	}
	
	/**
	 * Keeps every link inside this WebView. Returning true means it is handled here.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String str) {
		view.loadUrl(str);
		return true;
	}
	
	public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
		super.onPageStarted(webView, str, bitmap);
		// Shown at each page start and hidden at each finish. A page that never finishes leaves
		// the bar visible.
		activity.progressBar.setVisibility(View.VISIBLE);
	}
	
	public void onPageFinished(WebView webView, String str) {
		super.onPageFinished(webView, str);
		activity.progressBar.setVisibility(View.GONE);
	}
}
