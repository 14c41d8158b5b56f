package com.sdk.manager.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.fq.xsjslr.vivo.UnityPlayerActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Test helper: starts the game's activity as Android does on a new run.
 */
public class Launch {
    /**
     * The singletons outlive a Robolectric test, so a test that needs a first init forgets them.
     */
    public static void reset() throws Exception {
        Field instance = AdClass.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdWork.instance = null;
        AdWork.status = true;
        ueSdk.rewardResult = ueAdResult.REWARD;
    }

    public static UnityPlayerActivity start() throws Exception {
        reset();
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * The view that banners go into: inside the container that init adds to the content view.
     */
    public static ViewGroup adView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
