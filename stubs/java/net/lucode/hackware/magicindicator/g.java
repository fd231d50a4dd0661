/*
 * Stand-in for the MagicIndicator library's ViewPager helper (see MagicIndicator).
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class g {

    /** Makes the indicator's navigator follow the pager's paging, from its current page on. */
    public static void a(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(magicIndicator.navigator);
        // Unlike the library's bind, this also selects the current page.
        magicIndicator.navigator.onPageSelected(viewPager.getCurrentItem());
    }
}
