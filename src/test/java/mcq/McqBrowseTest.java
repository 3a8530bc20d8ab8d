/*
 * Robolectric tests of ChildActivity and PaperListActivity, using the quiz server from
 * QuizServerTestBase. The first test follows a category's child list into its paper list. start
 * builds each screen from an id and a title, the rows fill after the server answers, and a child
 * row's button starts PaperListActivity. A paper row then opens the test that
 * assertOpensTensesSet2 checks. The second test shows that a category with no entries leaves both
 * screens on their empty layout, and that close or up then finishes the screen.
 */
package mcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

    @Test
    public void childScreenListsChildrenAndPaperRowOpensPapersWithLanguagesCountsAttempts() throws Exception {
        ChildActivity child = start(ChildActivity.class, "1", "Grammar");
        RecyclerView children = child.findViewById(R.id.home_recycler);
        // Rows arrive only after the server answers, so the test waits for the count instead of
        // reading right after start.
        await(() -> count(children) == 2);
        assertEquals("Grammar", child.getSupportActionBar().getTitle());
        assertEquals("Tenses", textOf(row(children, 0), R.id.textView));
        // The two spaces after the colon are part of the row's text.
        assertEquals("Questions :  11", textOf(row(children, 0), R.id.textView2));
        assertEquals(View.GONE, child.findViewById(R.id.nothing_to_show_layout).getVisibility());

        row(children, 0).findViewById(R.id.btn_next).performClick();
        Intent papersIntent = shadowOf(child).getNextStartedActivity();
        assertEquals(PaperListActivity.class.getName(), papersIntent.getComponent().getClassName());

        api().getTest("101", DEVICE, "false", "2280", "").execute();
        // The paper screen is built from the Intent the child row started, so it gets exactly the
        // extras the app passes.
        PaperListActivity papers = Robolectric.buildActivity(PaperListActivity.class, papersIntent).setup().get();
        RecyclerView list = papers.findViewById(R.id.home_recycler);
        await(() -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("Tenses Set 1", textOf(first, R.id.title_tv));
        // Unlike the bookmark screen, this language line has no separator after "Language", and
        // the counts end with a space.
        assertEquals("LanguageEnglish Hindi", textOf(first, R.id.lang_tv));
        assertEquals("5 Questions ", textOf(first, R.id.noofques_tv));
        assertEquals("1 Attempts ", textOf(first, R.id.attempt_tv));
        assertEquals("LanguageEnglish ", textOf(row(list, 1), R.id.lang_tv));
        assertEquals("0 Attempts ", textOf(row(list, 1), R.id.attempt_tv));

        row(list, 1).findViewById(R.id.cardView).performClick();
        assertOpensTensesSet2(shadowOf(papers).getNextStartedActivity());
    }

    @Test
    public void emptyCategoryShowsEmptyLayoutAndCloseOrUpLeave() throws Exception {
        ChildActivity child = start(ChildActivity.class, "5", "Articles");
        View empty = child.findViewById(R.id.nothing_to_show_layout);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // On the empty layout, btn_close finishes the child screen.
        child.findViewById(R.id.btn_close).performClick();
        assertTrue(child.isFinishing());

        PaperListActivity papers = start(PaperListActivity.class, "5", "Articles");
        await(() -> papers.findViewById(R.id.nothing_to_show_layout).getVisibility() == View.VISIBLE);
        // On the empty paper screen, up returns true and finishes it.
        assertTrue(papers.onSupportNavigateUp());
        assertTrue(papers.isFinishing());
    }
}
