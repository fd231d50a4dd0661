/*
 * Stand-in for the MagicIndicator library's indicator type (see MagicIndicator).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface c {
}
