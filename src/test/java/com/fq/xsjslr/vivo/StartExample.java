/*
 * Plays through the calls the Unity scripts make in one run, and prints each result instead of
 * asserting it. After launch it calls the time helpers. The AdWork singleton then shows a banner,
 * an insert and a reward video, closes the banner and opens the video dialog, with the main looper
 * moved forward by hand so the delayed banner can appear.
 */
package com.fq.xsjslr.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrevio.aostoolmanager.AOSToolManager;
import com.sdk.manager.util.AdWork;
import com.sdk.manager.util.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start, run by hand (mvn -B test -Dtest=StartExample): Android launches the game's activity,
 * then this plays the Unity scripts' part and prints what each call gave.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        UnityPlayerActivity activity = Launch.start();
        // This is taken before any ad call, because banners are added as children of this view and
        // the later prints count them.
        ViewGroup adView = Launch.adView(activity);

        AOSToolManager.StartActivity_DateSettings();
        print("AOSToolManager.StartActivity_DateSettings", shadowOf(activity).getNextStartedActivity().getAction());
        print("AOSToolManager.isAutoTimeEnabled", AOSToolManager.isAutoTimeEnabled());
        print("AOSToolManager.isAutoTimeZoneEnabled", AOSToolManager.isAutoTimeZoneEnabled());

        AdWork ads = AdWork.getInstance();
        print("AdWork.getADStatus", ads.getADStatus());
        ads.showBanner("banner");
        // The banner only appears after a first delay of 15000 ms on Robolectric's paused looper,
        // and AdWorkTest sees nothing at 14000 ms, so time must be moved on here.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        print("AdWork.showBanner, 15 s later", adView.getChildCount() == 0 ? "no banner"
                : ((TextView) adView.getChildAt(0)).getText());
        ads.showInsert("insert");
        Dialog insert = ShadowDialog.getLatestDialog();
        print("AdWork.showInsert", insert != null && insert.isShowing() ? "interstitial showing" : "nothing");
        ads.showRewardVideo("coins");
        // The reward video reports back as a log line under the Unity tag, so the first such line
        // is the message the game would get.
        print("AdWork.showRewardVideo", ShadowLog.getLogsForTag("Unity").isEmpty() ? "no message"
                : ShadowLog.getLogsForTag("Unity").get(0).msg);
        ads.closeBanner();
        print("AdWork.closeBanner", adView.getChildCount() == 0 ? "banner gone" : "banner still up");
        ads.showVideo("video");
        print("AdWork.showVideo", "dialog titled " + shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }

    private static void print(String call, Object result) {
        System.out.println(call + ": " + result);
    }
}
