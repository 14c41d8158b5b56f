/*
 * Offers a static entry point to the shared AdClass, forwarding each call and dropping calls whose
 * activity is null or whose app id or pay message is empty. It remembers the last activity passed
 * to an init overload in mactivity, which AdWork uses for toasts; initSdk and one init overload
 * must run before the show and loop calls.
 */
package com.sdk.manager.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

public class AdUtil {

    /**
     * Set only by the init overloads; stays null if none has run.
     */
    static Activity mactivity;

    public static void initSdk(Application application, String appId) {
        if (application != null && !TextUtils.isEmpty(appId)) {
            AdClass.getInstance().init(application, appId);
        }
    }


    /**
     * Every init overload updates mactivity, but AdClass builds its views only on the first one.
     */
    public static void init(Activity activity, int verticalGravity, int horizontalGravity) {
        if (activity != null) {
            mactivity = activity;
            AdClass.getInstance().initAct(activity, verticalGravity, horizontalGravity);
        }
    }


    public static void init(Activity activity, int verticalGravity, int horizontalGravity, float scaleX, float scaleY) {
        if (activity != null) {
            mactivity = activity;
            AdClass.getInstance().initAct(activity, verticalGravity, horizontalGravity, scaleX, scaleY);
        }
    }

    public static void init_WM(Activity activity, int verticalGravity, int horizontalGravity) {
        if (activity != null) {
            mactivity = activity;
            AdClass.getInstance().initAct_WM(activity, verticalGravity, horizontalGravity);
        }
    }

    public static void init_WM(Activity activity, int verticalGravity, int horizontalGravity, float scaleX, float scaleY) {
        if (activity != null) {
            mactivity = activity;
            AdClass.getInstance().initAct_WM(activity, verticalGravity, horizontalGravity, scaleX, scaleY);
        }
    }


    public static void showBanner(ueAdCallback callback) {
        AdClass.getInstance().showBanner(callback);
    }

    public static void showInsert(ueAdCallback callback) {
        AdClass.getInstance().showInsert(callback);
    }
    
    /**
     * Shows an interstitial whose result is only logged.
     */
    public static  void showInsert(){
        AdClass.getInstance().showInsert(new ueAdCallback() {
            @Override
            public void result(ueAdResult ueAdResult, String s) {
                Log.i("AD-showInsert", "showInsert: ueAdResult="+ueAdResult+":s="+s);
            }
        });
    }
    /**
     * Uses the activity saved at init; the two-argument form can supply one when none was saved.
     */
    public static void showRewardVideo(ueAdCallback callback) {
        AdClass.getInstance().showVideo(callback);
    }

    public static void showRewardVideo(Activity activity, ueAdCallback callback) {
        if (activity != null)
            AdClass.getInstance().showRewardVideo(activity, callback);
    }


    public static void onLoopBanner() {
        AdClass.getInstance().onLoopBanner();
    }

    public static void offLoopBanner() {
        AdClass.getInstance().offLoopBanner();
    }

    public static void onLoopInsert() {
        AdClass.getInstance().onLoopInsert();
    }

    public static void offLoopInsert() {
        AdClass.getInstance().offLoopInsert();
    }

    public static void onLoopVideo(ueAdCallback callback) {
        AdClass.getInstance().onLoopVideo(callback);
    }


    public static void offLoopVideo() {
        AdClass.getInstance().offLoopVideo();
    }


    /**
     * Empty messages are dropped because AdClass treats an empty record as no payment.
     */
    public static void payRecord(Activity activity, String msg) {
        if (activity != null&&!TextUtils.isEmpty(msg)){
            AdClass.getInstance().payRecord(activity,msg);
        }
    }

    /**
     * True when the SDK reports its ad loop active.
     */
    public static boolean isAdActive(){
        return AdClass.getInstance().isAdActive();
    }




}
