/*
 * Inflates progress_layout, whitens its card background and shows it as a cancelable dialog in
 * CustomProgressBarTheme. The dialog is stored in the dialog property and also returned.
 */
package progress

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.pelrilix.sscenglish.R

class ProgressDialogHelper {
    /**
     * Not set until showProgress runs; each call overwrites it.
     */
    lateinit var dialog: Dialog

    fun showProgress(context: Context): Dialog {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.progress_layout, null)
        val cardView = layout.findViewById<CardView>(R.id.cp_cardview)
        cardView.setCardBackgroundColor(Color.parseColor("#ffffff"))
        dialog = Dialog(context, R.style.CustomProgressBarTheme)
        dialog.setContentView(layout)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }
}
