/*
 * Robolectric tests of MainActivity's MCQ tab, using the quiz server from QuizServerTestBase.
 * Selecting the tab starts a version check. When the server has no newer version, the grid loads
 * three categories whose rows open ChildActivity or PaperListActivity with a nested_id. When it
 * has one, an update dialog keeps the grid empty until No is pressed. A failing version check and
 * a check answered after the screen was recreated both still end with a loaded grid. Offline, the
 * no-internet dialog comes back each time it is dismissed.
 */
package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;

import progress.ApiClient;
import quizserver.QuizServer;

/** MainActivity's MCQ tab: update check, then the home grid from the server; offline dialog. */
@RunWith(RobolectricTestRunner.class)
public class McqHomeTest extends QuizServerTestBase {
    /** Starts MainActivity and selects the MCQ tab: the grid of its page (pages are added in position order). */
    private RecyclerView mcqTab() {
        ((TabLayout) startMain().findViewById(R.id.tabs_main)).getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.viewpager_main);
        return pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.home_recycler);
    }

    @Test
    public void onlineChecksUpdateThenFillsGridWhoseRowsOpenChildOrPaperScreens() throws Exception {
        RecyclerView grid = mcqTab();
        await(() -> count(grid) == 3);
        // The last dialog shown has no btn_yes and is not showing, so no update prompt is open.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Grammar", textOf(row(grid, 0), R.id.textView));
        assertEquals("Q - 11", textOf(row(grid, 0), R.id.total_count_tv));

        row(grid, 0).findViewById(R.id.btn_next).performClick();
        Intent child = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), child.getComponent().getClassName());
        // Row 0 opens ChildActivity and row 1 opens PaperListActivity directly, and both pass the
        // category id as the string extra nested_id.
        assertEquals("1", child.getStringExtra("nested_id"));
        row(grid, 1).findViewById(R.id.btn_next).performClick();
        Intent papers = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperListActivity.class.getName(), papers.getComponent().getClassName());
        assertEquals("2", papers.getStringExtra("nested_id"));
    }

    @Test
    public void newerVersionAsksToUpdateYesOpensStoreNoLoadsGrid() throws Exception {
        // Adding a version with VersionCode 3 to app 2280's list on the server makes the tab show
        // the update dialog and keep the grid empty.
        server.data.getAsJsonObject("apps").getAsJsonObject("2280").getAsJsonArray("versions")
                .add(JsonParser.parseString("{\"VersionId\":3,\"versionNo\":1.2,\"VersionCode\":3}"));
        RecyclerView grid = mcqTab();
        // The update dialog is recognised by its btn_yes.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(0, count(grid));

        update.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes opens the store entry for the app's package. No closes the dialog, and only after
        // that does the grid load its three rows.
        assertEquals("market://details?id=com.pelrilix.sscenglish", store.getDataString());

        update.findViewById(R.id.btn_no).performClick();
        assertFalse(update.isShowing());
        await(() -> count(grid) == 3);
    }

    @Test
    public void versionCheckErrorStatusStillLoadsGrid() throws Exception {
        // The shared server is stopped and replaced by one on a free local port that keeps the
        // same data but answers the version endpoint with status 500 and no body. QUIZ_SERVER is
        // pointed at the new address so the app uses it.
        server.stop();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/updateVersion", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        server = new QuizServer(server.data, http);
        http.start();
        System.setProperty(ApiClient.QUIZ_SERVER, server.url());
        RecyclerView grid = mcqTab();
        await(() -> count(grid) == 3);
        // Even after the error status the grid loads, and no dialog is left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void versionAnswerForAScreenGoneWithARotationIsDropped() throws Exception {
        ActivityController<MainActivity> main;
        synchronized (server) { // the first screen's version check is answered after the rotation
            main = Robolectric.buildActivity(MainActivity.class).setup();
            // recreate destroys the first MainActivity and builds a new one in the same
            // controller, so main.get() below returns the second screen.
            main.recreate();
        }
        ViewPager pager = main.get().findViewById(R.id.viewpager_main);
        // Page 1 of the pager is the MCQ tab's page, read here without selecting the tab.
        RecyclerView grid = pager.getChildAt(1).findViewById(R.id.home_recycler);
        await(() -> count(grid) == 3); // answered after the first screen's check
    }

    @Test
    public void offlineShowsNoInternetDialogAgainWhileOffline() {
        // With no active network the tab shows the no-internet dialog, and the grid gets no rows.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecyclerView grid = mcqTab();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.btn_dismiss).performClick();
        // Dismissing while still offline shows a new dialog rather than reusing the old one, and
        // the grid stays empty.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(offline, again);
        assertTrue(again.isShowing());
        assertEquals(0, count(grid));
    }
}
