package app.bookmark.ui;

import android.os.Bundle;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.q_2;

import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;

/**
 * Supplies one BookmarkPageFragment per topic. The tab count and titles both come from
 * BookmarkFragment.topicsList.
 */
public final class BookmarkPagerAdapter extends l0_2 {
    @Override
    public int c() {
        int size = BookmarkFragment.topicsList.size();
        return size;
    }

    @Override
    public CharSequence e(int i) {
        BookmarkFragment bookmarkFragment = BookmarkFragment.instance;
        Object obj = BookmarkFragment.topicsList.get(i);
        i8.d_2.h(obj, "BookmarkFragment.topicslist.get(position)");
        return (String) obj;
    }

    @Override
    public final q_2 m(int i) {
        q_2 cardViewPageFragment;
        Bundle bundle;
        // Both branches build the same fragment. Only the index stored as "position" decides which
        // topic it shows.
        if (i == 0) {
            cardViewPageFragment = new BookmarkPageFragment();
            bundle = new Bundle();
            bundle.putInt("position", i);
        } else {
            cardViewPageFragment = new BookmarkPageFragment();
            bundle = new Bundle();
            bundle.putInt("position", i);
        }
        cardViewPageFragment.V(bundle);
        return cardViewPageFragment;
    }

    public BookmarkPagerAdapter(d0_2 fragmentManager) {
        super(fragmentManager);
    }
}
