/*
 * Shows each bookmark image path as a card row with a thumbnail, a label, and delete, share, open
 * and full-screen actions. onCreateViewHolder inflates the card, and BookmarkViewHolder looks up
 * its views once. onBindViewHolder then fills those views for one position and gives each action
 * its own listener. The path is held in a Ref.ObjectRef shared by the delete, share and
 * full-screen listeners, and the page number in a Ref.IntRef handed to the open button's listener.
 * getItemCount reads imageList directly, so rows removed by DeleteBookmarkListener drop out of the
 * count at once.
 */
package app.bookmark.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, so entries DeleteBookmarkListener removes
     * here also leave the list BookmarkPageFragment passed in.
     */
    public ArrayList<String> imageList;

    public String topicName;

    /**
     * The listeners use this context to build dialogs, show toasts, read resources and start the
     * share chooser.
     */
    public final Context context;

    public BookmarkAdapter(Context context, ArrayList<String> imageList, String topicName) {
        super();
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        this.context = context;
        this.imageList = imageList;
        this.topicName = topicName;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hd_thumbnail_cardview, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n \u2026      false\n            )");
        return new BookmarkViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(bookmarkViewHolder, "holder");
        
        Ref.ObjectRef url = new Ref.ObjectRef<>();
        String imagePath = this.imageList.get(position);
        Intrinsics.checkNotNullExpressionValue(imagePath, "imageList.get(position)");
        url.element = imagePath;
        bookmarkViewHolder.thumbnail.setImageURI(Uri.parse(imagePath));
        ViewGroup.LayoutParams layoutParams = bookmarkViewHolder.thumbnail.getLayoutParams();
        // Both sizes come from static fields on BookmarkFragment and are written into the existing
        // layout params in place, so every bound row gets the same thumbnail size.
        layoutParams.width = BookmarkFragment.thumbWidth;
        bookmarkViewHolder.thumbnail.getLayoutParams().height = BookmarkFragment.thumbHeight;
        
        Ref.IntRef pageNumber = new Ref.IntRef();
        // Starts at 1 and stays 1 whenever the page part of the path is missing or not a number.
        pageNumber.element = 1;
        // Cleared first, so a name that cannot be parsed shows no label of the row bound before.
        bookmarkViewHolder.dateText.setText("");
        try {
            // The file name is split on '_': part 1 is the page, parts 2 and 3 are shown as the date
            List split = StringsKt.split((CharSequence)url.element, new String[]{"_"}, false, 0);
            TextView dateText = bookmarkViewHolder.dateText;
            // For example, ".../Topic_12_A_B" splits into "…/Topic", "12", "A", "B" and gives the
            // label "A B (Page - 12)" and page 12. With fewer than four parts, get throws before
            // setText and the label stays empty; a non-numeric part 1 still sets the label but
            // leaves the page at 1.
            dateText.setText((String)split.get(2) + " " + (String)split.get(3) + " (Page - " + (String)split.get(1) + ")");
            pageNumber.element = Integer.parseInt((String)split.get(1));
        } catch (Exception e) {
        }
        
        // The position is captured at bind time; DeleteBookmarkListener's range-change notice
        // makes later rows rebind, so their listeners get their shifted positions.
        bookmarkViewHolder.deleteButton.setOnClickListener(new DeleteBookmarkListener(url, this, position));
        bookmarkViewHolder.shareButton.setOnClickListener(new ShareBookmarkListener(url, this));
        bookmarkViewHolder.openButton.setOnClickListener(new PageNumberClickListener(this, pageNumber));
        bookmarkViewHolder.thumbnail.setOnClickListener(new OpenFullScreenListener(this, url));
    }

    @Override
    public final int getItemCount() {
        return this.imageList.size();
    }

    /**
     * Holds the five views of one inflated card. checkNotNullExpressionValue throws if
     * hd_thumbnail_cardview lacks any of these ids.
     */
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView dateText;
        public AppCompatImageButton deleteButton;
        public AppCompatImageButton shareButton;
        public AppCompatImageButton openButton;
    

        public BookmarkViewHolder(View view) {
            super(view);
            Object thumbView = view.findViewById(R.id.thumb_img);
            Intrinsics.checkNotNullExpressionValue(thumbView, "itemLayoutView.findViewById(R.id.thumb_img)");
            this.thumbnail=(ImageView)thumbView;
            Object dateView = view.findViewById(R.id.date_tv);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemLayoutView.findViewById(R.id.date_tv)");
            this.dateText=(TextView)dateView;
            Object deleteView = view.findViewById(R.id.btn_delete);
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemLayoutView.findViewById(R.id.btn_delete)");
            this.deleteButton=(AppCompatImageButton)deleteView;
            
            Object shareView = view.findViewById(R.id.btn_share);
            Intrinsics.checkNotNullExpressionValue(shareView, "itemLayoutView.findViewById(R.id.btn_share)");
            this.shareButton=(AppCompatImageButton)shareView;
            
            Object openView = view.findViewById(R.id.btn_open);
            Intrinsics.checkNotNullExpressionValue(openView, "itemLayoutView.findViewById(R.id.btn_open)");
            this.openButton=(AppCompatImageButton)openView;
            
        }
    }
}
