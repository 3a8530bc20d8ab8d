package com.pelrilix.sscenglish.mcq.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.PaperDataModal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private TestActivity test;

    @Before
    public void setUp() {
        PaperListActivity.nestedId = "7";
        PaperListActivity.paperList.clear();
        PaperListActivity.paperList.add(paper(1, "Set 1", false, false, 10));
        PaperListActivity.paperList.add(paper(2, "Set 2", true, true, 25));
        test = Robolectric.buildActivity(TestActivity.class).get();
        TestActivity.currentActivity = test;
    }

    private static PaperDataModal paper(int id, String name, boolean hindi, boolean english, int count) {
        return new PaperDataModal(id, name, "", hindi, english, "", "", 1, 0f, 1.0, "", "", count, 0L);
    }

    /** The result of ResultTask for 6 correct, 2 wrong, 2 skipped of 10. */
    private static ReportActivity report(String title) {
        Intent intent = new Intent().putExtra("total", 10).putExtra("correct", 6).putExtra("wrong", 2)
                .putExtra("skip", 2).putExtra("title", title).putExtra("timetaken", "00:03:15");
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountsTimeDateAccuracyAndChart() {
        ReportActivity a = report("Set 1");
        assertEquals("6", text(a, R.id.correct_q_tv));
        assertEquals("2", text(a, R.id.wrong_q_tv));
        assertEquals("2", text(a, R.id.skip_qu_tv));
        assertEquals("Time taken : 00:03:15", text(a, R.id.timer));
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), text(a, R.id.data_tv));
        assertEquals("Set 1", text(a, R.id.paper_name));
        assertEquals("Accuracy - 75%", text(a, R.id.total_question_tv));
        v3.b_2 set = (v3.b_2) ((BarChart) a.findViewById(R.id.piechart)).data.j.get(0);
        assertEquals(60f, set.entries.get(0).val, 0.01f);
        assertEquals(20f, set.entries.get(1).val, 0.01f);
        assertEquals(20f, set.entries.get(2).val, 0.01f);
    }

    @Test
    public void showsNextPaperOrAllSetCompleted() {
        ReportActivity a = report("Set 1");
        assertEquals("Set 2", text(a, R.id.title_next_tv));
        assertEquals("Language - English Hindi", text(a, R.id.lang_question_next_tv));
        assertEquals("Questions - 25", text(a, R.id.total_question_next_tv));

        a = report("Set 2");
        assertEquals("All Set Completed", text(a, R.id.title_next_tv));
        assertEquals("", text(a, R.id.lang_question_next_tv));
    }

    @Test
    public void continueExitAndNextTopic() {
        ReportActivity a = report("Set 1");
        a.findViewById(R.id.btn_continue).performClick();
        assertTrue(a.isFinishing());
        assertFalse(test.isFinishing());

        a = report("Set 1");
        a.findViewById(R.id.btn_exit).performClick();
        assertTrue(a.isFinishing() && test.isFinishing());

        setUp();
        a = report("Set 1");
        a.findViewById(R.id.btn_next_topic).performClick();
        assertTrue(a.isFinishing() && test.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("paper_id"));
        assertEquals("Set 2", next.getStringExtra("title"));
        assertEquals("7", next.getStringExtra("nestedId"));
        assertEquals("false", next.getStringExtra("bookMarkStatus"));
        assertTrue(next.getBooleanExtra("isEnglish", false) && next.getBooleanExtra("isHindi", false));

        setUp();
        a = report("Set 2");
        a.findViewById(R.id.btn_next_topic).performClick();
        assertTrue(a.isFinishing() && test.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareAsksPermissionThenSharesScreenshot() throws InterruptedException {
        ReportActivity a = report("Set 1");
        // the device's media store, as far as MediaStore.Images.Media.insertImage uses it
        shadowOf(a.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(R.id.button_share_result).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.share_result).performClick();
        Intent chooser = null;
        for (int i = 0; chooser == null && i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadow.getNextStartedActivity();
        }
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.app_name)));
    }
}
