/*
 * Keeps one timestamp, lastShown, which both a due check and an explicit restart move to the
 * current time.
 */
package com.elvilin.gamebox.common;

import android.os.SystemClock;

/**
 * Decides when an interstitial is due: once the interval has passed since the last one (or since
 * this manager was made), and then not again until it has passed once more.
 */
public class InterstitialAdManager {

    public interface Callback {
        void onTrigger();
    }

    private final long intervalMillis;
    private final Callback callback;
    private long lastShown;

    public InterstitialAdManager(int intervalSeconds, Callback callback) {
        // Multiplying by a long keeps large second counts from overflowing an int.
        this.intervalMillis = intervalSeconds * 1000L;
        this.callback = callback;
        // Because counting starts at construction, the first ad needs one whole interval, and an
        // interval of 0 makes every check due.
        restart();
    }

    public void showAdIfDue() {
        if (SystemClock.elapsedRealtime() - lastShown >= intervalMillis) {
            restart();
            callback.onTrigger();
        }
    }

    // The interval counts again from now
    public void restart() {
        lastShown = SystemClock.elapsedRealtime();
    }
}
