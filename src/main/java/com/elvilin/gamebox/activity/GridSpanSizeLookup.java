package com.elvilin.gamebox.activity;

import android.support.v7.widget.GridLayoutManager;

/**
 * With a span count of 2, items returning 100 sit in pairs and all others fill a row.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final MainActivity activity;
	
	GridSpanSizeLookup(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}
	
	// Items of view type 100 take one column, all others span both
	public int getSpanSize(int i) {
		return activity.adapter.getItemViewType(i) == 100 ? 1 : 2;
	}
}
