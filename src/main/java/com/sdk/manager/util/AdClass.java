/*
 * Keeps one shared ad controller that places a banner container over an activity, runs timed
 * banner, interstitial and reward video loops through ueSdk, and keeps loops from starting once a
 * pay record is stored. init must run first to register the app with the SDK, then initAct or
 * initAct_WM to attach the views and read the pay record; later show and loop calls use the stored
 * mActivity and mAdView. Each loop owns a main-looper Handler and a Runnable field that is
 * replaced on every start, and isPayEmpty decides whether the new runnable is posted at all.
 */
package com.sdk.manager.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;

public class AdClass {
    private static AdClass instance;


    private Activity mActivity;
    private LinearLayout mAdView;

    /**
     * Each show, close and loop-time call below passes this provider.
     */
    private Provider provider = Provider.vivo;
    /**
     * Bound to the main looper, so loop ticks run on the UI thread whichever thread started them.
     */
    private Handler mBannerHandler = new Handler(Looper.getMainLooper());
    private Handler mInsertHandler = new Handler(Looper.getMainLooper());
    private Handler mVideoHandler = new Handler(Looper.getMainLooper());


    //首次加载时间
    private int FirstBannerTime = 14000;

    /**
     * Milliseconds before the first video and interstitial ticks (80 s and 50 s); later ticks use
     * the SDK's loop times.
     */
    private int FirstVideoLoopTime = 80000;
    private int FirstInsertLoopTime = 50000;
    //和pay_recorder配合使用
    private boolean isPayEmpty = true;

    /**
     * Set by the first initAct or initAct_WM so views are built once per process.
     */
    private boolean isInit = false;

    //支付记录文件名称
    private static final String PAY_RECORDER = "ue_pay_recorder";
    //banner循环
    private Runnable mBannerRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    //插屏循环
    private Runnable mInsertRunnable = new Runnable() {
        @Override
        public void run() {
        
        }
    };
    //视频循环
    private Runnable mVideoRunnable = new Runnable() {
        @Override
        public void run() {
       
        }
    };


    private static final byte[] lock = new byte[0];

    private AdClass() {
    }

    public static AdClass getInstance() {
        return createInstance();
    }

