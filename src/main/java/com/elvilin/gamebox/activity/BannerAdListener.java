/*
 * Banner listener for a GameActivity that acts only in a(error). Unless the activity is finishing,
 * a(error) posts a BannerRemoveTask to the UI thread, which empties adContainer. The other
 * callbacks log or do nothing.
 */
package com.elvilin.gamebox.activity;

import android.util.Log;

class BannerAdListener implements com.ironsource.mediationsdk.d.b {
	final GameActivity activity;
	
	public void b() {
	}
	
	public void c() {
	}
	
	public void d() {
	}
	
	public void e() {
	}
	
	BannerAdListener(GameActivity gameActivity) {
		activity = gameActivity;
	}
	
	public void a() {
		Log.d("teddy", "onBannerAdLoaded");
	}
	
	public void a(com.ironsource.mediationsdk.logger.b error) {
		if (!activity.isFinishing()) {
			Log.d("teddy", "onBannerAdLoadFailed");
			activity.runOnUiThread(new BannerRemoveTask(this));
		}
	}
}
