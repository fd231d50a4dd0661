/*
 * Supplies MagicIndicator tabs for TopicActivity, one per game. Each tab is an inflated
 * indicator_layout whose rounded image shows the game's icon through Glide. Each tab also gets an
 * IndicatorScaleListener on that image and an IndicatorClickListener bound to its index.
 */
package com.elvilin.gamebox.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elvilin.gamebox.R;
import com.makeramen.roundedimageview.RoundedImageView;

class TopicIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a {
	final TopicActivity activity;

	TopicIndicatorAdapter(TopicActivity topicActivity) {
		activity = topicActivity;
	}

	public int a() {
		// The tab count follows games.size(), the same list the activity gives its pager adapter,
		// so tabs and pages match one to one.
		return activity.games.size();
	}

	public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d a(Context context, int i) {
		net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.c simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.c(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.indicator_layout, null);
		RoundedImageView imageView = contentView.findViewById(R.id.title_img);
		// Index i stays within games because the tab count comes from the same list's size.
		Glide.with(activity.getBaseContext()).load(activity.games.get(i).icon).into(imageView);
		simplePagerTitleView.a(contentView);
		simplePagerTitleView.a(new IndicatorScaleListener(this, imageView));
		simplePagerTitleView.setOnClickListener(new IndicatorClickListener(this, i));
		return simplePagerTitleView;
	}

	public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c a(Context context) {
		return null;
	}
}
