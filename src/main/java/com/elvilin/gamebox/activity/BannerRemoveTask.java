package com.elvilin.gamebox.activity;

class BannerRemoveTask implements Runnable {
	final BannerAdListener banner;
	
	BannerRemoveTask(BannerAdListener bannerAdListener) {
		banner = bannerAdListener;
	}
	
	/**
	 * Empties adContainer so a failed banner leaves no slot. It must run on the UI thread.
	 */
	public void run() {
		banner.activity.adContainer.removeAllViews();
	}
}
