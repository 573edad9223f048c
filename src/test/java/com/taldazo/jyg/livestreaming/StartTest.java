/*
 * Drives the launcher twice within one Robolectric test. After the first launch, Host.next() must
 * yield a WelcomeActivity whose pager has two pages, and the button on the last page must open
 * LoginActivity and finish the guide. The second launch happens after that, in the same test, and
 * must lead to LoginActivity.
 */
package com.taldazo.jyg.livestreaming;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldazo.jyg.livestreaming.ui.activity.LoginActivity;
import com.taldazo.jyg.livestreaming.ui.activity.ScreenActivity;
import com.taldazo.jyg.livestreaming.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first start shows the two guide pages whose button opens the login; a second start skips the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideAndSecondStartSkipsIt() {
        Host.waitForServer();
        Host.start(ScreenActivity.class, null);
        Activity guide = Host.next();
        assertTrue(guide instanceof WelcomeActivity);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        pager.setCurrentItem(1, false);
        Host.idle(200);
        // instantiateItem on a page the pager already holds returns that page's existing Fragment,
        // so its view carries the button.
        View button = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.btnStart);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(guide.isFinishing());

        // 第二次启动：不再进导航（未登录，去登录页）
        Host.start(ScreenActivity.class, null);
        Host.idle(2500);
        assertTrue(Host.next() instanceof LoginActivity);
    }
}
