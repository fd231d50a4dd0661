/*
 * Stand-in for the IronSource SDK's banner view (see IronSource): an empty frame that never fills.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class aq extends FrameLayout {

    com.ironsource.mediationsdk.d.b listener;

    aq(Activity activity) {
        super(activity);
    }

    /** Sets the listener of this banner's events. */
    public void a(com.ironsource.mediationsdk.d.b bannerListener) {
        listener = bannerListener;
    }
}
