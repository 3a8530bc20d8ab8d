/*
 * Shows the device's bookmarked MCQ items in a vertical list. Once the view exists it sets the
 * action bar title and attaches an adapter over the bookmarks list. It then shows a progress
 * dialog and sends an asynchronous request keyed by the device's ANDROID_ID. BookmarkCallback
 * receives the result together with this fragment.
 */
package fragments

import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import com.pelrilix.sscenglish.R
import com.pelrilix.sscenglish.mcq.models.MyBookmarkModel
import com.pelrilix.sscenglish.mcq.models.MyBookmarks

import retrofit2.Call
import retrofit2.Retrofit

import java.util.concurrent.TimeUnit

import galrezo.BookmarkAdapter

import progress.ApiClient
import progress.ApiService

import app.screens.ProgressDialogManager

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory

class BookmarkFragment2 : Fragment() {

    private lateinit var recyclerView: RecyclerView
    lateinit var nothingToShowLayout: ConstraintLayout
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    val loadingDialog = ProgressDialogManager()
    /**
     * The adapter is built over this same list instance, so changes made here reach the screen
     * once the adapter is notified.
     */
    var bookmarks = arrayListOf<MyBookmarks>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_child, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not an AppCompatActivity; a missing action bar
        // just skips the title.
        val actionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.title = "Bookmark (MCQ)"
        }
        recyclerView = view.findViewById(R.id.home_recycler)
        recyclerView.adapter = BookmarkAdapter(bookmarks, requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        nothingToShowLayout = view.findViewById(R.id.nothing_to_show_layout)

        loadingDialog.showProgress(requireContext())
        // Each view creation builds a fresh client with 20-second connect and write timeouts and a
        // 30-second read timeout.
        val okHttpClient = OkHttpClient.Builder().run {
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            build()
        }
        val retrofitBuilder = Retrofit.Builder()

        retrofitBuilder.run {
            baseUrl(ApiClient.quizServerUrl())
            client(okHttpClient)
            addConverterFactory(
                GsonConverterFactory.create(Gson())
            )
        }
        val apiService = retrofitBuilder.build().create(ApiService::class.java)
        // The ANDROID_ID is sent to the server as the first argument of the bookmark request.
        val deviceId =
            Settings.Secure.getString(activity?.contentResolver,
                Settings.Secure.ANDROID_ID)
        val bookmarkCall: Call<MyBookmarkModel> =
            apiService.getMyBookmarks(deviceId, "2280","")
        // Logs the full request URL before the call is sent.
        Log.i("aa", bookmarkCall.request().url.toString())
        // Cleared before the request, so entries from an earlier load on a recreated view are not
        // shown twice.
        bookmarks.clear()
        bookmarkCall.enqueue(BookmarkCallback(this))
    }

    fun getRecyclerView(): RecyclerView{
        return recyclerView
    }
}
