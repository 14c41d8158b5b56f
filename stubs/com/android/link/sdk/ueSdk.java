// Stand-in for the ad SDK, which is not rebuilt here: plain placeholder ads that show. A banner is a
// labelled bar put into the container it is given, an insert a dialog, and a reward video reports
// rewardResult at once. The loops are active once initAd got an app id; their times are fixed.
package com.android.link.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class ueSdk {
    /** What displayRewardVideo reports; only a test's own call sets another. */
    public static ueAdResult rewardResult = ueAdResult.REWARD;

    private static boolean loopActive;
    private static TextView banner;
    private static AlertDialog insert;

    public static void initApp(Application application) {
    }

    public static void initAd(Application application, String appId, boolean debug, Provider provider) {
        loopActive = !TextUtils.isEmpty(appId);
    }

    public static void init(Activity activity) {
    }

    public static void showBanner(Activity activity, ViewGroup container, ueAdCallback callback, Provider provider) {
        banner = new TextView(activity);
        banner.setText("Banner ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0, 90, 160));
        container.addView(banner);
        callback.result(ueAdResult.OPEN, provider.name());
    }

    public static void closeBanner(Provider provider) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    public static void showInsert(Activity activity, ueAdCallback callback, Provider provider) {
        insert = new AlertDialog.Builder(activity).setMessage("Interstitial ad").show();
        callback.result(ueAdResult.OPEN, provider.name());
    }

    public static void closeInsert(Provider provider) {
        if (insert != null) insert.dismiss();
        insert = null;
    }

    public static void displayRewardVideo(Activity activity, ueAdCallback callback, Provider provider) {
        callback.result(rewardResult, provider.name());
    }

    public static boolean isLoopActive(Provider provider) {
        return loopActive;
    }

    public static long getBannerLoopTime(Provider provider) {
        return 30000;
    }

    public static long getInsertRefreshTime(Provider provider) {
        return 60000;
    }

    public static long getVideoLoopTime(Provider provider) {
        return 120000;
    }
}
