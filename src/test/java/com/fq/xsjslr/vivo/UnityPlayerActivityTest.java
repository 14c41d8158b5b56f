/*
 * Launches the game activity once and checks what onCreate leaves. Unity holds the activity, the
 * content view has a single container holding the ad view, and the ad loop is active.
 */
package com.fq.xsjslr.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.sdk.manager.util.AdUtil;
import com.sdk.manager.util.Launch;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Test
    public void startJoinsUnityAndTheAds() throws Exception {
        UnityPlayerActivity activity = Launch.start();

        assertSame(activity, UnityPlayer.currentActivity);
        // The one child is the container that AdUtil.init adds, which Launch.adView reaches into.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertNotNull(Launch.adView(activity));
        assertTrue(AdUtil.isAdActive());
    }
}
