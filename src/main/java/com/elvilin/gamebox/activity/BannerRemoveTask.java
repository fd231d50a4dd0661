/*
 * Runnable that empties the owning GameActivity's adContainer; BannerAdListener posts it to the UI
 * thread.
 */
package com.elvilin.gamebox.activity;

class BannerRemoveTask implements Runnable {
	final BannerAdListener listener;
	
	BannerRemoveTask(BannerAdListener bannerAdListener) {
		listener = bannerAdListener;
	}
	
	public void run() {
		listener.activity.adContainer.removeAllViews();
	}
}
