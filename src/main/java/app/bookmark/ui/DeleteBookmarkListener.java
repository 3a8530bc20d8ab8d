/*
 * Deletes a bookmark image file when its row's delete button is tapped. Only when the delete
 * succeeds does it remove the row from the adapter's list and notify the adapter.
 */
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

    public final void onClick(View v) {
        File imageFile = new File((String) this.url.element);
        // A file that no longer exists is ignored silently, with no toast and no change to the
        // list.
        if (imageFile.exists()) {
            String message = "Sorry, something went wrong";
            if (imageFile.delete()) {
                this.adapter.imageList.remove(this.position);
                this.adapter.notifyItemRemoved(this.position);
                // Rebinds the rows from the removed index onward so their listeners pick up their
                // shifted positions.
                this.adapter.notifyItemRangeChanged(this.position, this.adapter.imageList.size());
                message = "Bookmark Removed";
            }
            Toast.makeText(this.adapter.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final BookmarkAdapter adapter;
}
