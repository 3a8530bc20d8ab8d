package app.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.bookmark.ui.DialogDismissListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissListenersTest {

    @Test
    public void eachDismissesItsDialogOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (boolean bookmarkScreen : new boolean[] {false, true}) {
            Dialog dialog = new Dialog(activity);
            View button = new View(activity);
            button.setOnClickListener(bookmarkScreen ? new DialogDismissListener(dialog) : new DismissDialogListener(dialog));
            dialog.show();
            assertTrue(dialog.isShowing());
            button.performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
