/*
 * Builds one BookmarkPageFragment tab per entry in BookmarkFragment.topicsList and uses the topic
 * string as the tab title. Each fragment gets its index under the "position" argument key, which
 * BookmarkPageFragment.onCreate reads back to find its topic.
 */
package app.bookmark.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public int getCount() {
        // Read on every call, so the tab count follows the static list's current size.
        int size = BookmarkFragment.topicsList.size();
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object topic = BookmarkFragment.topicsList.get(position);
        Intrinsics.checkNotNullExpressionValue(topic, "BookmarkFragment.topicslist.get(position)");
        return (String) topic;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment pageFragment;
        Bundle bundle;
        if (position == 0) {
            pageFragment = new BookmarkPageFragment();
            bundle = new Bundle();
            bundle.putInt("position", position);
        } else {
            pageFragment = new BookmarkPageFragment();
            bundle = new Bundle();
            bundle.putInt("position", position);
        }
        // Arguments are set before the fragment is returned, so onCreate can read them, and the
        // state adapter keeps them when it saves and restores the fragment.
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    public BookmarkPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
