/*
 * Builds one card per title for a RecyclerView. onCreateViewHolder inflates layout_home_recycler
 * and keeps its four child views in a HomeViewHolder, and onBindViewHolder fills them from the
 * title array and the two lists at the row's position. Each card shows the title, a "read/total"
 * count and a START or RESUME label. Its button gets a NetworkCheckClickListener that carries this
 * adapter and the position.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid adapter with one card per pdfNames entry; readPageNumber and totalsList are read at the
 * same index.
 */
public final class HomeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public String[] pdfNames;
    public ArrayList<Integer> readPageNumber;
    public ArrayList<String> totalsList;

    /**
     * Holds the four child views, found once per inflated item so binding does not search the
     * layout again; each lookup is checked, so a layout without one of these ids fails when the
     * holder is created.
     */
    public static final class HomeViewHolder extends RecyclerView.ViewHolder {
        public CardView btn_next;
        public TextView titleTextView;
        public TextView total_count_tv;
        public TextView txt_Continue;

        public HomeViewHolder(View view) {
            super(view);
            View titleView = view.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemLayoutView.findViewById(R.id.textView)");
            this.titleTextView = (TextView) titleView;
            View totalCountView = view.findViewById(R.id.total_count_tv);
            Intrinsics.checkNotNullExpressionValue(totalCountView, "itemLayoutView.findViewById(R.id.total_count_tv)");
            this.total_count_tv = (TextView) totalCountView;
            View buttonTitleView = view.findViewById(R.id.btn_title);
            Intrinsics.checkNotNullExpressionValue(buttonTitleView, "itemLayoutView.findViewById(R.id.btn_title)");
            this.txt_Continue = (TextView) buttonTitleView;
            View nextButtonView = view.findViewById(R.id.btn_next);
            Intrinsics.checkNotNullExpressionValue(nextButtonView, "itemLayoutView.findViewById(R.id.btn_next)");
            this.btn_next = (CardView) nextButtonView;
        }
    }

    /**
     * Only totalsList and readPageNumber are checked here; context and pdfNames are stored
     * unchecked.
     */
    public HomeAdapter(Context context, String[] pdfNames, ArrayList<String> totalsList, ArrayList<Integer> readPageNumber) {
        Intrinsics.checkNotNullParameter(totalsList, "totalsList");
        Intrinsics.checkNotNullParameter(readPageNumber, "readPageNumber");
        this.context = context;
        this.pdfNames = pdfNames;
        this.totalsList = totalsList;
        this.readPageNumber = readPageNumber;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_recycler, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n …      false\n            )");
        return new HomeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count comes from pdfNames alone, so both lists need at least as many entries or
        // binding throws.
        return this.pdfNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        Intrinsics.checkNotNullParameter(homeViewHolder, "holder");
        String title = this.pdfNames[position];
        homeViewHolder.titleTextView.setText(title);
        TextView total_count_tv = homeViewHolder.total_count_tv;
        StringBuilder sb = new StringBuilder();
        // Example: a saved page of 12 and a total of "40" give the text 12/40; intValue() unboxes,
        // so a null saved entry throws here.
        sb.append(this.readPageNumber.get(position).intValue());
        sb.append('/');
        sb.append(this.totalsList.get(position));
        total_count_tv.setText(sb.toString());
        Integer readPage = this.readPageNumber.get(position);
        // Zero saved pages shows START; any other value shows RESUME.
        if (readPage != null && readPage.intValue() == 0) {
            homeViewHolder.txt_Continue.setText("START");
        } else {
            homeViewHolder.txt_Continue.setText("RESUME");
        }
        // A new listener is set on each bind and replaces the one left from the recycled holder's
        // previous position, so a click always reports the position now bound.
        homeViewHolder.btn_next.setOnClickListener(new NetworkCheckClickListener(this, position));
    }
}
