package com.elvilin.gamebox.activity;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Scales a title icon between 0.7 and 1.0 as pages change. Leaving and entering mirror each other.
 */
class IndicatorScaleListener implements net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.c.b {
	final TopicIndicatorAdapter adapter;
	final RoundedImageView imageView;
	
	IndicatorScaleListener(TopicIndicatorAdapter topicIndicatorAdapter, RoundedImageView roundedImageView) {
		adapter = topicIndicatorAdapter;
		imageView = roundedImageView;
	}
	
	public void a(int index, int totalCount) {
	}
	
	// Shrinks the icon from 1.0 to 0.7 while the page is left
	public void a(int index, int totalCount, float factor, boolean leftToRight) {
		// For factor 0.5: 1 - 0.15 = 0.85.
		imageView.setScaleX(((factor * -0.3f) + 1.0f));
		imageView.setScaleY(((factor * -0.3f) + 1.0f));
	}
	
	public void b(int index, int totalCount) {
	}
	
	// Grows the icon from 0.7 to 1.0 while the page is entered
	public void b(int index, int totalCount, float factor, boolean leftToRight) {
		// For factor 0.5: 0.7 + 0.15 = 0.85, so a half-scrolled pair of icons meets at the same
		// size.
		imageView.setScaleX((0.3f * factor) + 0.7f);
		imageView.setScaleY((0.3f * factor) + 0.7f);
	}
}
