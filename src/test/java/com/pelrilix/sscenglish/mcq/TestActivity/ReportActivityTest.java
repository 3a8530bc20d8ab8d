/*
 * Drives a full test run before each test. It opens the Tenses paper list for nested id "4", taps
 * the first of its two rows and takes that paper, so every test starts from the ReportActivity
 * intent that submitting produced. take() always answers one question right and one wrong and
 * leaves three untouched at 1:15, which fixes the report's expected 1/1/3 counts, 50% accuracy and
 * bars of 20, 20 and 60. The second test chains screens: next topic opens Tenses Set 2, and taking
 * that last paper gives the "All Set Completed" state. The field test is replaced by every take()
 * call, so it always names the newest test screen.
 */
package com.pelrilix.sscenglish.mcq.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import mcq.QuizServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends QuizServerTestBase {
    /**
     * The TestActivity behind the latest take(). The tests check whether it is finishing after
     * each report button.
     */
    private TestActivity test;
    /**
     * The report intent from submitting Set 1. It is reused to build fresh ReportActivity
     * instances after earlier ones finish.
     */
    private Intent first;

    @Before
    public void takeFirstPaper() throws Exception {
        PaperListActivity papers = start(PaperListActivity.class, "4", "Tenses");
        // The Tenses list is expected to hold two rows, so waiting for a count of 2 ensures the
        // adapter has loaded before row 0 is tapped.
        await(() -> count(papers.recyclerView) == 2);
        row(papers.recyclerView, 0).findViewById(R.id.cardView).performClick();
        first = take(shadowOf(papers).getNextStartedActivity());
    }

    /** Takes the intent's test of Tenses: at 1:15 first question right, second wrong, submit. */
    private Intent take(Intent paper) throws Exception {
        // TestActivity keeps its timer text and pager in static fields, so the earlier screen is
        // destroyed first and only the new one writes them.
        if (controller != null) controller.destroy(); // the screen before, gone as the system would
        openTest(paper);
        // Robolectric's clock advances by 75 000 ms, which is 1 minute 15 seconds, so the timer
        // can reach 00:01:15.
        SystemClock.sleep(75_000);
        await(() -> "00:01:15".equals(TestActivity.timeText));
        // Pausing stops the timer so the time stays at 1:15 while the answers are clicked.
        test = controller.pause().get();
        // Option 2 of the first question is its right answer and option 1 of the second is wrong.
        // Pages three to five stay unanswered and count as skipped.
        TestActivity.viewPager.getChildAt(0).findViewById(R.id.card_option_2).performClick();
        TestActivity.viewPager.getChildAt(1).findViewById(R.id.card_option_1).performClick();
        test.findViewById(R.id.btn_submit).performClick();
        // The report may be started after the click returns, so the method waits for a queued
        // start before taking it.
        await(() -> shadowOf(test).peekNextStartedActivity() != null);
        return shadowOf(test).getNextStartedActivity();
    }

    private static ReportActivity report(Intent intent) {
        // setup() carries the report through create, start and resume, so its views are filled
        // before the test reads them.
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    private static String text(ReportActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTestsResultAndNextPaperAndSharesAfterAskingPermission() throws Exception {
        ReportActivity a = report(first);
        assertEquals("1", text(a, R.id.correct_q_tv));
        assertEquals("1", text(a, R.id.wrong_q_tv));
        assertEquals("3", text(a, R.id.skip_qu_tv));
        assertEquals("Time taken : 00:01:15", text(a, R.id.timer));
        // The report stamps today's date in the dd MMM yyyy pattern.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), text(a, R.id.data_tv));
        assertEquals("Tenses Set 1", text(a, R.id.paper_name));
        // Accuracy counts only attempted questions: 1 right out of 2 answered gives 50%, not 1 out
        // of 5.
        assertEquals("Accuracy - 50%", text(a, R.id.total_question_tv));
        // The view with id piechart is a BarChart. Its first data set holds one entry per result
        // kind.
        BarDataSet set = (BarDataSet) ((BarChart) a.findViewById(R.id.piechart)).data.mDataSets.get(0);
        // Each entry is a share of the 5 questions. The first two entries are 20 (one each), and
        // the third is 60 (three skipped).
        for (int i = 0; i < 3; i++) assertEquals(i < 2 ? 20f : 60f, set.entries.get(i).val, 0.01f);
        assertEquals("Tenses Set 2", text(a, R.id.title_next_tv));
        assertEquals("Language - English ", text(a, R.id.lang_question_next_tv));
        assertEquals("Questions - 6", text(a, R.id.total_question_next_tv));

        // a media store that takes the image as row 1
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        // The permission is not yet granted, so this button only asks for WRITE_EXTERNAL_STORAGE.
        // Clearing the started activities leaves the later check seeing only the share chooser.
        a.findViewById(R.id.button_share_result).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a).clearNextStartedActivities();

        // With the permission granted, share_result writes the image through the content resolver
        // and starts a chooser wrapping the send intent.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.share_result).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.app_name)));
    }

    @Test
    public void continueNextTopicOrAfterTheLastPaperAllSetCompletedAndExit() throws Exception {
        ReportActivity a = report(first);
        // Continue closes only the report and leaves the test screen alive.
        a.findViewById(R.id.btn_continue).performClick();
        assertTrue(a.isFinishing() && !test.isFinishing());

        // A fresh report is built because the previous one is already finishing.
        a = report(first);
        // Next topic finishes both the report and the test screen, then opens the following paper.
        a.findViewById(R.id.btn_next_topic).performClick();
        assertTrue(a.isFinishing() && test.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertOpensTensesSet2(next);

        // Set 2 is the last paper in the list, so its report has no next paper to show.
        a = report(take(next));
        assertEquals("All Set Completed", text(a, R.id.title_next_tv));
        assertEquals("", text(a, R.id.lang_question_next_tv));
        a.findViewById(R.id.btn_next_topic).performClick();
        assertTrue(a.isFinishing() && test.isFinishing());
        // With no next paper, next topic only finishes the screens and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The paper is taken again so that test names a live screen when exit is checked.
        a = report(take(next));
        a.findViewById(R.id.btn_exit).performClick();
        assertTrue(a.isFinishing() && test.isFinishing());
    }
}
