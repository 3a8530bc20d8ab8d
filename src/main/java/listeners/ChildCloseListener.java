package listeners;

import android.view.View;

import com.pelrilix.sscenglish.mcq.activity.ChildActivity;

/**
 * The close button of ChildActivity's empty layout: leaves the screen.
 */
public final class ChildCloseListener implements View.OnClickListener {
    private final ChildActivity activity;

    public ChildCloseListener(ChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
