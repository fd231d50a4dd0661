/*
 * Stand-in for the IronSource SDK's interstitial listener (see IronSource).
 */
package com.ironsource.mediationsdk.d;

import com.ironsource.mediationsdk.logger.b;

public interface o {
    /** Ready. */
    void c();

    /** Failed to load. */
    void c(b error);

    /** Opened. */
    void d();

    /** Failed to show. */
    void d(b error);

    /** Closed. */
    void e();

    /** Shown. */
    void f();

    /** Clicked. */
    void g();
}
