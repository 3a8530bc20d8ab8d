/*
 * Shows a list of bookmarked question sets in a RecyclerView, one card per item, with its name,
 * question count, languages and logo. Binding fills a BookmarkViewHolder from the item at that
 * position and loads the logo through Glide. Each card gets a BookmarkClickListener, which reads
 * this adapter's context to open the test screen. The list is read on every count and bind, so a
 * replaced or changed list is what the next count or bind sees.
 */
package galrezo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.MyBookmarks;

import java.util.ArrayList;

public final class BookmarkAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        MyBookmarks dataModel = items.get(position);
        bookmarkViewHolder.titleText.setText(dataModel.getName());
        bookmarkViewHolder.questionsText.setText("Questions - " + dataModel.getCnt());
        // Builds the label by appending: both flags give "Language - English Hindi", only English
        // gives "Language - English " with a trailing space, and neither gives just "Language - ".
        StringBuffer languageLabel = new StringBuffer();
        languageLabel.append("Language - ");
        if (dataModel.getIsenglish())
            languageLabel.append("English ");

        if (dataModel.getIshindi())
            languageLabel.append("Hindi");

        bookmarkViewHolder.languageText.setText(languageLabel);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_book);
        RequestBuilder<Drawable> requestBuilder = null;
        RequestManager glide = null;
        // A non-null logo is loaded with the book icon as placeholder, set through the manager's
        // default options; a null logo loads the book icon itself directly.
        if (dataModel.getLogoImg() != null) {
            glide = Glide.with(context);
            // set the default request options before loading
            synchronized (glide) {
                glide.setDefaultRequestOptions(options);

            }
            requestBuilder = glide.load(dataModel.getLogoImg());
        } else {
            requestBuilder = Glide.with(context).load(R.drawable.ic_book);
        }
        requestBuilder.into(bookmarkViewHolder.logoImage);


        // Each bind attaches a new listener that captures this row's model, so a recycled card
        // opens the item it now shows.
        bookmarkViewHolder.cardView.setOnClickListener(new BookmarkClickListener(this, dataModel));

    }

    public BookmarkAdapter(ArrayList<MyBookmarks> dataList, Context context) {
        super();
        this.items = dataList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(context)
                .inflate(R.layout.recycler_paperlist_item,parent,false);
        return new BookmarkViewHolder(itemLayoutView);
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView languageText;
        public TextView questionsText;
        public TextView attemptText;
        public ImageView logoImage;
        public CardView cardView;

        public BookmarkViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.titleText = itemLayoutView.findViewById(R.id.title_tv);

            this.languageText = itemLayoutView.findViewById(R.id.lang_tv);

            this.questionsText = itemLayoutView.findViewById(R.id.noofques_tv);

            this.attemptText = itemLayoutView.findViewById(R.id.attempt_tv);
            // The attempts line is hidden for every bookmark row.
            this.attemptText.setVisibility(View.GONE);
            this.logoImage = itemLayoutView.findViewById(R.id.imageView);

            this.cardView = itemLayoutView.findViewById(R.id.cardView);
        }
    }

    /**
     * Not final, so the adapter may be pointed at another list; count and bind read the current
     * one.
     */
    public ArrayList<MyBookmarks> items;
    public final Context context;

}
