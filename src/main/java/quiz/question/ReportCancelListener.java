/*
 * Click listener that dismisses the static QuestionFragment.reportDialog, whichever fragment it
 * was built with.
 */
package quiz.question;

import android.view.View;

/**
 * Closes the report dialog without sending anything.
 */
public class ReportCancelListener implements View.OnClickListener {
    public final QuestionFragment fragment;

    public ReportCancelListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuestionFragment.reportDialog.dismiss();
    }
}
