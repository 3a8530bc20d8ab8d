/*
 * Covers the first-launch flow. SplashActivity waits SPLASH_DELAY_MS before opening IntroActivity
 * and finishing, and IntroActivity's three-slide pager ends in a Get Started state that opens
 * MainActivity. Once Get Started has been pressed, a later IntroActivity goes straight to
 * MainActivity and finishes, so the first test's last launch depends on its earlier click. Next
 * moves one slide at a time, and Skip jumps to the last slide. Both paths end in the same state,
 * checked by assertGetStartedState.
 */
package com.pelrilix.sscenglish.pdf.Intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelrilix.sscenglish.pdf.activity.MainActivity;
import com.pelrilix.sscenglish.pdf.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private static void idle() {
        // Runs pending main-looper tasks so pager moves and their listeners take effect before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchGoesFromSplashToIntroAndGetStartedOpensMainThenLaterLaunchesSkipIntro() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts before the splash delay has elapsed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        Intent toIntro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), toIntro.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        // On first use the intro stays on screen instead of forwarding.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertEquals(3, intro.screenPager.getAdapter().getCount());
        intro.getStartedButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Built after Get Started was pressed, so this launch skips the slides.
        IntroActivity later = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    private static void assertGetStartedState(IntroActivity intro) {
        // Index 2 is the last of the 3 slides. Only Get Started stays visible there.
        assertEquals(2, intro.screenPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.getStartedButton.getVisibility());
        assertEquals(View.INVISIBLE, intro.nextButton.getVisibility());
        assertEquals(View.INVISIBLE, intro.skipView.getVisibility());
        assertEquals(View.INVISIBLE, intro.tabIndicator.getVisibility());
    }

    @Test
    public void nextMovesOneSlideAndSkipJumpsToGetStarted() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(View.INVISIBLE, intro.getStartedButton.getVisibility());
        // Two taps on Next reach index 2, and the first tap leaves Next visible on slide 1.
        intro.nextButton.performClick();
        idle();
        assertEquals(1, intro.screenPager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.nextButton.getVisibility());
        intro.nextButton.performClick();
        idle();
        assertGetStartedState(intro);

        IntroActivity skipped = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Skip goes from slide 0 directly to the last slide.
        skipped.skipView.performClick();
        idle();
        assertGetStartedState(skipped);
    }
}
