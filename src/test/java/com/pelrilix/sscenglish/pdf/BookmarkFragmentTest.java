/*
 * Checks the drawer's PDF Bookmark screen after three pages have been saved: Synonyms pages 3 and
 * 4 and Antonyms page 2. The pages are saved through PDFViewrActivityTest.bookmarkPage, with
 * MediaStoreHost receiving the image inserts and AsyncTasks running inline. MainActivity then
 * switches to the bookmark item, and BookmarkFragment shows one tab per PDF. Its child
 * BookmarkPageFragments each hold a RecyclerView of page cards. The cards() and card() helpers
 * find the first tab's list and force a layout so view holders exist before each click.
 */
package com.pelrilix.sscenglish.pdf;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.pelrilix.sscenglish.pdf.PdfTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ortiz.touchview.TouchImageView;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;
import com.pelrilix.sscenglish.pdf.activity.PDFViewrActivity;
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;

import app.bookmark.ui.BookmarkPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/** The drawer's PDF Bookmark screen, with pages of two PDFs bookmarked in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkFragmentTest {
    private MainActivity main;

    @Before
    public void bookmarkTwoPdfsAndOpenTheScreen() {
        // These MainActivity maps are static, so they are cleared to keep counts from leaking
        // between tests.
        MainActivity.savedCounts.clear();
        MainActivity.pageCounts.clear();
        MediaStoreHost.install();
        // AsyncTasks run synchronously on the calling thread, so saves and loads finish before the
        // next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The permission lets the bookmark saves write their images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        PDFViewrActivityTest.bookmarkPage("Synonyms", 2, 3);
        PDFViewrActivityTest.bookmarkPage("Synonyms", 2, 4);
        PDFViewrActivityTest.bookmarkPage("Antonyms", 3, 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the drawer item commits the fragment, and idling runs that transaction and the
        // tab setup.
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_bookmark));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cards of the first tab. */
    private RecyclerView cards() {
        // Every child fragment is cast to BookmarkPageFragment. Position 0 is the first tab,
        // Synonyms.
        for (Fragment page : BookmarkFragment.instance.getChildFragmentManager().getFragments()) {
            if (((BookmarkPageFragment) page).position == 0) {
                return ((BookmarkPageFragment) page).getRecyclerView();
            }
        }
        throw new AssertionError("no first tab");
    }

    private View card(int position) {
        RecyclerView cards = cards();
        // A RecyclerView creates holders only after layout. 1080 by 6000 pixels fits every card,
        // so any position can be looked up.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 6000);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private String path(int position) {
        // bookmarkPathList holds every saved path. Keeping only Synonyms entries and sorting them
        // gives a fixed order independent of the adapter.
        return BookmarkFragment.bookmarkPathList.stream().filter(p -> p.contains("@Synonyms_")).sorted().toArray(String[]::new)[position];
    }

    @Test
    public void showsOneTabPerPdfWithItsDatedPageCards() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Synonyms", tabs.getTabAt(0).getText().toString());
        assertEquals("Antonyms", tabs.getTabAt(1).getText().toString());
        assertEquals(2, cards().getAdapter().getItemCount());
        // Elements 2 and 3 of the file name split on underscores make the date that each card
        // shows before its "(Page - n)".
        String[] date = new File(path(0)).getName().split("_");
        // The cards are compared as sets because their order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(date[2] + " " + date[3] + " (Page - 3)", date[2] + " " + date[3] + " (Page - 4)")),
                new HashSet<>(Arrays.asList(text(card(0), R.id.date_tv), text(card(1), R.id.date_tv))));
    }

    @Test
    public void deleteRemovesTheFileAndTheCard() {
        String path = (String) ((app.bookmark.ui.BookmarkAdapter) cards().getAdapter()).imageList.get(0);
        // Deleting removes the image file as well as the card, and shows a toast.
        card(0).findViewById(R.id.btn_delete).performClick();
        assertFalse(new File(path).exists());
        assertEquals(1, cards().getAdapter().getItemCount());
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsTheChooserWithTheImageAndText() {
        String path = (String) ((app.bookmark.ui.BookmarkAdapter) cards().getAdapter()).imageList.get(0);
        card(0).findViewById(R.id.btn_share).performClick();
        // The chooser wraps the send intent. Its stream is the saved file's path parsed as a URI.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(path), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("SSC English"));
    }

    @Test
    public void thumbnailOpensFullScreenAndCloseDismissesIt() {
        card(0).findViewById(R.id.thumb_img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((TouchImageView) dialog.findViewById(R.id.imgDisplay)).getDrawable());
        dialog.findViewById(R.id.close_image).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void openStartsTheViewerAtThatPageOnlineAndShowsTheDialogOffline() {
        // Pulls the page number out of the "(Page - n)" suffix, for example "3" from "(Page - 3)".
        String page = text(card(0), R.id.date_tv).replaceAll(".*Page - (\\d+)\\)", "$1");
        card(0).findViewById(R.id.btn_open).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewrActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Synonyms", intent.getStringExtra("filename"));
        // The Synonyms bookmarks were saved with position 2, and that value comes back in the open
        // intent.
        assertEquals(2, intent.getIntExtra("position", -1));
        PDFViewrActivity viewer = Robolectric.buildActivity(PDFViewrActivity.class, intent).setup().get();
        // The viewer's page index is zero-based, so card page 3 opens at index 2.
        assertEquals(Integer.parseInt(page) - 1, viewer.getPdfView().getCurrentPage());

        // With no active network, open shows a dialog and starts nothing.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        card(0).findViewById(R.id.btn_open).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(dialog.isShowing());
    }
}
