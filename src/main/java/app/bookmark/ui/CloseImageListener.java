package app.bookmark.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the full-screen image dialog when its close button is clicked.
 */
public final class CloseImageListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        i8.d_2.i(this.dialog, "$dialognew");
        this.dialog.dismiss();
    }

    public CloseImageListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
