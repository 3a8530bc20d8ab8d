package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ChildActivity and PaperListActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class McqBrowseTest extends QuizServerTestBase {

    private static Intent open(Class<?> screen, String nestedId, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("nested_id", nestedId).putExtra("title", title).putExtra("AssignRightsId", "1");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void childScreenListsChildrenAndPaperRowOpensPapersWithLanguagesCountsAttempts() throws Exception {
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class, open(ChildActivity.class, "1", "Grammar")).setup().get();
        RecyclerView children = child.findViewById(R.id.home_recycler);
        await(() -> count(children) == 2);
        assertEquals("Grammar", child.getSupportActionBar().getTitle());
        assertEquals("Tenses", text(row(children, 0), R.id.textView));
        assertEquals("Questions :  11", text(row(children, 0), R.id.textView2));
        assertEquals(View.GONE, child.findViewById(R.id.nothing_to_show_layout).getVisibility());

        row(children, 0).findViewById(R.id.btn_next).performClick();
        Intent papersIntent = shadowOf(child.getApplication()).getNextStartedActivity();
        assertEquals(PaperListActivity.class.getName(), papersIntent.getComponent().getClassName());
        assertEquals("4", papersIntent.getStringExtra("nested_id"));

        api().getTest("101", DEVICE, "false", "2280", "").execute();
        PaperListActivity papers = Robolectric.buildActivity(PaperListActivity.class, papersIntent).setup().get();
        RecyclerView list = papers.findViewById(R.id.home_recycler);
        await(() -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("Tenses Set 1", text(first, R.id.title_tv));
        assertEquals("LanguageEnglish Hindi", text(first, R.id.lang_tv));
        assertEquals("5 Questions ", text(first, R.id.noofques_tv));
        assertEquals("1 Attempts ", text(first, R.id.attempt_tv));
        assertEquals("LanguageEnglish ", text(row(list, 1), R.id.lang_tv));
        assertEquals("0 Attempts ", text(row(list, 1), R.id.attempt_tv));
    }

    @Test
    public void emptyCategoryShowsEmptyLayoutAndCloseOrUpLeave() throws Exception {
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class, open(ChildActivity.class, "5", "Articles")).setup().get();
        View empty = child.findViewById(R.id.nothing_to_show_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);
        child.findViewById(R.id.btn_close).performClick();
        assertTrue(child.isFinishing());

        PaperListActivity papers = Robolectric.buildActivity(PaperListActivity.class, open(PaperListActivity.class, "5", "Articles")).setup().get();
        await(() -> papers.findViewById(R.id.nothing_to_show_layout).getVisibility() == View.VISIBLE);
        assertTrue(papers.onSupportNavigateUp());
        assertTrue(papers.isFinishing());
    }
}
