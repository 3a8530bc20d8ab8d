package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import fragments.BookmarkFragment2;

/** The MCQ bookmarks screen lists the sets this device bookmarked on the server. */
@RunWith(RobolectricTestRunner.class)
public class McqBookmarksTest extends QuizServerTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsBookmarkedSetsAndRowOpensTestInBookmarkMode() throws Exception {
        for (String id : new String[]{"1012", "2001", "2003"}) {
            assertTrue(api().updateBookmark(DEVICE, id, "", "", "0", "Add", "2280", "").execute().body().getStatus());
        }
        api().updateBookmark("device-2", "1001", "", "", "0", "Add", "2280", "").execute();
        AppCompatActivity activity = host(new BookmarkFragment2());
        RecyclerView list = activity.findViewById(R.id.home_recycler);
        await(() -> count(list) == 2);
        assertEquals("Bookmark (MCQ)", activity.getSupportActionBar().getTitle());
        View second = row(list, 1);
        assertEquals("Tenses Set 2", text(row(list, 0), R.id.title_tv));
        assertEquals("Language - English ", text(row(list, 0), R.id.lang_tv));
        assertEquals("Synonyms Set 1", text(second, R.id.title_tv));
        assertEquals("Language - English Hindi", text(second, R.id.lang_tv));
        assertEquals("Questions - 2", text(second, R.id.noofques_tv));

        second.findViewById(R.id.cardView).performClick();
        Intent test = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("true", test.getStringExtra("bookMarkStatus"));
        assertEquals("201", test.getStringExtra("paper_id"));
        assertTrue(test.getBooleanExtra("isHindi", false));
    }

    @Test
    public void noBookmarksShowsEmptyLayout() throws Exception {
        AppCompatActivity activity = host(new BookmarkFragment2());
        View empty = activity.findViewById(R.id.nothing_to_show_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity.findViewById(R.id.home_recycler)));
        assertFalse(activity.isFinishing());
    }
}
