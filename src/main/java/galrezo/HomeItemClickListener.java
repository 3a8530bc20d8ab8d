package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.Homescreen;

/**
 * Tap handler for HomeScreenAdapter rows; it opens ChildActivity or PaperListActivity, or ignores
 * the tap.
 */
public final class HomeItemClickListener implements View.OnClickListener {
    public final Homescreen dataModel;
    public final int position;
    public final HomeScreenAdapter adapter;

    @Override
    public final void onClick(View it) {
        HomeScreenAdapter Homescreen = this.adapter;
        int position = this.position;
        Homescreen dataModel = this.dataModel;
        Intent intentt;
        // Child rows and rows with replace ID 1 open ChildActivity; of the rest, only paper rows
        // open anything.
        if (!Homescreen.items.get(position).isChild() && Homescreen.items.get(position).getReplaceID() != 1) {
            if (Homescreen.items.get(position).isPaper()) {
                intentt = new Intent(Homescreen.context, PaperListActivity.class);
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentt.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
                intentt.putExtra("title", dataModel.getName().toString());
            } else {
                // Rows of any other type ignore the tap.
                return;
            }
        } else {
            intentt = new Intent(Homescreen.context, ChildActivity.class);
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
            intentt.putExtra("title", dataModel.getName());
            // The rights id is passed through as its own type, not converted to a string.
            intentt.putExtra("AssignRightsId", dataModel.getAssignRightsId());
        }
        // The row logo is sent as-is with no default; it is null when the row has none.
        intentt.putExtra("logoImg", dataModel.getLogoImg());
        Homescreen.context.startActivity(intentt);
        return;
    }

    public HomeItemClickListener(HomeScreenAdapter homescreenAdapter, int position, Homescreen dataModel) {
        this.adapter = homescreenAdapter;
        this.position = position;
        this.dataModel = dataModel;
    }

}
