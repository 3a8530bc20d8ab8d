package app.bookmark.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies one BookmarkPageFragment per topic. The tab count and titles both come from
 * BookmarkFragment.topicsList.
 */
public final class BookmarkPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public int getCount() {
        int size = BookmarkFragment.topicsList.size();
        return size;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        BookmarkFragment bookmarkFragment = BookmarkFragment.instance;
        Object obj = BookmarkFragment.topicsList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "BookmarkFragment.topicslist.get(position)");
        return (String) obj;
    }

    @Override
    public final Fragment getItem(int i) {
        Fragment cardViewPageFragment;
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
        cardViewPageFragment.setArguments(bundle);
        return cardViewPageFragment;
    }

    public BookmarkPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
