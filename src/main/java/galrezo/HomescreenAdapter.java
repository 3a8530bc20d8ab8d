/*
 * Lists Homescreen entries as cards showing name, total question count and a logo loaded through
 * Glide. Binding fills a HomescreenViewHolder and attaches a ChildItemClickListener to the card's
 * next button. That listener reads items, context and defaultLogoImg from this adapter when
 * tapped, so defaultLogoImg is the fallback logo both here and there.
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
import com.pelrilix.sscenglish.mcq.models.Homescreen;

import java.util.List;

public final class HomescreenAdapter extends RecyclerView.Adapter {

    public HomescreenAdapter(List<Homescreen> dataList, Context context, String defaultLogoImg) {
        super();
        this.items = dataList;
        this.context = context;
        this.defaultLogoImg = defaultLogoImg;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomescreenViewHolder bindHolder = (HomescreenViewHolder)holder;

        Homescreen dataModel = items.get(position);
        bindHolder.titleText.setText(dataModel.getName());
        bindHolder.questionsText.setText("Questions :  " + dataModel.getTotalQuestionCnt());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.child_default_icon);
        RequestBuilder<Drawable> requestBuilder;
        RequestManager glide;
        // Logo choice is the item's own logo if present, else defaultLogoImg if set, else the
        // bundled default icon. Only the first two set the placeholder through the manager's
        // default options.
        if (dataModel.getLogoImg() != null) {
            glide = Glide.with(this.context);
            // set the default request options before loading
            synchronized(glide) {

                glide.setDefaultRequestOptions(options);

            }
            requestBuilder = glide.load(dataModel.getLogoImg());
        } else if (this.defaultLogoImg == null) {
            requestBuilder = Glide.with(this.context).load(R.drawable.child_default_icon);
        } else {
            glide = Glide.with(this.context);
            synchronized(glide) {
                glide.setDefaultRequestOptions(options);
            }
            requestBuilder = glide.load(this.defaultLogoImg);
        }
        requestBuilder.into(bindHolder.logoImage);
        // Only the next button card is clickable; the listener captures the position and model of
        // this bind.
        bindHolder.nextButton.setOnClickListener(new ChildItemClickListener(this, position, dataModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(this.context).inflate(R.layout.layout_child_recycler, parent, false);
        return new HomescreenViewHolder(itemLayoutView);
    }

    public static final class HomescreenViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView questionsText;
        public ImageView logoImage;
        public CardView nextButton;

        public HomescreenViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleText = itemLayoutView.findViewById(R.id.textView);
            questionsText = itemLayoutView.findViewById(R.id.textView2);
            logoImage = itemLayoutView.findViewById(R.id.imageView);
            nextButton = itemLayoutView.findViewById(R.id.btn_next);
        }
    }

    /**
     * Not final; count and bind read whatever list this field holds at that time.
     */
    public List<Homescreen> items;
    public final Context context;
    /**
     * May be null, in which case items without a logo show the bundled icon.
     */
    public String defaultLogoImg;

}
