/*
 * Runs SharedPreferencesUtils against a plain Application under Robolectric: a string read returns
 * the caller's default until a value is saved, and an int read returns -1 until a value is put.
 */
package cn.ralrobex.mooc.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void storedValuesAreReadBackAndAbsentOnesFallBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored under "unread" yet, so the default "none" comes back.
        assertEquals("none", SharedPreferencesUtils.getMsg(context, "unread", "none"));
        SharedPreferencesUtils.saveMsg(context, "unread", "3");
        assertEquals("3", SharedPreferencesUtils.getMsg(context, "unread", "none"));

        // The int getter takes no default, so an absent key reads -1.
        assertEquals(-1, SharedPreferencesUtils.getApplicationIntValue(context, "version"));
        SharedPreferencesUtils.putApplicationIntValue(context, "version", 7);
        assertEquals(7, SharedPreferencesUtils.getApplicationIntValue(context, "version"));
    }
}
