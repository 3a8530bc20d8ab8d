package app.bookmark.ui;

import android.view.View;
import android.widget.Toast;

import java.io.File;
import kotlin.jvm.internal.Ref;

public final class DeleteBookmarkListener implements View.OnClickListener {
    public final int position;
    public final Ref.ObjectRef url;

    public DeleteBookmarkListener(Ref.ObjectRef url, BookmarkAdapter adapter, int position) {
        super();
        this.url = url;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Deletes the image file and removes the row only if the delete succeeds. If the file is
     * already missing, nothing happens and no message appears.
     */
    public final void onClick(View v) {
        File rdfile = new File((String) this.url.element);
        if (rdfile.exists()) {
            String str = "Sorry, something went wrong";
            if (rdfile.delete()) {
                this.adapter.imageList.remove(this.position);
                this.adapter.notifyItemRemoved(this.position);
                this.adapter.notifyItemRangeChanged(this.position, this.adapter.imageList.size());
                str = "Bookmark Removed";
            }
            // Length 0 is the short toast duration.
            Toast.makeText(this.adapter.context, (CharSequence) str, 0).show();
        }
    }

    public final BookmarkAdapter adapter;
}
