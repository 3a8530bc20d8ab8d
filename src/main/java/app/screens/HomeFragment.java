/*
 * Shows the home grid. onCreateView inflates fragment_home, onViewCreated keeps the home_recycler
 * view, and onResume builds a fresh HomeAdapter over MainActivity's title array and page-count
 * lists with a two-column GridLayoutManager. Because the adapter is rebuilt in onResume, the
 * counts are read again each time the screen comes back to the foreground.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View homeRecycler = view.findViewById(R.id.home_recycler);
        Intrinsics.checkNotNullExpressionValue(homeRecycler, "view.findViewById(R.id.home_recycler)");
        this.recyclerView = (RecyclerView) homeRecycler;
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView = this.recyclerView;
        // recyclerView is set only in onViewCreated; if it is still null here, the
        // uninitialized-property exception is thrown.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Context context = requireContext();
        // pageCounts goes into the totals slot and savedCounts into the read-page slot, which
        // matches HomeAdapter's parameter order.
        recyclerView.setAdapter(new HomeAdapter(context, MainActivity.getDataArray(), MainActivity.pageCounts, MainActivity.savedCounts));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Two spans, so the cards are laid out two per row.
            recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
