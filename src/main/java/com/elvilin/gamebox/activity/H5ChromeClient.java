/*
 * Mirrors the WebView load progress, 0 to 100 as WebChromeClient reports it, onto
 * H5CenterActivity's progress bar.
 */
package com.elvilin.gamebox.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5ChromeClient extends WebChromeClient {
	final H5CenterActivity activity;
	
	H5ChromeClient(H5CenterActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onProgressChanged(WebView webView, int progress) {
		super.onProgressChanged(webView, progress);
		activity.progressBar.setProgress(progress);
	}
}
