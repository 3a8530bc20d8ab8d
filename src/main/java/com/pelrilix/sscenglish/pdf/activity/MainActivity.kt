/*
 * Runs the app's main screen: a drawer that swaps fragments into nav_host_fragment, a promotional
 * image slider, Audience Network and Mobile Ads setup, and a blocking dialog when there is no
 * network. onCreate does the work in a fixed order: inflate views, start loading the interstitial,
 * initialize Mobile Ads under a shared lock, fill the static count lists from SharedPreferences,
 * wire navigation, build the slider, then check connectivity. Drawer taps reach
 * onNavigationItemSelected, which replaces fragments by hand and keeps the onHome flag that
 * onBackPressed reads. The bookmark items call showInterstitialAd, and onDestroy releases the
 * interstitial.
 */
package com.pelrilix.sscenglish.pdf.activity

import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.pelrilix.sscenglish.R
import com.pelrilix.sscenglish.mcq.fragment.HomeFragmentCommon
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment

import androidx.appcompat.app.AppCompatActivity

import fragments.BookmarkFragment2

import app.screens.DismissAndFinishListener
import app.screens.InterstitialAdLogger
import app.screens.NoOpCallback

import com.google.android.gms.ads.internal.AdsClient
import com.google.android.gms.ads.internal.AdsLog
import com.google.android.gms.ads.internal.Flag
import com.google.android.gms.ads.internal.Flags
import com.google.android.gms.ads.internal.InitializationCallback
import com.google.android.gms.ads.internal.InitializationCompleteRunnable
import com.google.android.gms.ads.internal.InitializationStatusImpl
import com.google.android.gms.ads.internal.MainThreadHandler
import com.google.android.gms.ads.internal.MediationAdapterCreator
import com.google.android.gms.ads.internal.MediationAdapterInitializer
import com.google.android.gms.ads.internal.MobileAdsSettingManager
import com.google.android.gms.dynamic.ObjectWrapper

import java.io.FileNotFoundException
import java.util.Objects

/**
 * The activity registers itself as the NavigationView's item listener in onCreate, so every drawer
 * tap is handled by onNavigationItemSelected rather than by NavController destinations.
 */
