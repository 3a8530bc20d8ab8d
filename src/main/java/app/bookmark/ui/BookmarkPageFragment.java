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

/**
 * One tab of bookmarks. It lists only the saved paths that match the topic at this tab's position.
 */
public final class BookmarkPageFragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The tab index comes from the "position" argument set by BookmarkPagerAdapter. Without an
        // argument bundle, valueOf stays null.
        Bundle bundle2 = getArguments();
        Integer valueOf = null;
        if (bundle2 != null) {
            valueOf = bundle2.getInt("position");
        }
        Intrinsics.checkNotNull(valueOf);
        this.position = valueOf.intValue();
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
        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        BookmarkFragment bookmarkFragment = BookmarkFragment.instance;
        ArrayList arrayList = BookmarkFragment.topicsList;
        // The index must be within topicsList, which also sizes the pager, so each tab maps to one
        // topic.
        Object obj = arrayList.get(this.position);
        Intrinsics.checkNotNullExpressionValue(obj, "BookmarkFragment.topicslist.get(position)");
        this.appName = (String) obj;
        // Clearing first stops a re-created view from adding the same paths twice.
        this.bookmarkPaths.clear();
        ArrayList arrayList2 = BookmarkFragment.bookmarkPathList;
        // Matches keep the order of bookmarkPathList, and the adapter shows them in that order.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            String other = path;
            Intrinsics.checkNotNullExpressionValue(other, "path");
            String topic = this.appName;
            if (topic == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appname");
                throw null;
            }
            if (StringsKt.contains(other, topic, false)) {
                this.bookmarkPaths.add(path);
            }
        }
        FragmentActivity requireActivity = requireActivity();

        ArrayList paths = this.bookmarkPaths;
        String appName = this.appName;

        if (appName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appname");
            throw null;
        }
        // The adapter gets this fragment's list itself, not a copy, so deleting a row in the
        // adapter also shrinks bookmarkPaths.
        BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(requireActivity, paths, appName);
        Context context = getContext();
        // A grid with span 1 lays out one card per row.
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
     * Throws an exception if called before L assigns recyclerView.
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

    public ArrayList<String> bookmarkPaths = new ArrayList();

    public String appName;
}
