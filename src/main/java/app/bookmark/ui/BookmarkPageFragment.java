/*
 * Shows the bookmarks of one topic tab. onCreate reads the tab index from the fragment's
 * arguments. onViewCreated then takes the topic name at that index in BookmarkFragment.topicsList
 * and keeps the paths in BookmarkFragment.bookmarkPathList that contain it. It hands that list to
 * a BookmarkAdapter shown in a one-column grid. Both static lists must be filled, and topicsList
 * must have an entry at the index, before the view is created.
 */
package app.bookmark.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BookmarkPageFragment extends Fragment {
    /**
     * Emptied in onDestroyView; nothing in this class adds to it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab index comes from the "position" argument set by BookmarkPagerAdapter. Without an
        // argument bundle, tabIndex stays null.
        Bundle arguments = getArguments();
        Integer tabIndex = null;
        if (arguments != null) {
            tabIndex = arguments.getInt("position");
        }
        Intrinsics.checkNotNull(tabIndex);
        // onViewCreated reads this field, which relies on onCreate running first in the fragment
        // lifecycle.
        this.position = tabIndex.intValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.activity_common_recyclerview, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View recyclerViewFound = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerViewFound, "view.findViewById(R.id.recycler_view)");
        RecyclerView recyclerView = (RecyclerView) recyclerViewFound;
        this.recyclerView = recyclerView;
        ArrayList topics = BookmarkFragment.topicsList;
        // Throws IndexOutOfBoundsException if topicsList is too short, e.g. index 3 when there are
        // three topics.
        Object topicAtPosition = topics.get(this.position);
        Intrinsics.checkNotNullExpressionValue(topicAtPosition, "BookmarkFragment.topicslist.get(position)");
        this.topicName = (String) topicAtPosition;
        // A fragment can outlive its view and run onViewCreated again, so old matches are dropped
        // first; otherwise each path would be listed twice.
        this.bookmarkPaths.clear();
        ArrayList allPaths = BookmarkFragment.bookmarkPathList;
        Iterator it = allPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            Intrinsics.checkNotNullExpressionValue(path, "path");
            String topic = this.topicName;
            if (topic == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appname");
                throw null;
            }
            // This is a case-sensitive substring test over the full path: topic "Idioms" matches
            // ".../Idioms_4_A_B" but not ".../idioms_4_A_B".
            if (StringsKt.contains(path, topic, false)) {
                this.bookmarkPaths.add(path);
            }
        }
        FragmentActivity activity = requireActivity();

        ArrayList paths = this.bookmarkPaths;
        String topicName = this.topicName;

        if (topicName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appname");
            throw null;
        }
        // The adapter keeps this same list object, so deletions it makes shrink bookmarkPaths too.
        BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(activity, paths, topicName);
        Context context = getContext();
        // A span count of 1 lays the cards out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        getRecyclerView().setLayoutManager(gridLayoutManager);
        getRecyclerView().setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        getRecyclerView().setAdapter(bookmarkAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Throws an exception if called before onViewCreated assigns recyclerView.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public RecyclerView recyclerView;

    public int position;

    /**
     * Rebuilt from the static path list on every onViewCreated.
     */
    public ArrayList<String> bookmarkPaths = new ArrayList();

    public String topicName;
}
