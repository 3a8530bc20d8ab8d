package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.mcq.models.MyBookmarks;

public final class BookmarkClickListener implements View.OnClickListener {
    public final MyBookmarks dataModel;
    public final BookmarkAdapter adapter;

    @Override
    public final void onClick(View it) {
        BookmarkAdapter adapter = this.adapter;
        MyBookmarks dataModel = this.dataModel;
        Intent it2 = new Intent(adapter.context, TestActivity.class);
        // Required because the adapter's context may not be an Activity, and starting an activity
        // from a non-Activity context needs a new task.
        it2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it2.putExtra("nestedId", String.valueOf(dataModel.getNestedid()));
        it2.putExtra("paper_id", String.valueOf(dataModel.getNestedid()));
        it2.putExtra("title", dataModel.getName());
        // Sent as the string "true", not a boolean, so the receiver must read it as a string
        // extra.
        it2.putExtra("bookMarkStatus", "true");
        it2.putExtra("isEnglish", dataModel.getIsenglish());
        it2.putExtra("isHindi", dataModel.getIshindi());
        adapter.context.startActivity(it2);
    }


    public BookmarkClickListener(BookmarkAdapter adapter1, MyBookmarks dataModel) {
        adapter = adapter1;
        this.dataModel = dataModel;
    }

}
