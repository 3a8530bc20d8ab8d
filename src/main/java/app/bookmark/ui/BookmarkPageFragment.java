package app.bookmark.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tab of bookmarks. It lists only the saved paths that match the topic at this tab's position.
 */
public final class BookmarkPageFragment extends q_2 {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void z(Bundle bundle) {
        super.z(bundle);
        // The tab index comes from the "position" argument set by BookmarkPagerAdapter. Without an
        // argument bundle, valueOf stays null.
        Bundle bundle2 = this.p;
        Integer valueOf = null;
        if (bundle2 != null) {
            valueOf = bundle2.getInt("position");
        }
        i8.d_2.f(valueOf);
        this.position = valueOf.intValue();
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i8.d_2.i(inflater, "inflater");
        View view = inflater.inflate(R.layout.activity_common_recyclerview, container, false);
        return view;
    }

    @Override
    public void L(View view, Bundle savedInstanceState) {
        i8.d_2.i(view, "view");
        View findViewById = view.findViewById(R.id.recycler_view);
        i8.d_2.h(findViewById, "view.findViewById(R.id.recycler_view)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        BookmarkFragment bookmarkFragment = BookmarkFragment.instance;
        ArrayList arrayList = BookmarkFragment.topicsList;
        // The index must be within topicsList, which also sizes the pager, so each tab maps to one
        // topic.
        Object obj = arrayList.get(this.position);
        i8.d_2.h(obj, "BookmarkFragment.topicslist.get(position)");
        this.appName = (String) obj;
        // Clearing first stops a re-created view from adding the same paths twice.
        this.bookmarkPaths.clear();
        ArrayList arrayList2 = BookmarkFragment.bookmarkPathList;
        // Matches keep the order of bookmarkPathList, and the adapter shows them in that order.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            String other = path;
            i8.d_2.h(other, "path");
            String topic = this.appName;
            if (topic == null) {
                i8.d_2.t("appname");
                throw null;
            }
            if (o8.g_2.i(other, topic, false, 2)) {
                this.bookmarkPaths.add(path);
            }
        }
        t_2 requireActivity = Q();

        ArrayList paths = this.bookmarkPaths;
        String appName = this.appName;

        if (appName == null) {
            i8.d_2.t("appname");
            throw null;
        }
        // The adapter gets this fragment's list itself, not a copy, so deleting a row in the
        // adapter also shrinks bookmarkPaths.
        BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(requireActivity, paths, appName);
        Context context = h();
        // A grid with span 1 lays out one card per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        getRecyclerView().setLayoutManager(gridLayoutManager);
        getRecyclerView().setItemAnimator(new androidx.recyclerview.widget.d_2());
        getRecyclerView().setAdapter(bookmarkAdapter);
    }

    @Override
    public void C() {
        this.N = true;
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
        i8.d_2.t("recyclerView");
        throw null;
    }

    public RecyclerView recyclerView;

    public int position;

    public ArrayList<String> bookmarkPaths = new ArrayList();

    public String appName;
}
