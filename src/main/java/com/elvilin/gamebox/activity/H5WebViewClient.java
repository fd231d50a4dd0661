/*
 * Keeps followed links in the same WebView and shows H5CenterActivity's progress bar from page
 * start until page finish.
 */
package com.elvilin.gamebox.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
	final H5CenterActivity activity;
	
	H5WebViewClient(H5CenterActivity h5CenterActivity) {
		super();
		activity = h5CenterActivity;
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true marks the URL as handled once it has been loaded in this same view.
		view.loadUrl(url);
		return true;
	}
	
	public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		super.onPageStarted(webView, url, bitmap);
		activity.progressBar.setVisibility(View.VISIBLE);
	}
	
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		activity.progressBar.setVisibility(View.GONE);
	}
}
