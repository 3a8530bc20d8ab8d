/*
 * Robolectric test of MainActivity's Bookmark MCQ screen, using the quiz server that
 * QuizServerTestBase provides. The screen first shows its empty layout. After bookmarks are added
 * through the API, it lists two sets. A row opens TestActivity in bookmark mode. Because the
 * screen fills asynchronously, the test waits on conditions with await rather than reading right
 * after the screen starts.
 */
package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's Bookmark MCQ screen lists the sets this device bookmarked on the server. */
@RunWith(RobolectricTestRunner.class)
public class McqBookmarksTest extends QuizServerTestBase {
    /** Starts MainActivity and picks the drawer's Bookmark MCQ item: the screen's view. */
    private View bookmarkMcq() {
        ((NavigationView) startMain().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bookmark_mcq, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the fragment has no view yet, so the idle above must run first.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
    }

    @Test
    public void emptyLayoutOrBookmarkedSetsWhoseRowOpensTestInBookmarkMode() throws Exception {
        View empty = bookmarkMcq().findViewById(R.id.nothing_to_show_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);

        // Four bookmarks are added, three of them for DEVICE and one for another device, yet the
        // list settles at two rows.
        for (String id : new String[]{"1012", "2001", "2003"}) api().updateBookmark(DEVICE, id, "", "", "0", "Add", "2280", "").execute();
        api().updateBookmark("device-2", "1001", "", "", "0", "Add", "2280", "").execute();
        // The screen is built again through bookmarkMcq so that it loads after the bookmarks
        // exist.
        RecyclerView list = bookmarkMcq().findViewById(R.id.home_recycler);
        await(() -> count(list) == 2);
        assertEquals("Bookmark (MCQ)", activity.getSupportActionBar().getTitle());
        View second = row(list, 1);
        assertEquals("Tenses Set 2", textOf(row(list, 0), R.id.title_tv));
        // The language line appends the set's languages after "Language - ", so a single-language
        // set keeps a trailing space.
        assertEquals("Language - English ", textOf(row(list, 0), R.id.lang_tv));
        assertEquals("Synonyms Set 1", textOf(second, R.id.title_tv));
        assertEquals("Language - English Hindi", textOf(second, R.id.lang_tv));
        assertEquals("Questions - 2", textOf(second, R.id.noofques_tv));

        second.findViewById(R.id.cardView).performClick();
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // Bookmark mode is passed as the string "true" rather than a boolean, along with the paper
        // id and an isHindi flag set for the two-language set.
        assertEquals("true", test.getStringExtra("bookMarkStatus"));
        assertEquals("201", test.getStringExtra("paper_id"));
        assertTrue(test.getBooleanExtra("isHindi", false));
    }
}
