/*
 * Stand-in for the MagicIndicator library's title type (see MagicIndicator).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d {
    /** Its page is no longer the selected one. */
    void a(int index, int totalCount);

    /** Its page is selected. */
    void b(int index, int totalCount);

    /** Its page is being left; leavePercent goes from 0 to 1. */
    void a(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** Its page is being entered; enterPercent goes from 0 to 1. */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);
}
