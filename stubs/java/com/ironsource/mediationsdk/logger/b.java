/*
 * Stand-in for the IronSource SDK's error (see IronSource).
 */
package com.ironsource.mediationsdk.logger;

public class b {

    private final String message;

    public b(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String b() {
        return message;
    }
}