@Suppress("NAME_SHADOWING")
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {


    lateinit var toolbar: Toolbar
    lateinit var appBarLayout: AppBarLayout
    lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Nullable, so closing the drawer uses a safe call and is skipped if the layout has no
     * drawer_layout.
     */
    var drawerLayout: DrawerLayout? = null
    /**
     * Created and given its first load in onCreate and released in onDestroy; showInterstitialAd
     * treats null and not-yet-loaded the same way.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Id-to-view cache; in this code only collapsing_toolbar is stored in it, on the first
     * onCreate lookup.
     */
    var viewById: MutableMap<Int, View> = mutableMapOf()
    /**
     * Page-count strings from pdf_page_count, read by the same index as dataArray, so it needs at
     * least as many entries as dataArray.
     */
    lateinit var countsArray: Array<String>

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val intent: Intent?
        var fragment: Fragment
        // Home and the two bookmark items replace the fragment and set onHome; rate, more apps and
        // share start outside intents and leave onHome and the current fragment alone.
        when (item.itemId) {
            R.id.nav_home -> {
                onHome = true
                fragment=HomeFragmentCommon()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.nav_host_fragment, fragment).commit()
                // Home expands the app bar with animation, while both bookmark screens collapse
                // it, so the slider only shows on home.
                appBarLayout.setExpanded(true, true)
            }
            R.id.nav_bookmark -> {
                onHome = false
                fragment = BookmarkFragment()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.nav_host_fragment, fragment).commit()
                appBarLayout.setExpanded(false, true)
                // Called after the commit, so the bookmark screen is swapped in whether or not an
                // ad is ready to show.
                showInterstitialAd()
            }
            R.id.nav_bookmark_mcq -> {
                onHome = false
                    fragment = BookmarkFragment2()
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.nav_host_fragment, fragment).commit()
                    appBarLayout.setExpanded(false, true)
                showInterstitialAd()
            }
            R.id.nav_rate_us -> {
                intent = Intent(Intent.ACTION_VIEW)
                // The store link is built from the installed package name, so it points at this
                // app's own listing.
                intent.data = Uri.parse("http://play.google.com/store/apps/details?id=" + applicationInfo.packageName)
                startActivity(intent)
            }
            R.id.nav_more_app -> {
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=samplepublisher&hl=en")
                startActivity(intent)
            }
            R.id.nav_share -> {
                val body: String = "I am preparing for my govt exams using  " + getResources().getString(R.string.app_name) + ".\r\n\r\n" +
                        "*It's* *free*, *Download* *Now*  http://play.google.com/store/apps/details?id=" + applicationInfo.packageName + "\r\n\r\n" +
                        "Practice sets with Explanation."
                intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, body)
                // Wrapping the send intent in a chooser shows the app picker every time instead of
                // a remembered default.
                startActivity(Intent.createChooser(intent, "Share via"))
            }
            else -> {}
        }
        // Runs for every item, including unknown ids that fall into the empty else branch.
        drawerLayout?.closeDrawer(Gravity.START)
        // Returning true for every id marks the tapped item as handled.
        return true
    }


    override fun onBackPressed() {
        // onHome is set true only by nav_home and here. Any other fragment makes the first back
        // press return to HomeFragmentCommon, and only a press while already home reaches the back dispatcher.
        if(!onHome)
        {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.nav_host_fragment,HomeFragmentCommon()).commit()
            appBarLayout.setExpanded(true, true)
            onHome=true
        }
        else {
            // Reached only from the home fragment, so back leaves the normal way only after first
            // returning home.
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Name of the private SharedPreferences file that holds the per-item saved counts read in
     * onCreate.
     */
    val PREFNAME = "mySharePref"
    /**
     * Starts true; only the bookmark branches set it false, so onBackPressed swaps fragments only
     * after one of them ran.
     */
    var onHome = true
    /**
     * Parallel to sliderImages: slide position n opens storeUrls[n], so the two arrays must keep
     * the same order and length (ten each).
     */
    var storeUrls = arrayOf(
        "https://play.google.com/store/apps/details?id=com.samplepublisher.sscmatheng&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.sscmath&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.gk&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.sscreasoning&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.rrbntpcgeneralmath&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.rrbntpcgs&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.patwari&hl=en",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.objsscenglish",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.sscmathrulebook",
        "https://play.google.com/store/apps/details?id=com.samplepublisher.rrbntpcmocktest"
    )
    val sliderImages = arrayOf(
        R.drawable.ssc_math_english,
        R.drawable.ssc_math_hindi,
        R.drawable.ssc_gk_hindi,
        R.drawable.ssc_reasoning,
        R.drawable.rrb_ntpc_general_math,
        R.drawable.rrb_ntpc_gs,
        R.drawable.patwari,
        R.drawable.obj_ssc_eng,
        R.drawable.ssc_math_rule_book,
        R.drawable.rrb_ntpc_tier)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        appBarLayout = findViewById(R.id.appbar)
        // The first lookup of a fresh activity misses the empty cache, falls back to findViewById,
        // and stores the view; the cast that follows throws if the layout lacks
        // collapsing_toolbar.
        var collapsingToolbar = viewById[R.id.collapsing_toolbar]
        if (collapsingToolbar == null) {
            collapsingToolbar = findViewById(R.id.collapsing_toolbar)
            if (collapsingToolbar != null) {
                viewById[R.id.collapsing_toolbar] = collapsingToolbar
            }
        }
        (collapsingToolbar as CollapsingToolbarLayout).setTitleEnabled(false)
        // The Audience Network SDK is initialized before the interstitial object is built from it.
        AudienceNetworkAds.initialize(this);

        interstitialAd = InterstitialAd(this, getString(R.string.FB_INTRESTITIAL_ADUNIT_ID))
        val loadAdConfig: InterstitialAd.InterstitialLoadAdConfig? =
            interstitialAd!!.buildLoadAdConfig()?.withAdListener(InterstitialAdLogger(this@MainActivity))?.build()

        // Loading starts here so the ad may be ready by the first bookmark tap;
        // InterstitialAdLogger gets the load and show events through the config.
        interstitialAd!!.loadAd(loadAdConfig)

        // Mobile Ads SDK initialization
        val settingManager = MobileAdsSettingManager.getInstance()
        // The flag checks and the setting of isInitializing happen under the same lock on
        // settingManager.lock, so two callers cannot both reach the full initialization branch.
        synchronized(settingManager.lock) {
            if (settingManager.isInitializing) {
                // Another caller is already initializing, so this one only queues its callback on
                // the shared listener list.
                MobileAdsSettingManager.getInstance().listeners.add(NoOpCallback.INSTANCE)
            } else if (settingManager.isInitialized) {
                // Already initialized: the status is fetched and the result is discarded, so
                // nothing else happens.
                settingManager.getInitializationStatus()
            } else {
                // isInitializing is set before the try block, so it stays true even if initialization
                // throws. A later call then takes the first branch and only queues its callback.
                settingManager.isInitializing = true
                MobileAdsSettingManager.getInstance().listeners.add(NoOpCallback.INSTANCE)
                try {
                    // Lazily creates the shared adapter initializer the first time any caller gets
                    // this far.
                    if (MediationAdapterInitializer.instance == null) {
                        MediationAdapterInitializer.instance = MediationAdapterInitializer()
                    }
                    MediationAdapterInitializer.instance.initialize(this, null)
                    settingManager.bindService(this)
                    // The callback and adapter creator are both set on the service before
                    // initialize() is called on it.
                    settingManager.service.setInitializationCallback(InitializationCallback(settingManager))
                    settingManager.service.setAdapterCreator(MediationAdapterCreator())
                    settingManager.service.initialize()
                    settingManager.service.setAppIdAndContext(null, ObjectWrapper<Any?>(null))
                    Objects.requireNonNull(settingManager.requestConfiguration)
                    Objects.requireNonNull(settingManager.requestConfiguration)
                    Flags.load(this)
                    val flag: Flag<Boolean> = Flags.INITIALIZATION_FUNCTIONALITY_ENABLED
                    // Both must hold: the flag reads false and the version string does not end in
                    // "0". Only then is a warning logged and the status set directly.
                    if (!AdsClient.INSTANCE.flagReader.read(flag) && !settingManager.getVersionString().endsWith("0")) {
                        AdsLog.warn("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.initializationStatus = InitializationStatusImpl(settingManager, 1)
                        // The completion runnable is posted to the main-thread handler rather than
                        // run inside the lock.
                        MainThreadHandler.handler.post(InitializationCompleteRunnable(settingManager, NoOpCallback.INSTANCE))
                    }
                } catch (e: RemoteException) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // Assigned to the static field, so the preferences stay reachable through the companion
        // after this activity is gone.
        sharedPref = getSharedPreferences(PREFNAME, MODE_PRIVATE)

        dataArray = getResources().getStringArray(R.array.my_pdf_array)
        countsArray = getResources().getStringArray(R.array.pdf_page_count)

        // With an empty pdf array nothing is added, and the two static lists keep whatever they
        // already held.
        if (dataArray.isNotEmpty()) {

            try {

                for (i in dataArray.indices) {
                    // Counts are stored under the item's index as a string key, defaulting to 0.
                    // With three entries the keys are "0", "1" and "2", and a never-written "1"
                    // adds 0.
                    savedCounts.add(sharedPref.getInt(i.toString(), 0))
                    // Indexes countsArray with dataArray's indices, so a shorter pdf_page_count
                    // array throws ArrayIndexOutOfBoundsException here, which the catch does not
                    // handle.
                    pageCounts.add(countsArray[i])
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Toast.makeText(applicationContext, "e=$e", Toast.LENGTH_LONG).show()
            }

        }

        appBarLayout = findViewById(R.id.appbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // Marking all drawer ids as top-level makes the toolbar show the drawer icon instead of an
        // up arrow on each of them.
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.addAll(
            setOf(
                R.id.nav_home, R.id.nav_bookmark_mcq, R.id.nav_bookmark,
                R.id.nav_rate_us, R.id.nav_share, R.id.nav_more_app
            )
        )
        // setOpenableLayout lets navigateUp open the drawer; FalseSupplier is the fallback when
        // NavController cannot go up.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener(FalseSupplier).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navigationView, navController)
        // Set after setupWithNavController, so it replaces the listener NavigationUI installed,
        // and drawer taps run the manual fragment transactions in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this)
        var imageList = ArrayList<SlideModel>()

        // Slides are added in sliderImages order 0 to 9, which keeps slide positions aligned with
        // storeUrls indices.
        imageList.add(SlideModel(
            sliderImages[0]))
        imageList.add(SlideModel(
            sliderImages[1]))
        imageList.add(SlideModel(
            sliderImages[2]))
        imageList.add(SlideModel(
            sliderImages[3]))
        imageList.add(SlideModel(
            sliderImages[4]))
        imageList.add(SlideModel(
            sliderImages[5]))
        imageList.add(SlideModel(
            sliderImages[6]))
        imageList.add(SlideModel(
            sliderImages[7]))
        imageList.add(SlideModel(
            sliderImages[8]))
        imageList.add(SlideModel(
            sliderImages[9]))


        val imageSlider =
            findViewById<View>(R.id.image_slider) as ImageSlider
        imageSlider.setImageList(imageList)
        imageSlider.setItemClickListener(object : ItemClickListener {
            override fun onItemSelected(position: Int) {
                val intent = Intent(Intent.ACTION_VIEW)
                // position comes from the slider and is used directly as the storeUrls index, so
                // each slide opens the store page at the same index.
                intent.data = Uri.parse(storeUrls[position])
                startActivity(intent)
            }
        })
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo

        // A null activeNetworkInfo means no active network, and a non-null network that is not
        // connected is treated the same way.
        if (networkInfo == null || !networkInfo.isConnected) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so back and outside taps are ignored and the button is the only way
            // to dismiss it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_no_internet)
            val dismiss = dialog.findViewById<AppCompatButton>(R.id.btn_dismiss)
            // The listener receives both the dialog and this activity.
            dismiss.setOnClickListener(DismissAndFinishListener(dialog, this))
            dialog.show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Lets NavigationUI handle up first (open the drawer or pop the back stack); the
        // superclass runs only when that returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        // Releases the interstitial before the superclass teardown; the null check covers the case
        // where onCreate never created it.
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Static fields shared by the whole process; onCreate fills them and they outlive any one
         * activity instance.
         */
        @JvmStatic lateinit var dataArray: Array<String>
        @JvmStatic lateinit var sharedPref: SharedPreferences
        /**
         * Page-count strings in dataArray order, appended once per entry in each onCreate run.
         */
        @JvmField var pageCounts: ArrayList<String> = arrayListOf()
        /**
         * Saved counts from preferences, index-aligned with pageCounts.
         */
        @JvmField var savedCounts: ArrayList<Int> = arrayListOf()
        val defaultInstance: MainActivity? = null
    }

    /** The AppBarConfiguration's fallback when up navigation does nothing: it never handles up. */
    object FalseSupplier : () -> Boolean, AppBarConfiguration.OnNavigateUpListener {
        override fun invoke() = false
        override fun onNavigateUp() = false
    }

    @JvmField var logTag: String= "MainActivity"


    /**
     * Shows the preloaded interstitial only if it is loaded and still valid; otherwise it asks for
     * a new load or returns, so a bookmark tap made before loading finishes shows no ad and a
     * later tap can.
     */
    fun showInterstitialAd() {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
            // With a null ad the safe call does nothing, and the method returns without showing
            // anything.
            interstitialAd?.loadAd()
            return
        }
        // Check if ad is already expired or invalidated, and do not show ad if that is the case.
        if (interstitialAd!!.isAdInvalidated) {
            return
        }
        // Show the ad
        interstitialAd!!.show()
    }
}
