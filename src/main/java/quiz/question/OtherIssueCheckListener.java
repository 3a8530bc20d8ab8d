/*
 * Checked-change listener that keeps the text field it was built with visible exactly while the
 * checkbox is checked.
 */
package quiz.question;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Shows the free-text field of the report dialog while "other" is checked.
 */
public class OtherIssueCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final QuestionFragment fragment;
    public final AppCompatEditText otherIssue;

    public OtherIssueCheckListener(QuestionFragment fragment, AppCompatEditText otherIssue) {
        this.fragment = fragment;
        this.otherIssue = otherIssue;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE frees the field's space in the layout; hiding the field does not clear text already
        // typed.
        otherIssue.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
