/*
 * Stand-in for the IronSource SDK's banner size (see IronSource).
 */
package com.ironsource.mediationsdk;

public class v {

    /** The standard banner. */
    public static final v a = new v();
}
