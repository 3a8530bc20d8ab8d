/*
 * Click listener that dismisses the dialog passed at construction, so each full-screen dialog
 * needs its own instance.
 */
package quiz.question;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the full-screen image dialog it was made for.
 */
public class FullScreenCloseListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final Dialog dialog;

    public FullScreenCloseListener(QuestionFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
