package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fragments.HomeFragment;

/** The MCQ tab: update check, then the home grid from the server; offline dialog. */
@RunWith(RobolectricTestRunner.class)
public class McqHomeTest extends QuizServerTestBase {

    @Test
    public void onlineChecksUpdateThenFillsGridWhoseRowsOpenChildOrPaperScreens() throws Exception {
        AppCompatActivity activity = host(new HomeFragment());
        RecyclerView grid = activity.findViewById(R.id.home_recycler);
        await(() -> count(grid) == 3);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Grammar", ((TextView) row(grid, 0).findViewById(R.id.textView)).getText().toString());
        assertEquals("Q - 11", ((TextView) row(grid, 0).findViewById(R.id.total_count_tv)).getText().toString());

        row(grid, 0).findViewById(R.id.btn_next).performClick();
        Intent child = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("1", child.getStringExtra("nested_id"));
        row(grid, 1).findViewById(R.id.btn_next).performClick();
        Intent papers = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PaperListActivity.class.getName(), papers.getComponent().getClassName());
        assertEquals("2", papers.getStringExtra("nested_id"));
    }

    @Test
    public void newerVersionAsksToUpdateYesOpensStoreNoLoadsGrid() throws Exception {
        JsonObject v3 = new JsonObject();
        v3.addProperty("VersionId", 3);
        v3.addProperty("versionNo", 1.2);
        v3.addProperty("VersionCode", 3);
        server.data.getAsJsonObject("apps").getAsJsonObject("2280").getAsJsonArray("versions").add(v3);
        AppCompatActivity activity = host(new HomeFragment());
        RecyclerView grid = activity.findViewById(R.id.home_recycler);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(0, count(grid));

        update.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pelrilix.sscenglish", store.getDataString());

        update.findViewById(R.id.btn_no).performClick();
        assertFalse(update.isShowing());
        await(() -> count(grid) == 3);
    }

    @Test
    public void offlineShowsNoInternetDialogAgainWhileOffline() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppCompatActivity activity = host(new HomeFragment());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.btn_dismiss).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(offline, again);
        assertTrue(again.isShowing());
        assertNotNull(again.findViewById(R.id.btn_dismiss));
        assertEquals(0, count(activity.findViewById(R.id.home_recycler)));
    }
}
