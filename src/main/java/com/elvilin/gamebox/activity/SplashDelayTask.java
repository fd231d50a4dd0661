/*
 * Runnable that hands control back to SplashActivity by calling its onDelayFinished.
 */
package com.elvilin.gamebox.activity;

class SplashDelayTask implements Runnable {
	final SplashActivity activity;

	SplashDelayTask(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	public void run() {
		activity.onDelayFinished();
	}
}