    /**
     * Creates the instance on first use under lock, so concurrent first calls still share one
     * object.
     */
    private static AdClass createInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new AdClass();
            }

            return instance;
        }
    }


    /**
     * Any Throwable from the SDK is swallowed, so a failed init is silent and later calls still
     * run.
     */
    void init(Application application, String appId) {
        try {

            ueSdk.initApp(application);
            ueSdk.initAd(application, appId, false, provider);

        } catch (Throwable e) {}
    }

    void initAct(Activity activity, int verticalGravity, int horizontalGravity) {
        initAct(activity, verticalGravity, horizontalGravity, 1f, 1f);
    }

    void initAct_WM(Activity activity, int verticalGravity, int horizontalGravity) {
        initAct_WM(activity, verticalGravity, horizontalGravity, 1f, 1f);
    }

    /**
     * Adds a full-width, wrap-height LinearLayout to the activity content at verticalGravity and
     * puts mAdView inside it aligned by horizontalGravity.
     */
    void initAct(Activity activity, int verticalGravity, int horizontalGravity, float scaleX, float scaleY) {
        try {


            mActivity = activity;
            // mActivity is replaced before this check, so a repeat call retargets later SDK calls
            // without adding views to the new activity.
            if (isInit) return;
            isInit = true;

            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            int width = 720;
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                // The ad width is the shorter screen side, so it is the same in portrait and
                // landscape: a 1080x2340 display gives 1080; without a WindowManager it stays 720.
                width = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
            }

            LinearLayout linearLayout = new LinearLayout(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setGravity(horizontalGravity);
            params.gravity = verticalGravity;
            mActivity.addContentView(linearLayout, params);

            mAdView = new LinearLayout(mActivity);
            AdViewScale(verticalGravity, horizontalGravity, width, scaleX, scaleY);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(mAdView, adParams);

            ueSdk.init(mActivity);
            initPayRecord();

        } catch (Throwable e) {}
    }

    /**
     * Picks a scale pivot near the anchored edge: CENTER uses width / 2 (1080 gives 540), START 20
     * px, END width minus 20; TOP pivots at y 20, BOTTOM at 100. Values matching no case, such as
     * LEFT or a combined gravity, keep the default pivot.
     */
    private void AdViewScale(int verticalGravity, int horizontalGravity, int width, float scaleX, float scaleY) {
        if (mAdView != null) {
            switch (horizontalGravity) {
                case Gravity.CENTER:
                    mAdView.setPivotX(width / 2);
                    break;
                case Gravity.START:
                    mAdView.setPivotX(20);
                    break;
                case Gravity.END:
                    mAdView.setPivotX(width - 20);
                    break;
            }

            switch (verticalGravity) {
                case Gravity.TOP:
                    mAdView.setPivotY(20);
                    break;
                case Gravity.BOTTOM:
                    mAdView.setPivotY(100);
                    break;
            }

            mAdView.setScaleX(scaleX);
            mAdView.setScaleY(scaleY);
        }
    }

    /**
     * Instead of the content view, adds a wrap-size window at the combined gravity; not focusable
     * and not touch modal, so keys stay with the activity and touches outside this window reach
     * it.
     */
    void initAct_WM(Activity activity, int verticalGravity, int horizontalGravity, float scaleX, float scaleY) {
        try {


            mActivity = activity;
            if (isInit) return;
            isInit = true;

            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

            LinearLayout linearLayout = new LinearLayout(mActivity);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = verticalGravity | horizontalGravity;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.format = PixelFormat.TRANSPARENT;
            // Without a WindowManager the container is never shown, yet mAdView is still built and
            // SDK init still runs.
            if (wm != null) {
                wm.addView(linearLayout, params);
            }

            mAdView = new LinearLayout(mActivity);
            mAdView.setScaleX(scaleX);
            mAdView.setScaleY(scaleY);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(mAdView, adParams);


            ueSdk.init(mActivity);
            initPayRecord();
        } catch (Throwable e) {}
    }

    /**
     * Shows only while AdWork.status is true; closing first keeps one banner in mAdView.
     */
    void showBanner(ueAdCallback callback) {
    	if (true == AdWork.status){
		    ueSdk.closeBanner(provider);
		    ueSdk.showBanner(mActivity, mAdView, callback, provider);
    	}
    }

    void onLoopBanner() {

        // Each call removes the pending loop before replacing mBannerRunnable. Removing itself
        // before reposting keeps a single pending copy of this runnable.
        mBannerHandler.removeCallbacks(mBannerRunnable);
        // Each tick shows a banner and reposts itself after the SDK banner loop time; results are
        // ignored.
        mBannerRunnable = new Runnable() {
            @Override
            public void run() {
                showBanner(new ueAdCallback() {
                    @Override
                    public void result(ueAdResult ueAdResult, String s) {

                    }
                });
                mBannerHandler.removeCallbacks(this);
                mBannerHandler.postDelayed(this,ueSdk.getBannerLoopTime(provider));
            }
        };
        // With a pay record the new runnable is never posted, and the removal above has already
        // cancelled any running loop.
        if (isPayEmpty) {
            mBannerHandler.postDelayed(mBannerRunnable, FirstBannerTime);
        }

    }

    /**
     * Only closes the current banner; the loop stays scheduled, so a later tick shows one again
     * unless AdWork.status is false.
     */
    void offLoopBanner() {
        ueSdk.closeBanner(provider);
    }

    void showInsert(ueAdCallback callback) {
        if (isPayEmpty) ueSdk.showInsert(mActivity, callback, provider);
    }

    /**
     * Same pattern as the banner loop, with a 50 s first delay and the SDK insert refresh time
     * between ticks.
     */
    void onLoopInsert() {

        mInsertHandler.removeCallbacks(mInsertRunnable);
        mInsertRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop reschedules whether or not the SDK loop is active, so it only stops
                // through offLoopInsert or a later onLoopInsert.
                if (isLoopActive()) {
                    showInsert(new ueAdCallback() {
                        @Override
                        public void result(ueAdResult ueAdResult, String s) {

                        }
                    });
                }
                mInsertHandler.removeCallbacks(this);
                mInsertHandler.postDelayed(this,ueSdk.getInsertRefreshTime(provider));
            }
        };

        if (isPayEmpty) {
            mInsertHandler.postDelayed(mInsertRunnable, FirstInsertLoopTime);
        }

    }

    /**
     * Cancelling the pending tick stops the loop until onLoopInsert runs again.
     */
    void offLoopInsert() {

        ueSdk.closeInsert(provider);
        mInsertHandler.removeCallbacks(mInsertRunnable);

    }

    /**
     * Unlike showInsert this skips the isPayEmpty check.
     */
    void showVideo(ueAdCallback callback) {
        ueSdk.displayRewardVideo(mActivity, callback, provider);
    }

    void onLoopVideo(final ueAdCallback callback) {
        mVideoHandler.removeCallbacks(mVideoRunnable);
        mVideoRunnable = new Runnable() {
            @Override
            public void run() {
                if (isLoopActive()) showVideo(callback);
                mVideoHandler.removeCallbacks(this);
                mVideoHandler.postDelayed(this,ueSdk.getVideoLoopTime(provider));
            }
        };
        if (isPayEmpty) {
            mVideoHandler.postDelayed(mVideoRunnable, FirstVideoLoopTime);
        }
    }

    /**
     * Only cancels the pending tick; it doesn't close a video.
     */
    void offLoopVideo() {
        mVideoHandler.removeCallbacks(mVideoRunnable);
    }

    /**
     * The given activity is used only when no init stored one; otherwise the stored activity wins.
     */
    void showRewardVideo(Activity activity, ueAdCallback ueAdCallback) {
        if (mActivity == null) mActivity = activity;
        ueSdk.displayRewardVideo(mActivity, ueAdCallback, provider);
    }


    boolean isLoopActive() {

        return ueSdk.isLoopActive(provider);
    }


    /**
     * Writes the record under key PAY_RECORDER in the preference file of the same name; isPayEmpty
     * is not changed here, since initPayRecord reads it only during the first init.
     */
    void payRecord(Activity activity, String record) {
        if (mActivity != null) {
            mActivity.getSharedPreferences(PAY_RECORDER, Context.MODE_PRIVATE).edit().putString(PAY_RECORDER, record).apply();
        } else activity.getSharedPreferences(PAY_RECORDER, Context.MODE_PRIVATE).edit().putString(PAY_RECORDER, record).apply();

    }
    /**
     * A missing or empty record leaves isPayEmpty true so loops start; any non-empty string stops
     * them from being posted.
     */
    private void initPayRecord() {
        if (mActivity != null){
            String payRecord = mActivity.getSharedPreferences(PAY_RECORDER, Context.MODE_PRIVATE).getString(PAY_RECORDER, "");
            isPayEmpty = TextUtils.isEmpty(payRecord);
        }

    }
    boolean isAdActive() {
        return ueSdk.isLoopActive(provider);
    }


}
