/*
 * Checks that a click on the main screen's btn_h5 button is counted by the Umeng statistics agent
 * once the screen pauses. It reads the agent's own custom-event counter from its preferences file.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.elvilin.gamebox.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void theUmengAgentCountsAClickWhenTheScreenPauses() throws Exception {
        TestApp.reset("http://127.0.0.1:1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btn_h5).performClick();
        main.pause();

        // the agent's own count of custom events, kept when a page session ends
        SharedPreferences umeng = main.get().getSharedPreferences("umeng_general_config", 0);
        // waitUntil keeps idling the main looper for up to ten seconds, because the counter need
        // not be written by the time pause() returns.
        TestApp.waitUntil(() -> umeng.getInt("ekvc", 0) > 0);
        // Exactly 1: the single click, with no extra event counted.
        assertEquals(1, umeng.getInt("ekvc", 0));
    }
}
