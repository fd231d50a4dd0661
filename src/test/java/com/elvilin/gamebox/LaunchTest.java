/*
 * Drives the start-up path through Robolectric. The launcher activity comes from the manifest
 * query rather than a class named in the test, and the splash must hand over to MainActivity once
 * its delay has passed. A second test clicks the shared back button.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvilin.gamebox.activity.MainActivity;
import com.elvilin.gamebox.activity.SettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void theLauncherShowsTheSplashThenTheMainScreen() throws Exception {
        TestApp.reset("http://127.0.0.1:1");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String splashName = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(splashName).asSubclass(Activity.class), launch).setup().get();
        assertFalse(splash.isFinishing());

        // Two seconds passes the 1500 ms splash delay, so the posted task has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen must still be alive after setup, even with no server at the base
        // address.
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // SettingActivity stands in for any screen, since the back listener is set in
        // BaseActivity.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
