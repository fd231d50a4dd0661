/*
 * Stand-in for the MagicIndicator library's navigator (see MagicIndicator): one title view an
 * adapter item in a horizontal strip. While the pager scrolls from page i towards i+1, title i
 * gets the leave call and title i+1 the enter call with the fraction scrolled; a selected page's
 * title ends entered and the others left, and the selected title is scrolled into view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout titleContainer;
    private final List<d> titles = new ArrayList<>();
    private boolean adjustMode;
    private float lastScroll;

    public a_2(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titleContainer = new LinearLayout(context);
        addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adjust mode: the titles share the strip's width instead of scrolling. */
    public void a(boolean adjust) {
        adjustMode = adjust;
        setFillViewport(adjust);
    }

    /** Builds one title view an item of the adapter. */
    public void a(a adapter) {
        // The adapter's indicator method is never called here, so nothing is drawn under the
        // titles, unlike the library's navigator, which adds that indicator.
        titleContainer.removeAllViews();
        titles.clear();
        for (int i = 0; i < adapter.a(); i++) {
            d title = adapter.a(getContext(), i);
            titles.add(title);
            titleContainer.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        boolean leftToRight = position + positionOffset >= lastScroll;
        lastScroll = position + positionOffset;
        if (position < count) {
            titles.get(position).a(position, count, positionOffset, leftToRight);
        }
        if (position + 1 < count) {
            titles.get(position + 1).b(position + 1, count, positionOffset, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).b(i, count);
                titles.get(i).b(i, count, 1f, false);
            } else {
                titles.get(i).a(i, count);
                titles.get(i).a(i, count, 1f, false);
            }
        }
        if (position < count) {
            View selected = (View) titles.get(position);
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    /**
     * The body is empty, so this ignores scroll state, which the library's navigator tracks.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
