/*
 * Stand-in for the IronSource SDK's banner listener (see IronSource).
 */
package com.ironsource.mediationsdk.d;

public interface b {
    /** Loaded. */
    void a();

    /** Failed to load. */
    void a(com.ironsource.mediationsdk.logger.b error);

    /** Clicked. */
    void b();

    /** Screen presented. */
    void c();

    /** Screen dismissed. */
    void d();

    /** Left the application. */
    void e();
}
