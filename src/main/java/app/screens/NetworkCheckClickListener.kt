/*
 * Handles a tap on a home list item. With an active, connected network it opens PDFViewrActivity,
 * passing the item's name from adapter.pdfNames and its position as extras. Without one it shows a
 * cancelable no-internet dialog whose dismiss button closes it. The same position is used for the
 * name lookup and for the passed value.
 */
package app.screens

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatButton

import com.pelrilix.sscenglish.R
import com.pelrilix.sscenglish.pdf.activity.PDFViewrActivity

class NetworkCheckClickListener(@JvmField val adapter: HomeAdapter, @JvmField val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = adapter.context
        val conMgr = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when no network is active, which counts as offline.
        val netInfo = conMgr.activeNetworkInfo
        val isConnected = netInfo != null && netInfo.isConnected // Checks if connected
        if (!isConnected) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_no_internet)
            val dismissButton = dialog.findViewById<AppCompatButton>(R.id.btn_dismiss)
            dismissButton.setOnClickListener(DismissDialogListener(dialog))
            dialog.show()
        } else {
            val intent = Intent(context, PDFViewrActivity::class.java)
            // Lets the activity start even when the adapter's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This throws if pdfNames is null. The position must be a valid index into pdfNames.
            intent.putExtra("filename", adapter.pdfNames!![position])
            intent.putExtra("position", position)
            adapter.context.startActivity(intent)
        }
    }
}
