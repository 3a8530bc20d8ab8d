/*
 * Opens the next screen for a tapped home item of HomeScreenAdapter: ChildActivity for child items
 * or replace id 1, PaperListActivity for other paper items, and nothing otherwise.
 */
package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.Homescreen;

public final class HomeItemClickListener implements View.OnClickListener {
    public final Homescreen dataModel;
    public final int position;
    public final HomeScreenAdapter adapter;

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Child and replace id 1 are checked before isPaper, so a paper item with replace id 1
        // opens ChildActivity. ChildItemClickListener would open PaperListActivity for the same
        // item.
        if (!adapter.items.get(position).isChild() && adapter.items.get(position).getReplaceID() != 1) {
            if (adapter.items.get(position).isPaper()) {
                intent = new Intent(adapter.context, PaperListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
                intent.putExtra("title", dataModel.getName().toString());
            } else {
                return;
            }
        } else {
            intent = new Intent(adapter.context, ChildActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("nested_id", String.valueOf(dataModel.getNestedId()));
            intent.putExtra("title", dataModel.getName());
            // AssignRightsId and title are put as their raw types here, not converted with
            // toString.
            intent.putExtra("AssignRightsId", dataModel.getAssignRightsId());
        }
        // The logo is passed as is, with no default, so a null logo yields a null extra.
        intent.putExtra("logoImg", dataModel.getLogoImg());
        adapter.context.startActivity(intent);
        return;
    }

    public HomeItemClickListener(HomeScreenAdapter adapter, int position, Homescreen dataModel) {
        this.adapter = adapter;
        this.position = position;
        this.dataModel = dataModel;
    }

}
