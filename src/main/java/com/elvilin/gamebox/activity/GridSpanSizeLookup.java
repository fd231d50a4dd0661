package com.elvilin.gamebox.activity;

import android.support.v7.widget.GridLayoutManager;

import com.elvilin.gamebox.adapter.GameListAdapter;

/**
 * With a span count of 2, items of type TYPE_GAME sit in pairs and all others fill a row.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	final MainActivity activity;
	
	GridSpanSizeLookup(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}
	
	// Items of view type TYPE_GAME take one column, all others span both
	public int getSpanSize(int i) {
		return activity.adapter.getItemViewType(i) == GameListAdapter.TYPE_GAME ? 1 : 2;
	}
}
