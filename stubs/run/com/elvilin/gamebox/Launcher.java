/*
 * The start (stubs/run-app calls it): Robolectric as the app's host starts the manifest's launcher
 * activity as Android would, follows the screens that it opens, waits for the game list and
 * prints the screen then showing. -Dgamebox.baseUrl points Config.BASE_URL at the stub server.
 */
package com.elvilin.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvilin.gamebox.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs as one JUnit test. A loop builds each activity whose start is seen, advancing the main
 * looper between passes. It stops once no start is pending and either the list has items or time
 * is up. printTexts then walks the final activity's view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        // The property is optional; without it the existing BASE_URL stays.
        Config.BASE_URL = System.getProperty("gamebox.baseUrl", Config.BASE_URL);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that answers the launcher intent is taken.
        intent.setClassName(app, app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        Activity activity = null;
        RecyclerView list = null;
        // Twenty seconds from now bounds only the wait for items, not the following of started
        // activities.
        long deadline = System.currentTimeMillis() + 20000;
        // A pending intent keeps the loop going even past the deadline. A screen without
        // R.id.recyclerView leaves list null, so the loop waits the full 20 seconds.
        while (intent != null || (System.currentTimeMillis() < deadline && (list == null || list.getAdapter().getItemCount() == 0))) {
            if (intent != null) {
                // setup() drives the activity through create, start and resume, as a real launch
                // would.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                list = activity.findViewById(R.id.recyclerView);
            }
            // Advancing the main looper by 100 ms runs posted and delayed work. The short sleep
            // lets other threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
            // This gives null when no activity was started since the last check.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Showing " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        if (list != null) {
            System.out.println("List items: " + list.getAdapter().getItemCount());
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
