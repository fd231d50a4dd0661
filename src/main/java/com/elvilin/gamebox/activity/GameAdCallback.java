/*
 * Implements InterstitialAdManager.Callback for a GameActivity; each onTrigger call goes straight
 * to IronSource.h().
 */
package com.elvilin.gamebox.activity;

import com.ironsource.mediationsdk.IronSource;
import com.elvilin.gamebox.common.InterstitialAdManager;

class GameAdCallback implements InterstitialAdManager.Callback {
	final GameActivity activity;
	
	GameAdCallback(GameActivity gameActivity) {
		activity = gameActivity;
	}
	
	public void onTrigger() {
		IronSource.h();
	}
}
