/*
 * Robolectric tests for SplashActivity's first-run agreement and MainActivity's tab pager. The
 * first_open flag in the XIGUA preferences decides the launch path. When it is absent or true, the
 * agreement shows with clickable links. Consent stores false and opens MainActivity, while
 * quitting stores nothing. A stored false skips the agreement and opens MainActivity after a
 * one-second delay. The tab test checks that the radio buttons move the pager and that a swipe
 * does not.
 */
package com.pellemex.xg.hxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pellemex.xg.Constant;
import com.pellemex.xg.hxd.activity.MainActivity;
import com.pellemex.xg.hxd.activity.SplashActivity;
import com.pellemex.xg.hxd.fragment.FirstFragment;
import com.pellemex.xg.hxd.fragment.FourFragment;
import com.pellemex.xg.hxd.fragment.SecondFragment;
import com.zkstone.android.zoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Agreement on first open, later opens, tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static SplashActivity launch() {
        // setup runs create through resume, and idling then runs whatever the splash posted to the
        // main looper before the test reads its views.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.idle();
        return splash;
    }

    private static boolean storedFirstOpen() {
        // Reads with a default of true, so a flag never written counts as a first open.
        return RuntimeEnvironment.getApplication().getSharedPreferences("XIGUA", Context.MODE_PRIVATE)
                .getBoolean("first_open", true);
    }

    private static String tapLink(SplashActivity splash, TextView content, String marker) {
        Spanned text = (Spanned) content.getText();
        // The spans are looked up over exactly the marker's characters. The test requires one
        // ClickableSpan there, then invokes it directly rather than simulating a touch.
        int at = text.toString().indexOf(marker);
        ClickableSpan[] spans = text.getSpans(at, at + marker.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(content);
        // Clicking the span must start a VIEW intent whose data string is the link's URL.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void firstOpenShowsAgreementWithLinksAndConsentOpensMain() {
        SplashActivity splash = launch();
        TextView content = splash.findViewById(R.id.tv_content);
        assertNotNull("agreement laid over rl_main", content);
        // The whole text must equal the string resource, so the link styling adds no characters.
        assertEquals(splash.getString(R.string.agreement), content.getText().toString());
        assertEquals(Constant.USER_AGREEMENT_URL, tapLink(splash, content, "《用户协议》"));
        assertEquals(Constant.USER_POLICY_URL, tapLink(splash, content, "《隐私政策》"));

        splash.findViewById(R.id.tv_consent).performClick();
        // Consent writes first_open = false, starts MainActivity and finishes the splash.
        assertFalse(storedFirstOpen());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void quitStoresNothingAndAgreementShowsAgain() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_quit).performClick();
        assertTrue(splash.isFinishing());
        // Quitting starts no activity and leaves the flag unwritten, so the next launch in the
        // same test shows the consent button again.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(storedFirstOpen());
        assertNotNull(launch().findViewById(R.id.tv_consent));
    }

    @Test
    public void laterOpenGoesToMainAfterOneSecond() {
        RuntimeEnvironment.getApplication().getSharedPreferences("XIGUA", Context.MODE_PRIVATE)
                .edit().putBoolean("first_open", false).commit();
        // Created only, so that no frame moves the clock before the delay is measured.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNull(splash.findViewById(R.id.tv_content));
        // The delay is exactly 1000 ms: after 999 ms nothing has started, and one more millisecond
        // starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndSwipesDoNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        assertEquals(0, pager.getCurrentItem());
        Class<?>[] pages = {FirstFragment.class, SecondFragment.class, FourFragment.class};
        // Buttons are checked in the order rb_2, rb_3, rb_1, expecting pages 1, 2 and 0. pages[]
        // maps a page index to its fragment class, so rb_3 must show FourFragment.
        int[] buttons = {R.id.rb_2, R.id.rb_3, R.id.rb_1};
        int[] expected = {1, 2, 0};
        for (int i = 0; i < buttons.length; i++) {
            tabs.check(buttons[i]);
            Screens.idle();
            assertEquals(expected[i], pager.getCurrentItem());
            // instantiateItem returns the fragment the adapter already holds for that position, so
            // its class identifies the page.
            assertEquals(pages[expected[i]], pager.getAdapter().instantiateItem(pager, expected[i]).getClass());
        }

        // The loop ends on rb_1, so the pager is on page 0. The swipe then drags right to left,
        // from near the right edge to x = 10 in 20-pixel steps.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int x = pager.getWidth() - 20; x > 10; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y, 0));
        Screens.idle();
        // The drag must leave page 0 current.
        assertEquals(0, pager.getCurrentItem());
    }
}
