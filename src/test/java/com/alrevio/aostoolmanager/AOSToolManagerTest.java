/*
 * Checks the date and time helpers. One test expects the date-settings screen to be started from
 * the launched game activity. The other writes the global automatic-time and automatic-time-zone
 * switches and expects each reader to follow its own switch.
 */
package com.alrevio.aostoolmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;

import com.fq.xsjslr.vivo.UnityPlayerActivity;
import com.sdk.manager.util.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AOSToolManagerTest {
    @Test
    public void startsTheDateSettings() throws Exception {
        UnityPlayerActivity activity = Launch.start();
        AOSToolManager.StartActivity_DateSettings();
        // The started intent is taken from the launched activity, so the helper is expected to
        // start the screen from that activity.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void readsTheAutomaticTimeAndTimeZoneSwitches() throws Exception {
        ContentResolver cr = Launch.start().getContentResolver();
        Settings.Global.putInt(cr, Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(cr, Settings.Global.AUTO_TIME_ZONE, 0);
        assertTrue(AOSToolManager.isAutoTimeEnabled());
        assertFalse(AOSToolManager.isAutoTimeZoneEnabled());

        // Both switches flip the other way here, so a reader that looked at the wrong key would
        // fail one of the two rounds.
        Settings.Global.putInt(cr, Settings.Global.AUTO_TIME, 0);
        Settings.Global.putInt(cr, Settings.Global.AUTO_TIME_ZONE, 1);
        assertFalse(AOSToolManager.isAutoTimeEnabled());
        assertTrue(AOSToolManager.isAutoTimeZoneEnabled());
    }
}
