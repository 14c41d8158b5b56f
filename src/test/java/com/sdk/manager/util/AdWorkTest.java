/*
 * Tests the AdWork entry points and AdUtil's loops, and each test starts from a new launch. Timing
 * is checked by moving the paused main looper on in milliseconds, then counting banner children
 * and shown dialogs. Reward outcomes are set through ueSdk.rewardResult and seen as Unity log
 * lines or toasts.
 */
package com.sdk.manager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.evvolia.pixelking.resources.R;
import com.fq.xsjslr.vivo.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdWorkTest {
    private UnityPlayerActivity activity;
    /**
     * Each result reported to a video callback is added here, so the size is the number of videos
     * played.
     */
    private final List<ueAdResult> videos = new ArrayList<>();

    @Before
    public void start() throws Exception {
        activity = Launch.start();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void bannerShowsAfterItsFirstDelayAndEachLoopUntilClosed() {
        ViewGroup adView = Launch.adView(activity);
        AdWork.getInstance().showBanner("banner");
        // The banner is due at 15000 ms, so there is none at 14000 and one at 14100.
        idle(14000);
        assertEquals(0, adView.getChildCount());
        idle(100);
        assertEquals(1, adView.getChildCount());
        View first = adView.getChildAt(0);
        idle(ueSdk.getBannerLoopTime(Provider.vivo));
        assertEquals(1, adView.getChildCount());
        // Each 30000 ms loop swaps in a new banner view, and the count staying at one shows that
        // the old view is removed.
        assertNotSame(first, adView.getChildAt(0));

        AdWork.getInstance().closeBanner();
        assertEquals(0, adView.getChildCount());
        idle(ueSdk.getBannerLoopTime(Provider.vivo));
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void insertsShowOnCallAndOnOneLoopUntilItIsOff() {
        AdWork.getInstance().showInsert("insert");
        AdUtil.showInsert();
        // The AdWork call and the direct AdUtil call each show a dialog at once, with no delay.
        assertEquals(2, dialogs());

        AdUtil.onLoopInsert();
        // Turning the loop on twice still starts one loop. Its first dialog comes at 50000 ms,
        // then one for each 60000 ms refresh.
        AdUtil.onLoopInsert();
        idle(49999);
        assertEquals(2, dialogs());
        idle(1);
        assertEquals(3, dialogs());
        idle(ueSdk.getInsertRefreshTime(Provider.vivo));
        assertEquals(4, dialogs());
        Dialog looped = ShadowDialog.getLatestDialog();
        AdUtil.offLoopInsert();
        // offLoopInsert also dismisses the dialog the loop showed.
        assertFalse(looped.isShowing());
        idle(ueSdk.getInsertRefreshTime(Provider.vivo));
        assertEquals(4, dialogs());
    }

    @Test
    public void rewardVideoSendsTheTypeToUnityAndToastsCloseAndError() {
        AdWork.getInstance().showRewardVideo("coins");
        // The reward type passed in comes back as the message of the Unity callback.
        assertEquals("ADMonoBehaviour.OnVedioCallback(coins)", ShadowLog.getLogsForTag("Unity").get(0).msg);

        ueSdk.rewardResult = ueAdResult.CLOSE;
        AdWork.getInstance().showRewardVideo("coins");
        assertEquals("广告没有观看完，无奖励哦！！！！", ShadowToast.getTextOfLatestToast());
        ueSdk.rewardResult = ueAdResult.ERROR;
        AdWork.getInstance().showRewardVideo("coins");
        assertEquals("暂时无法加载广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        // A close or an error only gives a toast and sends nothing to Unity, so three calls leave
        // one Unity line.
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void oneVideoLoopPlaysAfterItsFirstDelayAndEachLoopUntilItIsOff() {
        AdUtil.showRewardVideo(activity, (result, s) -> videos.add(result));
        assertEquals(1, videos.size());

        AdUtil.onLoopVideo((result, s) -> videos.add(result));
        AdUtil.onLoopVideo((result, s) -> videos.add(result));
        // As with inserts, a second onLoopVideo adds no loop. The first video comes at 80000 ms,
        // then one for each 120000 ms.
        idle(79999);
        assertEquals(1, videos.size());
        idle(1);
        assertEquals(2, videos.size());
        idle(ueSdk.getVideoLoopTime(Provider.vivo));
        assertEquals(3, videos.size());
        AdUtil.offLoopVideo();
        idle(ueSdk.getVideoLoopTime(Provider.vivo));
        assertEquals(3, videos.size());
    }

    @Test
    public void aStoredPayRecordKeepsInsertsAndLoopsOffFromTheNextRun() throws Exception {
        AdUtil.payRecord(activity, "order-1");
        // An empty record follows the real one, and the insert below still shows, so the record
        // only acts from the next launch.
        AdUtil.payRecord(activity, "");
        AdUtil.showInsert();
        assertEquals(1, dialogs());

        // Launch.start clears the singletons but the record stays. 180000 ms covers the first run
        // of every loop, yet nothing is shown.
        activity = Launch.start();
        AdWork.getInstance().showInsert("insert");
        AdUtil.onLoopBanner();
        AdUtil.onLoopInsert();
        AdUtil.onLoopVideo((result, s) -> videos.add(result));
        idle(180000);
        assertEquals(1, dialogs());
        assertEquals(0, Launch.adView(activity).getChildCount());
        assertTrue(videos.isEmpty());
    }

    @Test
    public void adWorkShowsNothingWhileTheSdkLoopIsOff() {
        // Initialising again with no app id turns the SDK loop off, and AdWork is then expected to
        // show none of the three ads.
        ueSdk.initAd(activity.getApplication(), "", false, Provider.vivo);
        assertFalse(AdUtil.isAdActive());
        AdWork.getInstance().showBanner("banner");
        AdWork.getInstance().showInsert("insert");
        AdWork.getInstance().showRewardVideo("coins");
        idle(15000);
        assertEquals(0, Launch.adView(activity).getChildCount());
        assertEquals(0, dialogs());
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void showVideoOpensTheDialogTitledWithTheAppName() {
        AdWork.getInstance().showVideo("video");
        // The title is compared with the app_name string taken from the activity.
        assertEquals(activity.getString(R.string.app_name), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
    }
}
