/*
 * Inflates progress_layout and sets its card background to white. It shows the layout as a
 * cancelable dialog themed with CustomProgressBarTheme, keeps the dialog in the dialog property
 * and also returns it.
 */
package app.screens

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import com.pelrilix.sscenglish.R

class ProgressDialogManager {

     /**
      * Reading it before showProgress has run throws UninitializedPropertyAccessException; each
      * call replaces it.
      */
     lateinit var dialog:Dialog
     fun showProgress(context: Context):Dialog{

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val progressView: View = inflater.inflate(R.layout.progress_layout, null)
        val cardView: CardView = progressView.findViewById(R.id.cp_cardview)
        cardView.setCardBackgroundColor(Color.parseColor("#ffffff"))
        dialog = Dialog(context,R.style.CustomProgressBarTheme)
        dialog.setContentView(progressView)
        dialog.setCancelable(true)
        dialog.show()

        return dialog

    }

}
