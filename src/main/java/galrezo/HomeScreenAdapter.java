/*
 * Binds a list of Homescreen items to RecyclerView cards that show each item's name, its total
 * question count and a logo loaded with Glide. onCreateViewHolder inflates layout_home_recycler
 * into a HomeViewHolder, onBindViewHolder fills it from items at the given position and puts a
 * HomeItemClickListener on the card's next button, and getItemCount reports the list size. The
 * list and context are stored by the constructor and read on every bind.
 */
package galrezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.Homescreen;

import java.util.List;

public final class HomeScreenAdapter extends RecyclerView.Adapter {

    public List<Homescreen> items;
    public final Context context;

    public static final class HomeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView countView;
        public ImageView logoView;
        public CardView nextButton;

        /**
         * Looks up the four child views once per inflated row, so each bind only sets their
         * content.
         */
        public HomeViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.titleView = itemLayoutView.findViewById(R.id.textView);
            this.countView = itemLayoutView.findViewById(R.id.total_count_tv);
            this.logoView = itemLayoutView.findViewById(R.id.imageView);
            this.nextButton = itemLayoutView.findViewById(R.id.btn_next);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds the row to the parent itself, so inflate must not attach it here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_recycler, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        HomeViewHolder myViewHolder = (HomeViewHolder) holder;
        Homescreen item = items.get(pos);
        myViewHolder.titleView.setText(item.getName());
        // An item with 25 questions shows "Q - 25".
        myViewHolder.countView.setText("Q - " + item.getTotalQuestionCnt() + "" );
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_book);
        // With a logo, the book drawable becomes the placeholder through the manager's default
        // options while the logo loads; without one, the book drawable itself is loaded.
        if(item.getLogoImg() != null){
        // Apply the placeholder options before loading the logo
        RequestManager requestManager = Glide.with(context);
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(options);
        }
        requestManager
                .load(item.getLogoImg()).into(myViewHolder.logoView);}else{
            Glide.with(context)
                    .load(R.drawable.ic_book).into(myViewHolder.logoView);
        }

        // A new listener is set on every bind, so a recycled row never keeps the handler of the
        // item it showed before.
        myViewHolder.nextButton.setOnClickListener(new HomeItemClickListener(this, pos,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HomeScreenAdapter(List<Homescreen> dataList, Context context) {
        super();
        this.items = dataList;
        this.context = context;
    }

}
