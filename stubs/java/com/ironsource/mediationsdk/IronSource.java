/*
 * Stand-in for the IronSource ad SDK, which no registry serves here. No ad network is behind it:
 * a banner never fills, and an interstitial is a blank full-screen dialog, shown at once.
 * Member names are those that the app's code calls.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.d.o;
import com.ironsource.mediationsdk.logger.b;

public class IronSource {

    private static Activity interstitialActivity;
    private static o interstitialListener;

    /** Makes a banner view of the given size for the activity. */
    public static aq a(Activity activity, v size) {
        return new aq(activity);
    }

    /** Loads the banner: with no ad network it fails, later, on the main thread. */
    public static void a(final aq banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.listener != null) {
                banner.listener.a(new b("No fill"));
            }
        });
    }

    /** Sets the activity that shows interstitials and the listener of their events. */
    public static void a(Activity activity, o listener) {
        interstitialActivity = activity;
        interstitialListener = listener;
    }

    /** Shows an interstitial: opened (d) and shown (f) at once, closed (e) when the user closes it. */
    public static void h() {
        final o listener = interstitialListener;
        // This shows even when nothing was loaded, whereas the IronSource SDK reports a show
        // failure when no interstitial is ready.
        Dialog dialog = new Dialog(interstitialActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(d -> listener.e());
        dialog.show();
        listener.d();
        listener.f();
    }
}
