/*
 * Interstitial listener for a GameActivity. c() and c(error) only log, and c(error) includes the
 * text from error.b(). e() calls the activity's showInterstitial, and the other callbacks do
 * nothing.
 */
package com.elvilin.gamebox.activity;

import android.util.Log;

class InterstitialAdListener implements com.ironsource.mediationsdk.d.o {
	final GameActivity activity;
	
	public void d() {
	}
	
	public void d(com.ironsource.mediationsdk.logger.b error) {
	}
	
	public void f() {
	}
	
	public void g() {
	}
	
	InterstitialAdListener(GameActivity gameActivity) {
		activity = gameActivity;
	}
	
	public void c() {
		Log.d("teddy", "onInterstitialAdReady");
	}
	
	public void c(com.ironsource.mediationsdk.logger.b error) {
		// error is dereferenced, so a failure must come with a non-null object.
		Log.d("teddy", "onInterstitialAdLoadFailed == " + error.b());
	}
	
	public void e() {
		activity.showInterstitial();
	}
}
