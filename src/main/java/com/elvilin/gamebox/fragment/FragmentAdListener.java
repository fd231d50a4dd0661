package com.elvilin.gamebox.fragment;

import android.util.Log;

/**
 * Banner callbacks for GameFragment. Only a load failure acts, by clearing the fragment's ad
 * container.
 */
class FragmentAdListener implements com.ironsource.mediationsdk.d.b {
	final GameFragment fragment;
	
	public void b() {
	}
	
	public void c() {
	}
	
	public void d() {
	}
	
	public void e() {
	}
	
	FragmentAdListener(GameFragment gameFragment) {
		fragment = gameFragment;
	}
	
	public void a() {
		Log.d("teddy", "onBannerAdLoaded");
	}
	
	public void a(com.ironsource.mediationsdk.logger.b error) {
		// When getActivity() is null nothing is cleared, which keeps the next line from dereferencing null.
		if (fragment.getActivity() == null) return;
		Log.d("teddy", "onBannerAdLoadFailed");
		fragment.getActivity().runOnUiThread(new AdClearTask(this));
	}
}
