package listeners;

import android.view.View;

import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;

/**
 * The close button of PaperListActivity's empty layout: leaves the screen.
 */
public final class PaperCloseListener implements View.OnClickListener {
    private final PaperListActivity activity;

    public PaperCloseListener(PaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
