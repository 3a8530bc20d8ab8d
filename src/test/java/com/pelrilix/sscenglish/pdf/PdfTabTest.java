/*
 * Robolectric tests of the PDF tab on MainActivity's home screen. Each row lists one PDF with
 * pages read out of its total and a START or RESUME label. A tap opens PDFViewrActivity when
 * online and a no-internet dialog when offline. The page left in the viewer is saved and shown
 * when the home screen resumes. The row helper forces a layout pass so the view holder at the
 * asked position exists, and text reads a TextView inside that row.
 */
package com.pelrilix.sscenglish.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;
import com.pelrilix.sscenglish.pdf.activity.PDFViewrActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The PDF tab of the home screen (HomeFragment, HomeAdapter, NetworkCheckClickListener). */
@RunWith(RobolectricTestRunner.class)
public class PdfTabTest {
    @Before
    public void clearCounts() {
        // MainActivity appends to its static lists on every onCreate.
        MainActivity.savedCounts.clear();
        MainActivity.pageCounts.clear();
    }

    static View row(Activity activity, int recyclerId, int position) {
        // The idle lets posted adapter updates reach the RecyclerView before it is measured and
        // laid out at 1080 by 6000 pixels. Without a layout pass no holders are bound, and
        // findViewHolderForAdapterPosition returns null, so itemView would throw for any row
        // outside that area.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEveryPdfWithReadOfTotalAndStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = main.getResources().getStringArray(R.array.my_pdf_array);
        String[] counts = main.getResources().getStringArray(R.array.pdf_page_count);
        // The first row call lays the list out before the adapter's count is read.
        row(main, R.id.home_recycler, 0);
        assertEquals(names.length, ((RecyclerView) main.findViewById(R.id.home_recycler)).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View row = row(main, R.id.home_recycler, i);
            assertEquals(names[i], text(row, R.id.textView));
            // With the counts cleared, nothing has been read yet, so every row shows 0 over its
            // entry in pdf_page_count, for example 0/4 for the Synonyms row.
            assertEquals("0/" + counts[i], text(row, R.id.total_count_tv));
            assertEquals("START", text(row, R.id.btn_title));
        }
    }

    @Test
    public void tapOpensTheViewerOnlineAndTheNoInternetDialogOffline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 2 is Synonyms, and the click passes its name and its row position as extras.
        row(main, R.id.home_recycler, 2).findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewrActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Synonyms", intent.getStringExtra("filename"));
        assertEquals(2, intent.getIntExtra("position", -1));

        // With no active network the same click starts nothing and shows the dialog instead.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(main, R.id.home_recycler, 2).findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingTheViewerSavesItsPageAndTheTabShowsIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        row(main.get(), R.id.home_recycler, 2).findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Pausing and stopping MainActivity matches leaving it for the viewer, so the later
        // restart, start and resume run its return path, which refreshes the rows.
        main.pause().stop();

        ActivityController<PDFViewrActivity> viewer = Robolectric.buildActivity(PDFViewrActivity.class, intent).setup();
        // jumpTo(2) is the third page. Destroying the viewer saves it, so the tab shows 3/4 and
        // RESUME, and a new viewer opens at index 2.
        viewer.get().getPdfView().jumpTo(2);
        viewer.pause().stop().destroy();
        main.restart().start().resume();

        View row = row(main.get(), R.id.home_recycler, 2);
        assertEquals("3/4", text(row, R.id.total_count_tv));
        assertEquals("RESUME", text(row, R.id.btn_title));
        // Opened again, the viewer starts at the saved page.
        assertEquals(2, Robolectric.buildActivity(PDFViewrActivity.class, intent).setup().get().getPdfView().getCurrentPage());
    }
}
