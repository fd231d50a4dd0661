/*
 * Shared helpers for the Robolectric tests. reset clears the static caches and sets the base URL,
 * waitUntil polls a condition while running the main looper's queued tasks, and gameList builds a
 * server answer in the shape the app reads. Tests call reset before building an activity, so
 * nothing cached by an earlier test carries over.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvilin.gamebox.network.RetrofitClient;
import com.elvilin.gamebox.util.PrefsHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the tests share: fresh static state, waiting on the main looper, the server's list. */
final class TestApp {

    /** PrefsHelper and RetrofitClient cache a SharedPreferences and a Retrofit across tests. */
    static void reset(String baseUrl) throws Exception {
        // prefs is private, so it is cleared by reflection, and set(null, null) passes null as the
        // instance because the field is static.
        Field prefs = PrefsHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        RetrofitClient.retrofit = null;
        com.elvilin.gamebox.util.Config.BASE_URL = baseUrl;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10000 ms: the assertion fails the test with "timed out" instead of
        // letting it hang.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs the tasks waiting on the main looper, such as callbacks posted from other
            // threads, then sleeps 10 ms so background threads can move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A check.eu.json answer: a topic of two games, then two single games. */
    static String gameList(String version, String apkUrl) {
        // The topic entry has nested games and no key or url, while the two singles carry key, url
        // and screen 0 or 1. version and url are parameters, so a test chooses whether an update
        // is offered and where the file is fetched from.
        return "{\"data\":{\"version\":\"" + version + "\",\"release_notes\":\"Faster start\","
                + "\"url\":\"" + apkUrl + "\",\"ad_start\":true,\"ad_time\":30,\"games\":["
                + "{\"name\":\"Topic\",\"games\":[{\"name\":\"T1\"},{\"name\":\"T2\"}]},"
                + "{\"name\":\"Red\",\"key\":\"11\",\"url\":\"http://127.0.0.1/red.html\",\"screen\":0},"
                + "{\"name\":\"Blue\",\"key\":\"12\",\"url\":\"http://127.0.0.1/blue.html\",\"screen\":1}]}}";
    }
}
