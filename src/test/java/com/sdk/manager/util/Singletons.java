package com.sdk.manager.util;

import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;

import java.lang.reflect.Field;

/**
 * Test helper: the singletons outlive a Robolectric test, so a test that needs a first init forgets
 * them first.
 */
public class Singletons {
    public static void reset() throws Exception {
        Field instance = AdClass.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdWork.instance = null;
        AdWork.status = true;
        ueSdk.rewardResult = ueAdResult.REWARD;
    }
}
