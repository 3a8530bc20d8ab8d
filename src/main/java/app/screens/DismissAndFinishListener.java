/*
 * Click handler that dismisses the dialog and then finishes the MainActivity it was built with, so
 * one tap closes both the dialog and the screen.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.pelrilix.sscenglish.pdf.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        // Both fields are checked on each click, so a null dialog or activity passed to the
        // constructor fails here rather than at construction.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
