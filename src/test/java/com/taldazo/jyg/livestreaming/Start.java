package com.taldazo.jyg.livestreaming;

import android.app.Activity;

import com.taldazo.jyg.livestreaming.ui.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test): runs the manifest's launcher in the host, follows the screens it opens,
 * prints what the screen shows and saves target/start.png.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Host.waitForServer();
        Activity shown = Host.start(ScreenActivity.class, null);
        Host.idle(3000);
        for (Activity next = Host.next(); next != null; next = Host.next()) {
            shown = next;
            Host.idle(2000);
        }
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        for (String text : Host.texts(shown)) System.out.println(text);
        Host.screenshot(shown, "target/start.png");
        System.out.println("screenshot: target/start.png");
    }
}
