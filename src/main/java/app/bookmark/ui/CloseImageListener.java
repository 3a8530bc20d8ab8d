/*
 * Click listener for the close icon of the full-screen dialog built by OpenFullScreenListener; it
 * only dismisses that dialog.
 */
package app.bookmark.ui;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CloseImageListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "$dialognew");
        this.dialog.dismiss();
    }

    public CloseImageListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
