package com.fq.xsjslr.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sdk.manager.util.AdUtil;
import com.sdk.manager.util.Singletons;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Test
    public void startJoinsUnityAndTheAds() throws Exception {
        Singletons.reset();
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        assertSame(activity, UnityPlayer.currentActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        LinearLayout container = (LinearLayout) content.getChildAt(0);
        assertTrue(container.getChildAt(0) instanceof LinearLayout);
        assertTrue(AdUtil.isAdActive());
    }
}
