/*
 * Checks that the settings screen counts both the app's files directory and its cache directory as
 * its cache, deletes both on the clear button, and shows the version name. The test writes one
 * file into each directory, then builds the activity only as far as onCreate. It then reads the
 * labels before and after the click.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import com.elvilin.gamebox.activity.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Writes size zero bytes, so the file's length is exactly size, and sets its modification time
     * 60000 ms (one minute) back.
     */
    private static File write(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - 60000);
        return file;
    }

    @Test
    public void showsAndClearsTheCacheAndShowsTheVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File saved = write(app.getFilesDir(), "save.dat", 3000);
        File cached = write(app.getCacheDir(), "a.png", 2000);
        // created, not resumed: the statistics agent writes files of its own from onResume on
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).create().get();
        TextView cacheSize = activity.findViewById(R.id.cache_size);
        // 3000 + 2000 = 5000 bytes and 5000 / 1024 = 4.88, so both directories are counted, in
        // units of 1024 shown to two decimals.
        assertEquals("Cache: 4.88KB", cacheSize.getText().toString());

        activity.findViewById(R.id.btn_clear).performClick();
        assertEquals("Cache: 0B", cacheSize.getText().toString());
        // The clear button deletes the file in the files directory too, not only the one in the
        // cache directory.
        assertFalse(saved.exists());
        assertFalse(cached.exists());
        assertEquals("Version 1.0.0", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());
    }
}
