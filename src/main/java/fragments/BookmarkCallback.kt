/*
 * Retrofit callback for the bookmarked-sets request; both outcomes dismiss the fragment's loading
 * dialog.
 */
package fragments

import android.view.View
import android.widget.Toast

import com.pelrilix.sscenglish.mcq.models.MyBookmarkModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills BookmarkFragment2's list with the device's bookmarked sets; none shows the empty layout.
 */
class BookmarkCallback(private val fragment: BookmarkFragment2) : Callback<MyBookmarkModel> {

    override fun onResponse(call: Call<MyBookmarkModel>, response: Response<MyBookmarkModel>) {
        // A missing body or a null list adds nothing; items are appended to any already present.
        response.body()?.response?.let { fragment.bookmarks.addAll(it) }
        fragment.getRecyclerView().adapter?.notifyDataSetChanged()
        fragment.loadingDialog.dialog.dismiss()
        // Tested after appending, so the empty layout shows only when the list holds nothing at
        // all.
        if (fragment.bookmarks.isEmpty()) {
            fragment.nothingToShowLayout.visibility = View.VISIBLE
        }
    }

    override fun onFailure(call: Call<MyBookmarkModel>, t: Throwable) {
        fragment.loadingDialog.dialog.dismiss()
        Toast.makeText(fragment.activity, t.message, Toast.LENGTH_SHORT).show()
    }
}
