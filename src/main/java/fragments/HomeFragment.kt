/*
 * Shows the home screen as a two-column grid of items loaded from the quiz server. On view
 * creation it checks connectivity and shows a blocking retry dialog when offline. When online, it
 * shows a progress dialog and first asks the server for the latest version. A newer version opens
 * an update dialog whose buttons either open the store page or continue. Otherwise, including when
 * the response has no body, loadHomeScreen fetches the items, fills the shared homeItems list and
 * notifies the adapter.
 */
package fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import com.pelrilix.sscenglish.R
import com.pelrilix.sscenglish.mcq.models.Homescreen
import com.pelrilix.sscenglish.mcq.models.getHomeScreen
import com.pelrilix.sscenglish.mcq.models.model.UpdateVersion

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import galrezo.HomeScreenAdapter

import progress.ApiClient
import progress.ApiService
import progress.ProgressDialogHelper

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory

class HomeFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Both requests share one progress dialog, and each dismissal checks isShowing first.
     */
    private val loadingDialog = ProgressDialogHelper()
    /**
     * The adapter holds this same list, so loadHomeScreen adds to it in place and then notifies
     * the adapter.
     */
    private var homeItems = arrayListOf<Homescreen>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_list, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        recyclerView = view.findViewById(R.id.home_recycler)
        recyclerView.adapter = HomeScreenAdapter(homeItems, requireContext())
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // When offline, nothing is requested, so the list stays empty until this view is created
        // again.
        if (!isNetworkAvailable(requireContext())) {
            showNoInternetDialog()
            return
        } else {
            loadingDialog.showProgress(requireContext())
        }
        // Determine if update is needed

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
        // The version check runs first. The home items are requested only from its response or
        // from the update dialog's No button.
        val call: Call<UpdateVersion> = apiService.getUpdateVersion("2280")

        homeItems.clear()

        call.enqueue(object : Callback<UpdateVersion> {
            override fun onResponse(
                call: Call<UpdateVersion>,
                response: Response<UpdateVersion>
            ) {
                // A fragment that has left its screen has no context for a dialog or the list.
                if (!isAdded) return
                // A response without a body (an error status) loads the list, as a null id does.
                val updateVersion = response.body() ?: return loadHomeScreen()
                // Only a body with code 200 dismisses the progress dialog here. Otherwise it stays
                // up until loadHomeScreen's response or failure dismisses it.
                if (updateVersion.code == 200){
                    if (loadingDialog.dialog.isShowing){
                        loadingDialog.dialog.dismiss()
                    }}
                val currentVersion = 2 // your app's version code
                // A missing first entry or versionId counts as 0 and loads the list. A versionId
                // of 3 is greater than 2 and opens the update dialog, while 2 loads the list.
                val serverVersion = updateVersion.response.firstOrNull()?.versionId
                if ((serverVersion ?: 0) > currentVersion) {
                    showUpdateDialog(this@HomeFragment)
                }else{
                    loadHomeScreen()
                }
            }

            // A failed version check only removes the progress dialog; the home items are not
            // requested.
            override fun onFailure(call: Call<UpdateVersion>, t: Throwable) {
                if (loadingDialog.dialog.isShowing){
                    loadingDialog.dialog.dismiss()
                }
            }
        })
    }

    /**
     * The dialog is cancelable, and cancelling it runs neither button's action, so the list is not
     * loaded.
     */
    private fun showUpdateDialog(fragment: HomeFragment) {
        val dialog = Dialog(fragment.requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.update_dialog)

        val yesBtn = dialog.findViewById<CardView>(R.id.btn_yes)
        val noBtn = dialog.findViewById<CardView>(R.id.btn_no)

        yesBtn.setOnClickListener { view ->
            val uri =
                "market://details?id=" + fragment.requireActivity().packageName
            val goMarket = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // FLAG_ACTIVITY_NO_HISTORY keeps the store screen out of the history stack once the
            // user leaves it.
            goMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                fragment.startActivity(goMarket)
            } catch (anfe: ActivityNotFoundException) {
                // With no app for the market: scheme, the same package page opens as a web URL.
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id="
                                    + fragment.requireActivity().packageName
                        )
                    )
                )
            }
        }

        // Declining the update dismisses the dialog and loads the list, the same path as an
        // up-to-date version.
        noBtn.setOnClickListener {
            dialog.dismiss()
            fragment.loadHomeScreen()

        }

        dialog.show()
    }

    /**
     * Builds its own client and service with the same timeouts and base URL as the version check,
     * then asks for the items using this device's ANDROID_ID.
     */
    private fun loadHomeScreen() {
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

        val deviceId =
           Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        val call: Call<getHomeScreen> =
            apiService.getHomeScreen("2280", deviceId, "", "2280", "0")
        // Cleared again before the request, so items are not appended twice when this runs more
        // than once.
        homeItems.clear()
        call.enqueue(object : Callback<getHomeScreen>{
            override fun onResponse(
                call: Call<getHomeScreen>,
                response: Response<getHomeScreen>
            ) {
                if (loadingDialog.dialog.isShowing){
                    loadingDialog.dialog.dismiss()
                }
                // Any status other than 200, or a null body, leaves the list untouched and shows
                // no message.
                if (response.raw().code == HttpURLConnection.HTTP_OK) {
                    val homeScreen = response.body() ?: return
                    Log.i("Test1","Test" + homeScreen.status)
                    // Only a true status fills the list.
                    if (homeScreen.status){
                        // Items are only appended to a freshly cleared list, so the whole data set
                        // is reported as changed.
                        homeItems.addAll(homeScreen.response)
                        // on below line we are notifying adapter
                        // that data has been updated.
                        recyclerView.adapter?.notifyDataSetChanged()

                    }
                }
            }
            override fun onFailure(call: Call<getHomeScreen>, t: Throwable) {
                if (loadingDialog.dialog.isShowing){
                    loadingDialog.dialog.dismiss()
                }
                // The toast needs an attached activity, so a detached fragment skips it; the
                // dialog is still dismissed.
                if (isAdded) Toast.makeText(activity, t.message, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * The dialog is not cancelable, so the dismiss button is the only way out. While still
     * offline, that button opens a new copy of this dialog, repeating until the network returns.
     */
    private fun showNoInternetDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_no_internet)

        dialog.findViewById<AppCompatButton>(R.id.btn_dismiss).setOnClickListener {
            dialog.dismiss()
            if (!isNetworkAvailable(requireContext())) {
                showNoInternetDialog()
            }
        }

        dialog.show()
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    companion object {
        const val defaultMode = 0

    }
}
