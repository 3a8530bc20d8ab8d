/*
 * Robolectric tests drive PDFViewrActivity's options menu the way the app reaches it: MainActivity
 * is set up first, then the viewer is built from an Intent carrying a file name and tab position,
 * and it jumps to a page. setUp empties MainActivity's static count lists, installs MediaStoreHost
 * and makes paused AsyncTasks run inline, so every test starts from the same state and background
 * work has finished before the assertions. The bookmark test checks the toast and the PNG written
 * under the public Pictures directory. The share test checks the storage permission request and
 * then the chooser Intent.
 */
package com.pelrilix.sscenglish.pdf;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;
import com.pelrilix.sscenglish.pdf.activity.PDFViewrActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The viewer's menu: fullscreen, night mode, bookmark page, share page. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewrActivityTest {
    @Before
    public void setUp() {
        // These lists are static, so without clearing them they would keep entries from earlier
        // tests in the same process.
        MainActivity.savedCounts.clear();
        MainActivity.pageCounts.clear();
        MediaStoreHost.install();
        // Each AsyncTask body runs on the calling thread, so a save started by a menu click is
        // done once the click returns and the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The app's way in: the main screen, then the viewer for one PDF of the tab, at a page. */
    static PDFViewrActivity openViewer(String fileName, int position, int page) {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewrActivity.class)
                .putExtra("filename", fileName).putExtra("position", position);
        PDFViewrActivity viewer = Robolectric.buildActivity(PDFViewrActivity.class, intent).setup().visible().get();
        // Callers pass 1-based page numbers but the view counts from 0, so page 3 becomes
        // jumpTo(2); the idle below runs whatever the jump posted.
        viewer.getPdfView().jumpTo(page - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    static void bookmarkPage(String fileName, int position, int page) {
        // Each call opens a fresh viewer before clicking Bookmark, and the idle lets the posted
        // save and toast run before the caller checks them.
        shadowOf(openViewer(fileName, position, page)).clickMenuItem(R.id.action_bookmark);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullscreenFlipsTheOrientationAndNightModeToggles() {
        PDFViewrActivity viewer = openViewer("Synonyms", 2, 1);
        shadowOf(viewer).clickMenuItem(R.id.action_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        shadowOf(viewer).clickMenuItem(R.id.action_night);
        assertTrue(viewer.getPdfView().isNightMode());
        shadowOf(viewer).clickMenuItem(R.id.action_night);
        assertFalse(viewer.getPdfView().isNightMode());
    }

    @Test
    public void bookmarkPageSavesThePageImageWhereTheBookmarksScreenReadsIt() {
        // Storage is granted before the click; the share test shows that without it the first
        // click only asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        bookmarkPage("Synonyms", 2, 3);
        assertEquals("Page Bookmarked successfully!!", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SSC English").listFiles();
        assertEquals(1, saved.length);
        Date now = new Date();
        // The expected name starts with '@', the file name, the 1-based page, the two-digit day
        // and the full month name, each followed by an underscore, for example
        // @Synonyms_3_07_March_; the rest up to .png is not checked.
        String prefix = "@Synonyms_3_" + new SimpleDateFormat("dd").format(now) + "_" + new SimpleDateFormat("MMMM").format(now) + "_";
        // The actual file name is the failure message, so a mismatch shows what was written.
        assertTrue(saved[0].getName(), saved[0].getName().startsWith(prefix) && saved[0].getName().endsWith(".png"));
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void sharePageAsksForStorageThenStartsTheChooserWithImageAndText() {
        PDFViewrActivity viewer = openViewer("Synonyms", 2, 1);
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        // Without the permission the first click only requests it, and clearing the started
        // activities leaves the next read to see just the second click's chooser.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(viewer).clearNextStartedActivities();

        shadowOf(viewer.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send Intent in EXTRA_INTENT, which must carry an image stream and
        // text naming the app.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("SSC English"));
    }
}
