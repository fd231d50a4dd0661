package com.elvilin.gamebox.activity;

class DelayedLoadTask implements Runnable {
	final GameActivity.JsBridge outer;
	
	DelayedLoadTask(GameActivity.JsBridge jsBridge) {
		outer = jsBridge;
	}
	
	/**
	 * Lets JsBridge defer showAdIfDue to a Runnable instead of calling it inline.
	 */
	public void run() {
		outer.activity.showAdIfDue();
	}
}
