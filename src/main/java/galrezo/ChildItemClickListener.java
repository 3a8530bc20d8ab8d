/*
 * Handles taps on a HomescreenAdapter card by opening the next screen for that item. The item's
 * type flags are read from the adapter's list at the stored position when the tap happens. The
 * extras come from the model captured when the row was bound. Child items and items with replace
 * id 1 open ChildActivity, paper items open PaperListActivity, and anything else does nothing.
 */
package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.Homescreen;

public final class ChildItemClickListener implements View.OnClickListener {

    public final Homescreen dataModel;
    public final int position;
    public final HomescreenAdapter adapter;

    @Override
    public final void onClick(View view) {
        // Order matters: an item that is both child and paper goes to ChildActivity. A paper item
        // with replace id 1 goes to PaperListActivity because isPaper is checked first.
        if (adapter.items.get(position).isChild()) {
            Intent childIntent = new Intent(adapter.context, ChildActivity.class);
            childIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getAssignRightsId and getName are dereferenced with toString, so a null value throws
            // NullPointerException here.
            childIntent.putExtra("AssignRightsId", dataModel.getAssignRightsId().toString());
            childIntent.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
            childIntent.putExtra("title", dataModel.getName().toString());
            // A missing logo falls back to the adapter's defaultLogoImg, which may itself be null.
            if (dataModel.getLogoImg() == null) {
                childIntent.putExtra("logoImg", adapter.defaultLogoImg);
            } else {
                childIntent.putExtra("logoImg", dataModel.getLogoImg());
            }
            adapter.context.startActivity(childIntent);
        } else if (adapter.items.get(position).isPaper()) {
            // Paper screens get no AssignRightsId extra.
            Intent paperIntent = new Intent(adapter.context, PaperListActivity.class);
            paperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            paperIntent.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
            paperIntent.putExtra("title", dataModel.getName().toString());
            if (dataModel.getLogoImg() == null) {
                paperIntent.putExtra("logoImg", adapter.defaultLogoImg);
            } else {
                paperIntent.putExtra("logoImg", dataModel.getLogoImg());
            }
            adapter.context.startActivity(paperIntent);
        } else if (adapter.items.get(position).getReplaceID() == 1){
            Intent replaceIntent = new Intent(adapter.context, ChildActivity.class);
            replaceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            replaceIntent.putExtra("AssignRightsId", dataModel.getAssignRightsId().toString());
            replaceIntent.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
            replaceIntent.putExtra("title", dataModel.getName().toString());
            if (dataModel.getLogoImg() == null) {
                replaceIntent.putExtra("logoImg", adapter.defaultLogoImg);
            } else {
                replaceIntent.putExtra("logoImg", dataModel.getLogoImg());
            }
            adapter.context.startActivity(replaceIntent);
        }
    }

    public ChildItemClickListener(HomescreenAdapter adapter, int position, Homescreen dataModel) {
        this.adapter = adapter;
        this.position = position;
        this.dataModel = dataModel;
    }

}
