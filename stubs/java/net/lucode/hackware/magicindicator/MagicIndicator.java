/*
 * Stand-in for the MagicIndicator library (a ViewPager title strip), which no registry serves
 * here: a small working replacement written from the app's calls, keeping the names they use.
 * MagicIndicator holds the navigator; g binds it to a ViewPager.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a_2;

public class MagicIndicator extends FrameLayout {

    a_2 navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the navigator. */
    public void a(a_2 commonNavigator) {
        navigator = commonNavigator;
        // Unlike the library, this calls no attach or detach hooks on the navigators.
        removeAllViews();
        addView(commonNavigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
