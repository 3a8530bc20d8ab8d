package app.bookmark.ui;

import android.view.View;
import android.widget.Toast;

import java.io.File;

public final class DeleteBookmarkListener implements View.OnClickListener {
    public final int position;
    public final i8.h_2 url;

    public DeleteBookmarkListener(i8.h_2 url, BookmarkAdapter adapter, int position) {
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
        File rdfile = new File((String) this.url.j);
        if (rdfile.exists()) {
            String str = "Sorry, something went wrong";
            if (rdfile.delete()) {
                this.adapter.imageList.remove(this.position);
                this.adapter.a.d(this.position, 1);
                this.adapter.a.c(this.position, this.adapter.imageList.size());
                str = "Bookmark Removed";
            }
            // Length 0 is the short toast duration.
            Toast.makeText(this.adapter.context, (CharSequence) str, 0).show();
        }
    }

    public final BookmarkAdapter adapter;
}
