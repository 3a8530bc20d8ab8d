/*
 * Robolectric tests of MainActivity: its two tabs and title, the navigation drawer items that
 * either swap the fragment in nav_host_fragment or start a rate, more-apps or share Intent, the
 * timed image slider, the offline dialog, back and up handling, and the interstitial ad callbacks.
 * Before each test both ApiClient server properties are pointed at a closed local port, and they
 * are cleared afterwards. The helpers start the activity and idle the main looper, read the shown
 * fragment, and select a drawer item by id, returning whatever Intent that started.
 */
package com.pelrilix.sscenglish.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.fragment.HomeFragmentCommon;
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.screens.InterstitialAdLogger;
import fragments.BookmarkFragment2;
import progress.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Counts the loads the activity asks of its ad (the stand-in never loads one). */
    static class CountingAd extends InterstitialAd {
        /**
         * Incremented by each loadAd call, which loads nothing, so the ad tests can compare it
         * with the number of reloads they expect.
         */
        int loads;

        CountingAd(Context context) {
            super(context, "test");
        }

        @Override
        public void loadAd() {
            loads++;
        }
    }

    @Before
    public void pointQuizServerHere() {
        // The MCQ tab asks the quiz server: a closed local port, so nothing leaves this machine.
        System.setProperty(ApiClient.QUIZ_SERVER, "http://127.0.0.1:9/");
        System.setProperty(ApiClient.TEST_BANK, "http://127.0.0.1:9/");
    }

    @After
    public void clearSettings() {
        // System properties are JVM-wide, so they are cleared to keep them out of tests that run
        // later in the same process.
        System.clearProperty(ApiClient.QUIZ_SERVER);
        System.clearProperty(ApiClient.TEST_BANK);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static Intent select(MainActivity activity, int itemId) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the same selection handler as a tap. The idle lets any
        // fragment transaction commit before the caller looks, and the returned Intent is null
        // when the item only swapped a fragment.
        menu.performIdentifierAction(itemId, 0);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithPdfAndMcqTabs() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabs_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals("PDF", tabs.getTabAt(0).getText().toString());
        assertEquals("MCQ", tabs.getTabAt(1).getText().toString());
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void drawerItemsShowTheirFragmentOrStartTheirIntent() {
        MainActivity activity = start();
        select(activity, R.id.nav_bookmark);
        assertTrue(shown(activity) instanceof BookmarkFragment);
        select(activity, R.id.nav_bookmark_mcq);
        assertTrue(shown(activity) instanceof BookmarkFragment2);
        select(activity, R.id.nav_home);
        assertTrue(shown(activity) instanceof HomeFragmentCommon);

        // The rate item's address is built from the package name, and the share text must contain
        // that same address.
        String details = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent rate = select(activity, R.id.nav_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(details, rate.getDataString());
        Intent more = select(activity, R.id.nav_more_app);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("/store/apps/developer?id="));
        Intent share = select(activity, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.app_name)));
        assertTrue(text.contains(details));
    }

    @Test
    public void sliderMovesOnEachPeriodAndATapOpensTheShownSlidesStoreUrl() {
        MainActivity activity = start();
        ImageView slider = activity.findViewById(R.id.image_slider);
        slider.performClick();
        // Before any period has passed slide 0 is shown, so a tap opens the first store URL.
        assertEquals(activity.getStoreUrls()[0], shadowOf(activity).getNextStartedActivity().getDataString());
        // Two periods move the slider from slide 0 to slide 2, and the extra 100 ms keeps the
        // clock past the second step but short of a third.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ImageSlider.PERIOD_MS + 100));
        // The drawable must have been created from the third image resource, so the next tap must
        // open the third store URL.
        assertEquals(activity.getSliderImages()[2].intValue(), shadowOf(slider.getDrawable()).getCreatedFromResId());
        slider.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getStoreUrls()[2], intent.getDataString());
    }

    @Test
    public void offlineAtStartShowsDialogWhoseButtonFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network before start, onCreate shows the no-internet dialog, and it is
        // the first dialog shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsHomeThenLeavesAndUpOpensTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Up opens the drawer and returns true. The drawer slides over time, so the looper is
        // advanced one second before checking.
        assertTrue(activity.onSupportNavigateUp());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the opening slide
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        select(activity, R.id.nav_bookmark_mcq);
        // With a non-home fragment shown, the first back returns to HomeFragmentCommon without
        // finishing, and the second back, from home, finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof HomeFragmentCommon);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialAdLoggerLogsEachEventAndReloadsAfterErrorOrDismissal() {
        MainActivity activity = start();
        CountingAd ad = new CountingAd(activity);
        // The activity's ad is replaced after start, so any loadAd that the logger or the activity
        // makes lands on the counting ad.
        activity.interstitialAd = ad;
        InterstitialAdLogger logger = new InterstitialAdLogger(activity);
        // Clearing the log drops entries from start, so the tag count below covers only the six
        // callbacks: loaded, impression, displayed, clicked, error and dismissed.
        ShadowLog.clear();
        logger.onAdLoaded(ad);
        logger.onLoggingImpression(ad);
        logger.onInterstitialDisplayed(ad);
        logger.onAdClicked(ad);
        // Loading, impression, display and click do not reload. An error and a dismissal each call
        // loadAd once, taking the count to 1 and then 2.
        assertEquals(0, ad.loads);
        logger.onError(ad, new AdError(1001, "No fill"));
        assertEquals(1, ad.loads);
        logger.onInterstitialDismissed(ad);
        assertEquals(2, ad.loads);
        assertEquals(6, ShadowLog.getLogsForTag(activity.logTag).size());
        // The error is the fifth callback, at index 4, and its message carries the AdError text.
        assertEquals("Interstitial ad failed to load: No fill", ShadowLog.getLogsForTag(activity.logTag).get(4).msg);
    }

    @Test
    public void showInterstitialAdLoadsWhenNothingIsLoaded() {
        MainActivity activity = start();
        CountingAd ad = new CountingAd(activity);
        activity.interstitialAd = ad;
        // Picking a drawer item goes through the interstitial path, and with no ad loaded it asks
        // for one, so loads goes from 0 to 1.
        select(activity, R.id.nav_bookmark);
        assertEquals(1, ad.loads);
    }
}
