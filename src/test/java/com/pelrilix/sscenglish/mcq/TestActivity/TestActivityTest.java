/*
 * Exercises TestActivity against the quiz server from QuizServerTestBase. open() builds the paper
 * intent, pauses the controller to halt the self-reposting timer and idles the main looper for 100
 * ms, so each test starts with questions loaded and the first page attached. Much screen state
 * sits in TestActivity statics: questions, viewPager, currentQuestion, timeText, showingEnglish
 * and timerRunning. Opening a second screen therefore replaces what the first one set, and page()
 * finds the current QuestionFragment through that static pager. Every click that changes page is
 * followed by settle(), so the new fragment exists before page() is called again.
 */
package com.pelrilix.sscenglish.mcq.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.pelrilix.sscenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import progress.ApiClient;
import quiz.question.QuestionFragment;
import mcq.QuizServerTestBase;

/** Taking a test against the quiz server stand-in: paper 101 has 5 questions in both languages, 102 only English. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest extends QuizServerTestBase {

    /** Opens a paper as PaperOpenListener (or BookmarkClickListener) does and waits for its questions. */
    private TestActivity open(String paperId, String bookMarkStatus, boolean hindi, boolean english) throws Exception {
        // The extras choose the paper, bookmark mode and which languages exist. When both
        // languages are true, the first text shown is Hindi.
        openTest(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("nestedId", "4").putExtra("paper_id", paperId).putExtra("title", "Set 1")
                .putExtra("bookMarkStatus", bookMarkStatus).putExtra("isEnglish", english).putExtra("isHindi", hindi));
        // The timer reposts itself on every main-loop pass; pausing stops it so the looper can settle.
        controller.pause();
        settle();
        // The controller was paused, so the returned activity has its questions but no running
        // timer.
        return controller.get();
    }

    private static void settle() {
        // Runs the main-looper tasks falling due within 100 ms, including the pager's fragment
        // creation and view attachment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view of the pager's current QuestionFragment. */
    private static View page(TestActivity a) {
        // The fragment manager can hold fragments for neighbouring pages and rebuilt ones whose
        // view is gone. Matching the pager's current item and requiring a view picks the page on
        // screen.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof QuestionFragment && ((QuestionFragment) f).position == TestActivity.viewPager.getCurrentItem()
                    && f.getView() != null) return f.getView();
        throw new AssertionError("no current page");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int cardColor(View page, int id) {
        // The default colour of the card's background state list is the one the option marking
        // sets.
        return ((CardView) page.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    private static Intent started(TestActivity a) throws InterruptedException {
        // Waits for a start and then pops it, so successive calls each return the next started
        // activity.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Runs the timer's posted task after the given seconds, as the main loop would. */
    private void tick(int seconds) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        // Each runOneTask runs the next queued main-looper task. Five calls give the timer's
        // posted runnable its turn after the clock jump.
        for (int k = 0; k < 5; k++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void openingPaperShowsFirstQuestionRunsTimerKeptAcrossPauseAndPages() throws Exception {
        TestActivity a = open("101", "false", true, true);
        assertEquals(5, TestActivity.questions.size());
        assertEquals("Question 1/5", text(page(a), R.id.question_number_tv));
        // The first question hides the previous button because there is nothing before it.
        assertEquals(View.GONE, page(a).findViewById(R.id.btn_previous).getVisibility());

        controller.resume();
        // Five seconds of running time make the timer view read 00:00:05.
        tick(5);
        assertEquals("00:00:05", text(a.getWindow().getDecorView(), R.id.timer));
        controller.pause();
        // Two minutes pass while paused and are not counted. Then 5 + 3 seconds give 00:00:08, not
        // 00:02:08.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        controller.resume();
        tick(3);
        assertEquals("00:00:08", TestActivity.timeText);
        controller.pause();

        // currentQuestion is zero-based, so the second page reads 1 and is labelled "Question
        // 2/5".
        page(a).findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals(1, TestActivity.currentQuestion);
        assertEquals("Question 2/5", text(page(a), R.id.question_number_tv));
        page(a).findViewById(R.id.btn_previous).performClick();
        assertEquals(0, TestActivity.viewPager.getCurrentItem());
    }

    @Test
    public void choosingOptionMarksItOnceShowsExplanationAndKeepsItOnRebuild() throws Exception {
        TestActivity a = open("101", "false", false, true);
        int green = a.getColor(R.color.green_color), red = a.getColor(R.color.red_color);
        View p = page(a);
        // A wrong choice paints it red, paints the right option green and reveals the explanation
        // text.
        p.findViewById(R.id.card_option_1).performClick(); // the answer is B
        assertEquals(red, cardColor(p, R.id.card_option_1));
        assertEquals(green, cardColor(p, R.id.card_option_2));
        assertEquals(View.VISIBLE, p.findViewById(R.id.explain_layout).getVisibility());
        assertEquals(TestActivity.questions.get(0).getAnsExplaintion(), text(p, R.id.explain_tv));

        // A second choice on an answered question is ignored. The stored selection stays "A", the
        // letter of option 1.
        p.findViewById(R.id.card_option_2).performClick();
        assertEquals("A", TestActivity.questions.get(0).getIsSelected());
        assertEquals(red, cardColor(p, R.id.card_option_1));

        // notifyDataSetChanged rebuilds the page views. The marks and explanation return from the
        // stored selection, not from the old view.
        a.pagerAdapter.notifyDataSetChanged();
        settle();
        View rebuilt = page(a);
        assertNotSame(p, rebuilt);
        assertEquals(red, cardColor(rebuilt, R.id.card_option_1));
        assertEquals(green, cardColor(rebuilt, R.id.card_option_2));
        assertEquals(View.VISIBLE, rebuilt.findViewById(R.id.explain_layout).getVisibility());

        // On the second question the right choice turns only itself green, and the unchosen
        // options stay white.
        page(a).findViewById(R.id.btn_next).performClick();
        settle();
        page(a).findViewById(R.id.card_option_2).performClick(); // right
        assertEquals(green, cardColor(page(a), R.id.card_option_2));
        assertEquals(Color.WHITE, cardColor(page(a), R.id.card_option_1));
    }

    @Test
    public void languageToggleSwitchesTextsOrToastsWhenMissing() throws Exception {
        TestActivity a = open("101", "false", true, true);
        assertEquals(TestActivity.questions.get(0).getQuestionHindi(), text(page(a), R.id.question_tv));
        // The toggle switches the shown question and explanation to English.
        a.findViewById(R.id.btn_lang_change).performClick();
        settle();
        assertEquals("She ___ to school every day.", text(page(a), R.id.question_tv));
        assertEquals("Third person singular takes 'goes' in the simple present.", text(page(a), R.id.explain_tv));

        // Paper 102 has only English. Toggling there shows a toast and leaves showingEnglish true.
        TestActivity b = open("102", "false", false, true);
        b.findViewById(R.id.btn_lang_change).performClick();
        assertEquals("Only english available!!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestActivity.showingEnglish);
    }

    @Test
    public void imageOnlyInTheOtherLanguageOpensAnEmptyFullScreenView() throws Exception {
        // Gives the first question of the first paper a Hindi image URL before the screen opens in
        // English.
        server.data.getAsJsonArray("papers").get(0).getAsJsonObject().getAsJsonArray("questions").get(0)
                .getAsJsonObject().addProperty("QusImgHindi", server.url() + "logo/2E7D32.png");
        // The image view is shown even though the paper is displayed in English.
        View image = page(open("101", "false", false, true)).findViewById(R.id.question_img);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        // The full-screen dialog opens, but its image view has no drawable.
        assertNull(((ImageView) full.findViewById(R.id.imgDisplay)).getDrawable());
    }

    @Test
    public void errorStatusClosesTheScreenWithTheMessage() throws Exception {
        // Points ApiClient at a path on the server that answers Not Found.
        System.setProperty(ApiClient.QUIZ_SERVER, server.url() + "missing/");
        // timerRunning is static, so it is reset before this screen starts.
        TestActivity.timerRunning = false;
        // Built directly rather than through open(), which would wait for questions that never
        // arrive.
        TestActivity a = Robolectric.buildActivity(TestActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("paper_id", "101").putExtra("bookMarkStatus", "false")).setup().get();
        // On an error status the screen dismisses its progress dialog, shows the status text as a
        // toast and finishes.
        await(a::isFinishing);
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stripAndDrawerGridShowStatesAndMoveThePager() throws Exception {
        TestActivity a = open("101", "false", false, true);
        // Both the question strip and the drawer grid list every question, and each is checked the
        // same way.
        RecyclerView strip = a.findViewById(R.id.questions_rv), grid = a.findViewById(R.id.recycler_view);
        // Option 1 is wrong for the first question.
        page(a).findViewById(R.id.card_option_1).performClick(); // wrong
        settle();
        for (RecyclerView rv : new RecyclerView[]{strip, grid}) {
            assertEquals(5, rv.getAdapter().getItemCount());
            TextView first = number(rv, 0);
            assertEquals("1", first.getText().toString());
            assertTrue(bold(first)); // the question on screen
            // The current, wrongly answered item is drawn as a GradientDrawable in the wrong
            // colour. An unanswered item has a flat light-grey ColorDrawable.
            assertEquals(Color.parseColor("#D0302B"), ((GradientDrawable) first.getBackground()).getColor().getDefaultColor());
            assertEquals(Color.LTGRAY, ((ColorDrawable) number(rv, 1).getBackground()).getColor());
        }
        // A grid tap moves the pager directly to that position.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, TestActivity.viewPager.getCurrentItem());
        settle();
        // A strip tap moves the pager and updates currentQuestion to the tapped index.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, TestActivity.currentQuestion);
        // After moving to index 2, the bold style moves with it. Question 1 keeps its wrong
        // colour, but now as a flat ColorDrawable.
        page(a).findViewById(R.id.btn_next).performClick();
        settle();
        for (RecyclerView rv : new RecyclerView[]{strip, grid}) {
            assertTrue(bold(number(rv, 2)));
            assertFalse(bold(number(rv, 1)));
            assertEquals(Color.parseColor("#D0302B"), ((ColorDrawable) number(rv, 0).getBackground()).getColor());
        }
    }

    private static TextView number(RecyclerView list, int position) {
        // Views exist only for laid-out positions, so this relies on the lists having been laid
        // out.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean bold(TextView number) {
        return number.getTypeface().getStyle() == Typeface.BOLD;
    }

    @Test
    public void bookmarkReportAndShareOfAQuestion() throws Exception {
        // The favourite button of an earlier screen of the same paper is kept. The second open()
        // replaces the static questions it read.
        View earlier = page(open("101", "false", false, true)).findViewById(R.id.btn_fav);
        TestActivity a = open("101", "false", false, true); // a second screen of the same paper
        View p = page(a), fav = p.findViewById(R.id.btn_fav);
        // The bookmark is sent to the server, so the test waits for the question's bookmark flag
        // to change.
        fav.performClick();
        await(() -> TestActivity.questions.get(0).getIsbookmark() == 1);
        assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorite_selected, shadowOf(fav.getBackground()).getCreatedFromResId());
        // The server already holds this bookmark for the device, so adding it again from the stale
        // page is refused.
        earlier.performClick(); // its question still reads unbookmarked
        await(() -> "Already bookmarked".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same button removes the bookmark, and the icon returns to the
        // unselected drawable.
        fav.performClick();
        await(() -> TestActivity.questions.get(0).getIsbookmark() == 0);
        assertEquals("Bookmark removed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favorite, shadowOf(fav.getBackground()).getCreatedFromResId());

        // The report dialog's "other" checkbox reveals a free-text field. The sent text joins the
        // checkbox2 label and that field with ", ".
        p.findViewById(R.id.btn_report).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.checkbox2).performClick();
        d.findViewById(R.id.checkbox_other).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.other_issue_et).getVisibility());
        ((EditText) d.findViewById(R.id.other_issue_et)).setText("Option C is misspelt");
        // Submitting dismisses the dialog at once. The report reaches the server later, hence the
        // wait.
        d.findViewById(R.id.btn_submit).performClick();
        assertFalse(d.isShowing());
        await(() -> !server.reports.isEmpty());
        JsonObject report = server.reports.get(0);
        // The report names the first question's id and this device's id.
        assertEquals("1001", report.get("QuesId").getAsString());
        assertEquals(DEVICE, report.get("DeviceId").getAsString());
        assertEquals("Wrong answer, Option C is misspelt", report.get("ReportText").getAsString());

        // Granting first lets sharing go ahead without a permission request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A MediaStore that takes the image as inserted row 1.
        shadowOf(a.getContentResolver()).setNextDatabaseIdForInserts(1);
        Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        shadowOf(a.getContentResolver()).registerOutputStream(image, new ByteArrayOutputStream());
        p.findViewById(R.id.btn_share_question).performClick();
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The send intent carries the inserted image's URI as its stream.
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void submitBackAndTitleOpenReportWithCountsAddingUp() throws Exception {
        // One right and one wrong answer leave three unanswered, so the counts add up to the total
        // of 5.
        TestActivity a = open("101", "false", false, true);
        page(a).findViewById(R.id.card_option_2).performClick(); // right
        page(a).findViewById(R.id.btn_next).performClick();
        settle();
        page(a).findViewById(R.id.card_option_1).performClick(); // wrong
        // Submit, the title and back each open the same report with the same counts.
        for (int i = 0; i < 3; i++) {
            if (i == 0) a.findViewById(R.id.btn_submit).performClick();
            else if (i == 1) a.findViewById(R.id.title_tv).performClick();
            else a.onBackPressed();
            Intent report = started(a);
            assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
            assertEquals(5, report.getIntExtra("total", 0));
            assertEquals(1, report.getIntExtra("correct", -1));
            assertEquals(1, report.getIntExtra("wrong", -1));
            assertEquals(3, report.getIntExtra("skip", -1));
            // Settling lets the previous start finish before the next route is tried.
            settle();
        }
    }

    @Test
    public void bookmarkModeLoadsTheDevicesBookmarkedQuestions() throws Exception {
        // The third question, whose id is 1003, is bookmarked on a normal screen first.
        TestActivity a = open("101", "false", true, true);
        TestActivity.viewPager.setCurrentItem(2);
        settle();
        page(a).findViewById(R.id.btn_fav).performClick();
        await(() -> TestActivity.questions.get(2).getIsbookmark() == 1);

        // Bookmark mode loads only this device's bookmarked questions, so the pager holds a single
        // page.
        TestActivity b = open("101", "true", true, true);
        assertEquals(1, TestActivity.questions.size());
        assertEquals(1003, (int) TestActivity.questions.get(0).getId());
        assertEquals("Question 1/1", text(page(b), R.id.question_number_tv));
    }
}
