package com.elvilin.gamebox.activity;

class DelayedLoadTask implements Runnable {
	final GameActivity.JsBridge bridge;
	
	DelayedLoadTask(GameActivity.JsBridge jsBridge) {
		bridge = jsBridge;
	}
	
	/**
	 * Lets JsBridge defer showAdIfDue to a Runnable instead of calling it inline.
	 */
	public void run() {
		bridge.activity.showAdIfDue();
	}
}
