/*
 * Checks the plain helpers against fixed inputs with no network: size and count formatting,
 * density conversions, version comparison, date arithmetic and the preference store.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvilin.gamebox.bean.GameList;
import com.elvilin.gamebox.util.CommonUtils;
import com.elvilin.gamebox.util.DateUtils;
import com.elvilin.gamebox.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The xhdpi qualifier fixes the density at 2, which the pixel conversions below depend on.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void commonUtilsFormatsSizesCountsAndPixels() {
        assertEquals("512B", CommonUtils.formatFileSize(512));
        // 1536 / 1024 = 1.5, printed with two decimals.
        assertEquals("1.50K", CommonUtils.formatFileSize(1536));
        assertEquals("3.00M", CommonUtils.formatFileSize(3 * CommonUtils.BYTES_MB));
        assertEquals("9999", CommonUtils.formatCount("9999"));
        assertEquals("2万", CommonUtils.formatCount("20000"));
        // 12345 / 10000 = 1.2345, cut to one decimal; a whole result such as 20000 drops the
        // decimal.
        assertEquals("1.2万", CommonUtils.formatCount("12345"));
        Application app = RuntimeEnvironment.getApplication();
        // 10.4 dp × 2 = 20.8, rounded to 21 px; 10 px / 2 = 5 dp.
        assertEquals(21, CommonUtils.dpToPx(app, 10.4f));
        assertEquals(5, CommonUtils.pxToDp(app, 10));
    }

    @Test
    public void isVersionNewerComparesTheFirstWithTheSecond() {
        // Parts compare as numbers, so 10 beats 9, where a text comparison would not.
        assertTrue(CommonUtils.isVersionNewer("1.0.10", "1.0.9"));
        assertFalse(CommonUtils.isVersionNewer("1.0.9", "1.0.10"));
        assertFalse(CommonUtils.isVersionNewer("1.0.0", "1.0.0"));
        assertTrue(CommonUtils.isVersionNewer("1.0.1", "1.0"));
        // A missing part counts as 0: 1.0.0 equals 1.0, while 1.0.1 is newer; an empty string is
        // not newer than 1.0.
        assertFalse(CommonUtils.isVersionNewer("1.0.0", "1.0"));
        assertTrue(CommonUtils.isVersionNewer("1.1", "1"));
        assertFalse(CommonUtils.isVersionNewer("1.0", "1.0.1"));
        assertFalse(CommonUtils.isVersionNewer("", "1.0"));
    }

    @Test
    public void dateUtilsCountsDaysAndFormatsWhatItParses() throws Exception {
        assertEquals(14, DateUtils.daysBetween("2026-12-01", "2026-12-15"));
        assertEquals(0, DateUtils.daysBetween("2026-12-15", "2026-12-15"));
        long millis = Long.parseLong(DateUtils.toTimestamp("2026-02-27 10:30:00"));
        assertEquals("2026-02-27 10:30:00", DateUtils.formatDateTime(millis));
        // Adding two days crosses the end of a 28-day February into March.
        assertEquals("2026-03-01", DateUtils.formatDateOnly(DateUtils.addDays(new java.util.Date(millis), 2)));
    }

    @Test
    public void prefsHelperKeepsTypedAndSerialisedValues() throws Exception {
        TestApp.reset("http://127.0.0.1:1");
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "ad_time", 45);
        PrefsHelper.putString(app, "name", "box");
        GameList.Game game = new GameList.Game();
        game.name = "Red";
        game.score = 4.5f;
        // putObject stores a whole Game, which is read back below as an object with the same
        // fields.
        PrefsHelper.putObject(app, "game", game);

        assertEquals(45, PrefsHelper.getInt(app, "ad_time", 0));
        assertEquals("box", PrefsHelper.getString(app, "name", null));
        assertEquals("none", PrefsHelper.getString(app, "missing", "none"));
        GameList.Game read = PrefsHelper.getObject(app, "game", GameList.Game.class);
        assertEquals("Red", read.name);
        assertEquals(4.5f, read.score, 0f);
        // A missing key gives null for objects and the given default for strings.
        assertNull(PrefsHelper.getObject(app, "missing", GameList.Game.class));
    }
}
