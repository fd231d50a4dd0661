/*
 * Stand-in for the MagicIndicator library's navigator adapter (see MagicIndicator).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

public abstract class a {

    /** The number of titles. */
    public abstract int a();

    /** The title view of item i. */
    public abstract d a(Context context, int i);

    /** The indicator drawn under the titles, or null for none. */
    public abstract c a(Context context);
}
