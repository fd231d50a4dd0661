/*
 * Spacing for MainActivity's RecyclerView: each item gets 10 px left and right and 20 px below.
 */
package com.elvilin.gamebox.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	final MainActivity activity;
	
	GridSpacingDecoration(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}
	
	public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
		int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
		rect.bottom = 20;
		// Only adapter positions 0 and 1 get a 20 px top gap; later rows are separated by the
		// bottom offset alone.
		if (childAdapterPosition == 0 || childAdapterPosition == 1) {
			rect.top = 20;
		}
		rect.left = 10;
		rect.right = 10;
	}
}
