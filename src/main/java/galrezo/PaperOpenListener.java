/*
 * Handles a tap on a paper card by starting TestActivity with the paper's id, name and language
 * flags, the static PaperListActivity.nestedId and a bookmark status of "false".
 */
package galrezo;

import android.content.Intent;
import android.view.View;

import com.pelrilix.sscenglish.mcq.TestActivity.TestActivity;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;
import com.pelrilix.sscenglish.mcq.models.PaperDataModal;

public final class PaperOpenListener implements View.OnClickListener {

    public final PaperListAdapter adapter;
    public final PaperDataModal dataModel;

    @Override
    public final void onClick(View view) {
        PaperListAdapter adapter = this.adapter;
        PaperDataModal dataModel = this.dataModel;
        Intent intent = new Intent(adapter.context, TestActivity.class);
        // Starting an activity from a Context that is not an Activity requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("nestedId", PaperListActivity.nestedId);
        // The id is sent as a string, and nestedId is read when the card is tapped, not when the
        // listener is built.
        intent.putExtra("paper_id", String.valueOf(dataModel.getPaperId()));
        intent.putExtra("title", dataModel.getPaperName().toString());
        intent.putExtra("bookMarkStatus","false");
        intent.putExtra("isEnglish",dataModel.isEnglish());
        intent.putExtra("isHindi",dataModel.isHindi());
        adapter.context.startActivity(intent);
    }

    public PaperOpenListener(PaperListAdapter adapter, PaperDataModal dataModel) {
        this.adapter = adapter;
        this.dataModel = dataModel;
    }
}
