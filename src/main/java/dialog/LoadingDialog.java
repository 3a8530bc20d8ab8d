package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.pelrilix.sscenglish.R;

/**
 * The progress dialog shown while a request runs: progress_layout in a dialog of the given style.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_layout);
    }
}
