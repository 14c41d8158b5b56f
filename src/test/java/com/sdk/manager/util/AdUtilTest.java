/*
 * Tests AdUtil.init and init_WM on plain activities after the singletons are cleared. Each initAt
 * call resets state, builds a new activity and inits with a scale of 2 by 3, so several layouts
 * can be compared in one test.
 */
package com.sdk.manager.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {
    private Activity activity;

    @Before
    public void firstInit() throws Exception {
        Launch.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * firstInit runs again here, because a second init on the same AdClass instance would only
     * rebind and keep the first container.
     */
    private View initAt(int verticalGravity, int horizontalGravity) throws Exception {
        firstInit();
        AdUtil.init(activity, verticalGravity, horizontalGravity, 2f, 3f);
        return Launch.adView(activity);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void bannerWidthIsTheShorterScreenSide() throws Exception {
        // On a 640 by 360 dp screen the expected width is 360, the shorter side, not the width of
        // the current orientation.
        assertEquals(360, initAt(Gravity.BOTTOM, Gravity.CENTER).getLayoutParams().width);
    }

    @Test
    public void scaleAndPivotFollowEachGravity() throws Exception {
        View center = initAt(Gravity.BOTTOM, Gravity.CENTER);
        int width = center.getLayoutParams().width;
        assertEquals(width / 2f, center.getPivotX(), 0);
        // The expected pivot is 100 px down with bottom gravity and 20 px with top. Across, it is
        // at mid-width for centre, 20 in from the left for start and 20 in from the right for end,
        // which gives 340 for a banner 360 wide.
        assertEquals(100f, center.getPivotY(), 0);
        assertEquals(2f, center.getScaleX(), 0);
        assertEquals(3f, center.getScaleY(), 0);
        View start = initAt(Gravity.TOP, Gravity.START);
        assertEquals(20f, start.getPivotX(), 0);
        assertEquals(20f, start.getPivotY(), 0);
        assertEquals(width - 20f, initAt(Gravity.TOP, Gravity.END).getPivotX(), 0);
    }

    @Test
    public void nullActivityIsDroppedAndASecondInitOnlyRebinds() {
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtil.init(null, Gravity.BOTTOM, Gravity.CENTER);
        AdUtil.init(activity, Gravity.BOTTOM, Gravity.CENTER);
        AdUtil.init(second, Gravity.BOTTOM, Gravity.CENTER);
        // The second activity gets no container, because a later init only rebinds, and the null
        // call before them does not count as the first init.
        assertEquals(0, ((ViewGroup) second.findViewById(android.R.id.content)).getChildCount());

        AdUtil.showBanner((result, s) -> { });
        // The banner lands in the first activity's container but is built with the second
        // activity's context, so showBanner uses the activity bound last.
        assertSame(second, Launch.adView(activity).getChildAt(0).getContext());
    }

    @Test
    public void initWmAddsTheContainerAsAWindowThatLetsTheGameHaveKeysAndTouches() {
        AdUtil.init_WM(activity, Gravity.TOP, Gravity.END);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View container = views.get(views.size() - 1);
        assertTrue(container instanceof LinearLayout);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.END, params.gravity);
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // These two flags let focus and touches outside the ad window go to the game window below
        // it.
        assertEquals(flags, params.flags & flags);
    }
}
