/*
 * Handles a tap on a bookmarked page. With an active, connected network it saves the page number
 * in MainActivity.sharedPref and opens PDFViewrActivity for the topic. Without one it shows a
 * cancelable no-internet dialog. The topic's index in dataArray is used as the preference key, the
 * file-name lookup and the position extra.
 */
package app.bookmark.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatButton

import com.pelrilix.sscenglish.R
import com.pelrilix.sscenglish.pdf.activity.MainActivity
import com.pelrilix.sscenglish.pdf.activity.PDFViewrActivity

import kotlin.jvm.internal.Ref

class PageNumberClickListener(@JvmField val adapter: BookmarkAdapter, @JvmField val pageNumber: Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View) {
        // pdfIndex is both the preferences key and the index passed on. indexOf gives -1 when
        // topicName is absent.
        val pdfIndex = MainActivity.dataArray.indexOf(adapter.topicName)
        val context = adapter.context
        val conMgr = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, so the check below treats that as
        // offline.
        val netInfo = conMgr.activeNetworkInfo
        val isConnected = netInfo != null && netInfo.isConnected // Checks if connected
        if (!isConnected) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_no_internet)
            val dismissButton = dialog.findViewById<AppCompatButton>(R.id.btn_dismiss)
            dismissButton.setOnClickListener(DialogDismissListener(dialog))
            dialog.show()
        } else {
            val editor = MainActivity.sharedPref.edit()
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putInt(pdfIndex.toString(), pageNumber.element) // value to store
            editor.apply()
            val intent = Intent(context, PDFViewrActivity::class.java)
            // Lets startActivity work even when the adapter's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // pdfIndex must be 0 or more here, because it indexes dataArray.
            intent.putExtra("filename", MainActivity.dataArray[pdfIndex])
            intent.putExtra("position", pdfIndex)
            adapter.context.startActivity(intent)
        }
    }
}
