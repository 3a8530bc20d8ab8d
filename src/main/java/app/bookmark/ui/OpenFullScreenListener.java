package app.bookmark.ui;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ortiz.touchview.TouchImageView;
import com.pelrilix.sscenglish.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Opens the bookmarked image in a full-screen dialog whose image view can be zoomed.
 */
public final class OpenFullScreenListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BookmarkAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Ref.ObjectRef url = this.url;
        Intrinsics.checkNotNullParameter(url, "$url");
        String str = (String) url.element;
        Dialog dialog = new Dialog(adapter.context, R.style.FullScreen);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_product_dialog_full_screen);
        Window window = dialog.getWindow();
        View findViewById = dialog.findViewById(R.id.imgDisplay);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialognew.findViewById(R.id.imgDisplay)");
        TouchImageView touchImageView = (TouchImageView) findViewById;
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 17 is Gravity.CENTER. Masking with -5 clears only FLAG_BLUR_BEHIND (0x4) and keeps the
        // other flags.
        layoutParams.gravity = 17;
        layoutParams.flags &= -5;
        window.setAttributes(layoutParams);
        window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
        window.setLayout(-1, -1);
        // A path equal to the text "null" leaves the image view empty instead of loading it.
        if (!Intrinsics.areEqual(str, "null")) {
            Uri parse = Uri.parse(str);
            touchImageView.setImageURI(parse);
        }
        View closeView = dialog.findViewById(R.id.close_image);
        ((ImageView) closeView).setOnClickListener(new CloseImageListener(dialog));
        dialog.show();
    }

    public OpenFullScreenListener(BookmarkAdapter adapter, Ref.ObjectRef url) {
        this.adapter = adapter;
        this.url = url;
    }

    public final BookmarkAdapter adapter;
    public final Ref.ObjectRef url;
}
