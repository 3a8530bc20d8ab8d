/*
 * Binds PaperDataModal entries to RecyclerView cards that show the paper name, its languages, its
 * question and attempt counts and a logo. onCreateViewHolder inflates recycler_paperlist_item into
 * a PaperViewHolder, and onBindViewHolder fills it from papers at the given position. The logo
 * falls back from the paper's own image to the adapter-wide defaultLogo and then to the bundled
 * book drawable. Tapping a card hands the paper to a PaperOpenListener, which takes the context
 * from this adapter to start the test screen.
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
import com.pelrilix.sscenglish.mcq.models.PaperDataModal;

import java.util.List;

public final class PaperListAdapter extends RecyclerView.Adapter {

    public static final class PaperViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView languageView;
        public TextView questionsView;
        public TextView attemptsView;
        public ImageView logoView;
        public CardView cardView;
        /**
         * Finds each child view once per inflated row so that binding only sets text and images.
         */
        public PaperViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.titleView = itemLayoutView.findViewById(R.id.title_tv);
            this.languageView = itemLayoutView.findViewById(R.id.lang_tv);
            this.questionsView = itemLayoutView.findViewById(R.id.noofques_tv);
            this.attemptsView = itemLayoutView.findViewById(R.id.attempt_tv);
            this.logoView = itemLayoutView.findViewById(R.id.imageView);
            this.cardView = itemLayoutView.findViewById(R.id.cardView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_paperlist_item, parent, false);
        return new PaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PaperViewHolder myViewHolder = (PaperViewHolder) holder;
        PaperDataModal paper = papers.get(pos);
        myViewHolder.titleView.setText(paper.getPaperName());
        // Both flags set gives "LanguageEnglish Hindi", only Hindi gives "LanguageHindi", and
        // neither flag leaves "Language".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Language");
        if (paper.isEnglish())
            stringBuffer.append("English ");
        if (paper.isHindi())
            stringBuffer.append("Hindi");
        myViewHolder.languageView.setText(stringBuffer);
        // A paper with 50 questions and 3 occurrences shows "50 Questions " and "3 Attempts ".
        myViewHolder.questionsView.setText(paper.getCountQuestion() + " Questions ");
        myViewHolder.attemptsView.setText(paper.getCountOccurrences() + " Attempts ");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_book);
        // Only the two branches that load a remote image install the book placeholder, through the
        // manager's default options, before loading.
        if (paper.getLogoImg() != null) {
            // Apply the placeholder options before loading the logo
            RequestManager requestManager = Glide.with(context);
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(options);
            }
            requestManager
                    .load(paper.getLogoImg()).into(myViewHolder.logoView);
        } else {
            // With no paper logo and no defaultLogo, the book drawable is loaded directly.
            if(defaultLogo==null) {
                Glide.with(context)
                        .load(R.drawable.ic_book).into(myViewHolder.logoView);
            }else{
                RequestManager requestManager = Glide.with(context);
                synchronized (requestManager) {
                    requestManager.setDefaultRequestOptions(options);
                }
                requestManager
                        .load(defaultLogo).into(myViewHolder.logoView);

            }
        }

        // Set on each bind so that a recycled card opens the paper it now shows, not the one bound
        // before.
        myViewHolder.cardView.setOnClickListener(new PaperOpenListener(this, paper));
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    /**
     * Held by reference and read on every bind and every count.
     */
    public List<PaperDataModal> papers;
    public final Context context;
    /**
     * Image source for papers without their own logo; null selects the book drawable.
     */
    public String defaultLogo;



    public PaperListAdapter(List<PaperDataModal> dataList, Context context, String defaultLogo) {
        super();
        this.papers = dataList;
        this.context = context;
        this.defaultLogo = defaultLogo;
    }


}
