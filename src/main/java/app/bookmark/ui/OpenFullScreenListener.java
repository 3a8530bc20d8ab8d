/*
 * Opens a tapped bookmark thumbnail in a full-screen dialog. Each click builds a new dialog from
 * the FullScreen style and layout, centres its window and stretches it to fill the screen. It then
 * loads the image from the path shared through the Ref.ObjectRef and wires the close icon to a
 * CloseImageListener before showing the dialog.
 */
package app.bookmark.ui;

import android.app.Dialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ortiz.touchview.TouchImageView;
import com.pelrilix.sscenglish.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OpenFullScreenListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        BookmarkAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Ref.ObjectRef url = this.url;
        Intrinsics.checkNotNullParameter(url, "$url");
        // The path is read at click time, so it reflects whatever the row's shared reference holds
        // then.
        String imagePath = (String) url.element;
        Dialog dialog = new Dialog(adapter.context, R.style.FullScreen);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_product_dialog_full_screen);
        Window window = dialog.getWindow();
        View displayView = dialog.findViewById(R.id.imgDisplay);
        Intrinsics.checkNotNullExpressionValue(displayView, "dialognew.findViewById(R.id.imgDisplay)");
        TouchImageView touchImageView = (TouchImageView) displayView;
        Intrinsics.checkNotNull(window);
        // Centring and clearing the blur-behind flag take effect only when the attributes are
        // written back through setAttributes.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(layoutParams);
        window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Stretches the window to the full width and height; this runs after setContentView.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A path equal to the literal text "null" loads no image, so the view keeps whatever its
        // layout shows.
        if (!Intrinsics.areEqual(imagePath, "null")) {
            Uri imageUri = Uri.parse(imagePath);
            touchImageView.setImageURI(imageUri);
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
