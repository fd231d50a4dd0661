/*
 * Click handler for one indicator tab: it switches TopicActivity's ViewPager to the page index
 * captured when the tab was built.
 */
package com.elvilin.gamebox.activity;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener {
	final TopicIndicatorAdapter adapter;
	final int position;
	
	IndicatorClickListener(TopicIndicatorAdapter topicIndicatorAdapter, int position) {
		adapter = topicIndicatorAdapter;
		this.position = position;
	}
	
	public void onClick(View view) {
		adapter.activity.viewPager.setCurrentItem(position);
	}
}
