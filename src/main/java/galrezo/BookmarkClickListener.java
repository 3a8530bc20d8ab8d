/*
 * Opens TestActivity in bookmark mode for one bookmarked set, passing its id, title and language
 * flags as intent extras.
 */
package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.mcq.models.MyBookmarks;

public final class BookmarkClickListener implements View.OnClickListener {
    public final MyBookmarks dataModel;
    public final BookmarkAdapter adapter;

    @Override
    public final void onClick(View view) {
        BookmarkAdapter adapter = this.adapter;
        MyBookmarks dataModel = this.dataModel;
        Intent intent = new Intent(adapter.context, TestActivity.class);
        // Needed because the adapter's context may not be an Activity, and starting an activity
        // from other contexts requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both nestedId and paper_id carry the nested id as a string; bookMarkStatus is the string
        // "true", not a boolean.
        intent.putExtra("nestedId", String.valueOf(dataModel.getNestedid()));
        intent.putExtra("paper_id", String.valueOf(dataModel.getNestedid()));
        intent.putExtra("title", dataModel.getName());
        intent.putExtra("bookMarkStatus", "true");
        intent.putExtra("isEnglish", dataModel.getIsenglish());
        intent.putExtra("isHindi", dataModel.getIshindi());
        adapter.context.startActivity(intent);
    }


    public BookmarkClickListener(BookmarkAdapter bookmarkAdapter, MyBookmarks dataModel) {
        adapter = bookmarkAdapter;
        this.dataModel = dataModel;
    }

}
