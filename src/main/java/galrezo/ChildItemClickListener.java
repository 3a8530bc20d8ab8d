package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.activity.ChildActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.Homescreen;

/**
 * Routes a row tap. Child rows and rows with replace ID 1 open ChildActivity, and paper rows open
 * PaperListActivity. Any other row does nothing.
 */
public final class ChildItemClickListener implements View.OnClickListener {

    public final Homescreen dataModel;
    public final int position;
    public final HomescreenAdapter adapter;

    @Override
    public final void onClick(View it) {
        HomescreenAdapter paramHomescreenAdapter = this.adapter;
        int position = this.position;
        Homescreen paramHomescreen = this.dataModel;
        // The type checks read the adapter's current list at the stored position, but the extras
        // come from the model captured at bind time. Both must refer to the same row.
        if (paramHomescreenAdapter.items.get(position).isChild()) {
            Intent intentt = new Intent(paramHomescreenAdapter.context, ChildActivity.class);
            // Needed because the adapter context may not be an Activity.
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // toString throws NullPointerException when the row has no rights id.
            intentt.putExtra("AssignRightsId", paramHomescreen.getAssignRightsId().toString());
            intentt.putExtra("nested_id", String.valueOf(paramHomescreen.getNestedId()));
            intentt.putExtra("title", paramHomescreen.getName().toString());
            // With no row logo, the adapter default is sent, and that can itself be null.
            if (paramHomescreen.getLogoImg() == null) {
                intentt.putExtra("logoImg", paramHomescreenAdapter.defaultLogoImg);
            } else {
                intentt.putExtra("logoImg", paramHomescreen.getLogoImg());
            }
            paramHomescreenAdapter.context.startActivity(intentt);
        } else if (paramHomescreenAdapter.items.get(position).isPaper()) {
            Intent intentp = new Intent(paramHomescreenAdapter.context, PaperListActivity.class);
            intentp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentp.putExtra("nested_id", String.valueOf(paramHomescreen.getNestedId()));
            intentp.putExtra("title", paramHomescreen.getName().toString());
            if (paramHomescreen.getLogoImg() == null) {
                intentp.putExtra("logoImg", paramHomescreenAdapter.defaultLogoImg);
            } else {
                intentp.putExtra("logoImg", paramHomescreen.getLogoImg());
            }
            paramHomescreenAdapter.context.startActivity(intentp);
        } else if (paramHomescreenAdapter.items.get(position).getReplaceID() == 1){
            Intent intenta = new Intent(paramHomescreenAdapter.context, ChildActivity.class);
            intenta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intenta.putExtra("AssignRightsId", paramHomescreen.getAssignRightsId().toString());
            intenta.putExtra("nested_id", String.valueOf(paramHomescreen.getNestedId()));
            intenta.putExtra("title", paramHomescreen.getName().toString());
            if (paramHomescreen.getLogoImg() == null) {
                intenta.putExtra("logoImg", paramHomescreenAdapter.defaultLogoImg);
            } else {
                intenta.putExtra("logoImg", paramHomescreen.getLogoImg());
            }
            paramHomescreenAdapter.context.startActivity(intenta);
        }
    }

    public ChildItemClickListener(HomescreenAdapter paramHomescreenAdapter, int paramInt, Homescreen paramHomescreen) {
        this.adapter = paramHomescreenAdapter;
        this.position = paramInt;
        this.dataModel = paramHomescreen;
    }

}
