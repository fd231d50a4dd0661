/*
 * A Runnable that JsBridge hands to runOnUiThread; running it calls showAdIfDue on the activity
 * the bridge holds.
 */
package com.elvilin.gamebox.activity;

class ShowAdTask implements Runnable {
	final GameActivity.JsBridge bridge;
	
	ShowAdTask(GameActivity.JsBridge jsBridge) {
		bridge = jsBridge;
	}
	
	/**
	 * Lets JsBridge defer showAdIfDue to a Runnable instead of calling it inline.
	 */
	public void run() {
		bridge.activity.showAdIfDue();
	}
}
