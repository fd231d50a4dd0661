/*
 * Runnable that empties GameFragment's adContainer; FragmentAdListener posts it to the hosting
 * activity's UI thread.
 */
package com.elvilin.gamebox.fragment;

class AdClearTask implements Runnable {
	final FragmentAdListener listener;
	
	AdClearTask(FragmentAdListener fragmentAdListener) {
		listener = fragmentAdListener;
	}
	
	public void run() {
		listener.fragment.adContainer.removeAllViews();
	}
}
