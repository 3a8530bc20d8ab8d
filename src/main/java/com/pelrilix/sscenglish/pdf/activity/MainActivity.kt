package com.pelrilix.sscenglish.pdf.activity

import a1.m_2
import a1.n_2
import a1.s_2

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
import androidx.fragment.app.q_2

import com.denzcoskun.imageslider.ImageSlider
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.pelrilix.sscenglish.R
import com.pelrilix.sscenglish.mcq.fragment.HomeFragmentCommon
import com.pelrilix.sscenglish.pdf.bookmark.BookmarkFragment

import f.i_2

import fragments.BookmarkFragment2

import app.screens.DismissAndFinishListener
import app.screens.InterstitialAdLogger
import app.screens.NoOpCallback

import j5.aa0
import j5.dm
import j5.hr
import j5.ir
import j5.`is`
import j5.jr
import j5.ns
import j5.s10
import j5.uo
import j5.v10

import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.Objects

import m1.p_2

import n4.h1_2

@Suppress( "NAME_SHADOWING","NAME_SHADOWING")
class MainActivity : i_2(), NavigationView.OnNavigationItemSelectedListener {


    lateinit var toolbar: Toolbar
    lateinit var appBarLayout: AppBarLayout
    lateinit var appBarConfiguration: d1.b_2
    var drawerLayout: DrawerLayout? = null
    var interstitialAd: InterstitialAd? = null
    var viewById: MutableMap<Int, View> = mutableMapOf()
    lateinit var countsArray: Array<String>

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val intent: Intent?
        var fragment: q_2
        when (item.itemId) {
            R.id.nav_home -> {
                onHome = true
                fragment=HomeFragmentCommon()
                val fragmentTransaction = androidx.fragment.app.b_2(s())
                fragmentTransaction.g(R.id.nav_host_fragment, fragment).c()
                appBarLayout.c(true, true, true)
            }
            R.id.nav_bookmark -> {
                onHome = false
                fragment = BookmarkFragment()
                val fragmentTransaction = androidx.fragment.app.b_2(s())
                fragmentTransaction.g(R.id.nav_host_fragment, fragment).c()
                appBarLayout.c(false, true, true)
                // The ad shows only if an earlier load has finished. Otherwise a new load starts
                // and this visit shows nothing.
                showInterstitialAd()
            }
            R.id.nav_bookmark_mcq -> {
                onHome = false
                    fragment = BookmarkFragment2()
                val fragmentTransaction = androidx.fragment.app.b_2(s())
                    fragmentTransaction.g(R.id.nav_host_fragment, fragment).c()
                    appBarLayout.c(false, true, true)
                showInterstitialAd()
            }
            R.id.nav_rate_us -> {
                intent = Intent(Intent.ACTION_VIEW)
                // The package name is read at run time, so the link follows the installed
                // application id.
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
                startActivity(Intent.createChooser(intent, "Share via"))
            }
            else -> {}
        }
        // The drawer closes after every item, including unmatched ones. Returning true always
        // marks the item as selected.
        drawerLayout?.c(Gravity.START)
        return true
    }


    override fun onBackPressed() {
        // onHome is set true only by nav_home and here. Any other fragment makes the first back
        // press return to HomeFragmentCommon, and only a press while already home reaches o.b().
        if(!onHome)
        {
            val fragmentTransaction = androidx.fragment.app.b_2(s())
            fragmentTransaction.g(
                R.id.nav_host_fragment,HomeFragmentCommon()).c()
            // This passes the same values as the nav_home branch, so both routes leave the app bar
            // in the same state.
            appBarLayout.c(true, true, true)
            onHome=true
        }
        else {
            o.b()
        }
    }


    val PREFNAME = "mySharePref"
    var onHome = true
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
        // Full-screen flags are set before setContentView so the first layout pass already runs
        // without the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        v().y(toolbar)
        appBarLayout = findViewById(R.id.appbar)
        // The collapsing toolbar is looked up once and cached in viewById by id. If the layout has
        // no collapsing_toolbar, the cast below throws on the null value.
        var collapsingToolbar = viewById[R.id.collapsing_toolbar]
        if (collapsingToolbar == null) {
            collapsingToolbar = v().e(R.id.collapsing_toolbar)
            if (collapsingToolbar != null) {
                viewById[R.id.collapsing_toolbar] = collapsingToolbar
            }
        }
        (collapsingToolbar as CollapsingToolbarLayout).setTitleEnabled(false)
        AudienceNetworkAds.initialize(this);

        // The ad is created and loading starts in onCreate so that it can be ready by the time a
        // bookmark page opens. Its listener is InterstitialAdLogger.
        interstitialAd = InterstitialAd(this, getString(R.string.FB_INTRESTITIAL_ADUNIT_ID))
        val loadAdConfig: InterstitialAd.InterstitialLoadAdConfig? =
            interstitialAd!!.buildLoadAdConfig()?.withAdListener(InterstitialAdLogger(this@MainActivity))?.build()

        // loadAdConfig may be null when buildLoadAdConfig or withAdListener returns null, because
        // of the safe calls.
        interstitialAd!!.loadAd(loadAdConfig)

        // Mobile Ads SDK initialization
        val settingManager = jr.b()
        // The flag checks and the setting of d happen under the same lock on settingManager.b, so
        // two callers cannot both reach the full initialization branch.
        synchronized(settingManager.b) {
            if (settingManager.d) {
                jr.b().a.add(NoOpCallback)
            } else if (settingManager.e) {
                settingManager.a()
            } else {
                // d is set before the try block, so it stays true even if initialization throws. A
                // later call then takes the first branch and only queues its callback.
                settingManager.d = true
                jr.b().a.add(NoOpCallback)
                try {
                    if (s10.b == null) {
                        s10.b = s10()
                    }
                    s10.b.a(this, null)
                    settingManager.d(this)
                    settingManager.c.r3(ir(settingManager))
                    settingManager.c.V0(v10())
                    settingManager.c.i()
                    settingManager.c.v1(null, h5.b_2<Any?>(null))
                    Objects.requireNonNull(settingManager.f)
                    Objects.requireNonNull(settingManager.f)
                    ns.c(this)
                    val flag: `is`<Boolean> = ns.n3
                    if (!uo.d.c.a(flag) && !settingManager.c().endsWith("0")) {
                        h1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.g = p_2(settingManager, 1)
                        aa0.b.post(hr(settingManager, NoOpCallback))
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged and swallowed, so onCreate carries on without
                    // ads initialized.
                    h1_2.k("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // sharedPref and dataArray live in the companion and are lateinit. Reading them before the
        // first onCreate throws UninitializedPropertyAccessException.
        sharedPref = getSharedPreferences(PREFNAME, MODE_PRIVATE)

        dataArray = getResources().getStringArray(R.array.my_pdf_array)
        countsArray = getResources().getStringArray(R.array.pdf_page_count)

        if (dataArray.isNotEmpty()) {

            try {

                // pdf_page_count needs at least as many entries as my_pdf_array. A shorter array
                // throws ArrayIndexOutOfBoundsException, which the FileNotFoundException handler
                // does not catch. The saved count for item i is stored under the key i as a string
                // and defaults to 0, so item 3 reads key "3".
                for (i in dataArray.indices) {
                    savedCounts.add(sharedPref.getInt(i.toString(), 0))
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
        val navController = a1.a_2.a(this, R.id.nav_host_fragment)

        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.addAll(
            setOf(
                R.id.nav_home, R.id.nav_bookmark_mcq, R.id.nav_bookmark,
                R.id.nav_rate_us, R.id.nav_share, R.id.nav_more_app
            )
        )
        appBarConfiguration = d1.b_2(topLevelDestinations, drawerLayout, d1.b_2.a_2 { false }, null)
        navController.b(d1.a_2(this, appBarConfiguration))
        navigationView.setNavigationItemSelectedListener(d1.c_2(navController, navigationView))
        val weakReference = WeakReference(navigationView)
        navController.b(d1.d_2(weakReference, navController))
        // This call replaces the navController listener set a few lines above, so menu taps go to
        // onNavigationItemSelected. Swapping the two calls would let the navController listener
        // win.
        navigationView.setNavigationItemSelectedListener(this)
        var imageList = ArrayList<h3.a_2>()

        // Slider position indexes storeUrls in the click handler. sliderImages and storeUrls must
        // keep the same order and length, ten entries each.
        imageList.add(h3.a_2(
            sliderImages[0]))
        imageList.add(h3.a_2(
            sliderImages[1]))
        imageList.add(h3.a_2(
            sliderImages[2]))
        imageList.add(h3.a_2(
            sliderImages[3]))
        imageList.add(h3.a_2(
            sliderImages[4]))
        imageList.add(h3.a_2(
            sliderImages[5]))
        imageList.add(h3.a_2(
            sliderImages[6]))
        imageList.add(h3.a_2(
            sliderImages[7]))
        imageList.add(h3.a_2(
            sliderImages[8]))
        imageList.add(h3.a_2(
            sliderImages[9]))


        val imageSlider =
            findViewById<View>(R.id.image_slider) as ImageSlider
        imageSlider.setImageList(imageList)
        imageSlider.setItemClickListener(object : g3.a_2 {
            override fun a(position: Int) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(storeUrls[position])
                startActivity(intent)
            }
        })
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo

        if (networkInfo == null || !networkInfo.isConnected) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Because the dialog is not cancelable, back presses and outside taps leave it open.
            // Only the btn_dismiss listener acts on it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_no_internet)
            val dismiss = dialog.findViewById<AppCompatButton>(R.id.btn_dismiss)
            dismiss.setOnClickListener(DismissAndFinishListener(dialog, this))
            dialog.show()
        }
    }

    override fun y(): Boolean {
        val navController = a1.a_2.a(this, R.id.nav_host_fragment)
        val configuration = appBarConfiguration
        val openableLayout = configuration.b
        val currentDestination = navController.g()
        val topLevelDestinations = configuration.a
        val handled: Boolean
        if (openableLayout != null && currentDestination != null && dm.c(currentDestination, topLevelDestinations)) {
            // At a top-level destination the up action goes to the openable layout
            openableLayout.a()
            handled = true
        } else {
            val navigatedUp: Boolean
            if (navController.h() == 1) {
                // Only one destination on the back stack: relaunch the task from the deep link data
                navigatedUp = run relaunch@{
                    val activity = navController.b
                    val extras = activity?.intent?.extras
                    // With no deep link ids, the loop climbs parent graphs while each graph's u
                    // equals the id just left. If the top is reached without a parent, the lambda
                    // returns false.
                    if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                        var destination: a1.q_2 = navController.g()!!
                        do {
                            val destinationId = destination.q_3
                            val parentGraph: s_2 = destination.k ?: return@relaunch false
                            destination = parentGraph
                        } while (parentGraph.u == destinationId)
                        val args = Bundle()
                        val launchActivity = navController.b
                        if (launchActivity != null && launchActivity.intent != null) {
                            // The launch intent is forwarded only when it carries data. Arguments
                            // matched from its deep link are merged into args.
                            if (navController.b!!.intent.data != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent",
                                    navController.b!!.intent)
                                val graph = navController.c_4!!
                                val launchIntent = navController.b!!.intent
                                val match = graph.n(n_2(launchIntent))
                                if (match != null) {
                                    args.putAll(match.j.g(match.k))
                                }
                            }
                        }
                        val deepLinkBuilder = m_2(navController)
                        val destinationId = destination.q_3
                        // The builder's list is cleared so that the relaunched stack holds only
                        // the destination found above.
                        deepLinkBuilder.d.clear()
                        deepLinkBuilder.d.add(m_2.a_2(destinationId, null))
                        if (deepLinkBuilder.c != null) {
                            deepLinkBuilder.c()
                        }
                        deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                        deepLinkBuilder.a().h()
                        navController.b?.finish()
                        return@relaunch true
                    }
                    // A relaunch from deep link ids happens only when f is set and the current
                    // destination's id equals targetId.
                    if (navController.f) {
                        val launchIntent = navController.b!!.intent
                        val launchExtras = launchIntent.extras!!
                        val deepLinkIds = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        val idList = ArrayList<Int>(deepLinkIds.size)
                        for (id in deepLinkIds) {
                            idList.add(id)
                        }
                        val deepLinkArgs = launchExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        val leafDestinationId: Int = a8.h_2.p(idList)
                        if (deepLinkArgs != null) {
                            a8.h_2.p(deepLinkArgs)
                        }
                        if (!idList.isEmpty()) {
                            val leafDestination = navController.e(navController.i(), leafDestinationId)
                            // A graph leaf is replaced by s_2.v(leaf)'s id before it is compared
                            // with the current destination.
                            val targetId = if (leafDestination is s_2) s_2.v(leafDestination).q_3 else leafDestinationId
                            val current = navController.g()
                            if (current != null && targetId == current.q_3) {
                                val deepLinkBuilder = m_2(navController)
                                val args = e.e_2.a(z7.d_2("android-support-nav:controller:deepLinkIntent",
                                    launchIntent))
                                val deepLinkExtras = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                if (deepLinkExtras != null) {
                                    args.putAll(deepLinkExtras)
                                }
                                deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", args)
                                // Entry index i of deepLinkArgs belongs to id index i. When
                                // deepLinkArgs is null, every destination gets null arguments.
                                idList.forEachIndexed { index, id ->
                                    val destinationArgs = deepLinkArgs?.get(index)
                                    deepLinkBuilder.d.add(m_2.a_2(id, destinationArgs))
                                    if (deepLinkBuilder.c != null) {
                                        deepLinkBuilder.c()
                                    }
                                }
                                deepLinkBuilder.a().h()
                                navController.b?.finish()
                                return@relaunch true
                            }
                        }
                    }
                    false
                }
            } else {
                navigatedUp = navController.n()
            }
            // If up navigation did nothing, configuration.c's b() decides. A null c counts as not
            // handled.
            handled = if (!navigatedUp) {
                val fallback = configuration.c
                if (fallback == null) false else fallback.b()
            } else {
                true
            }
        }
        // super.y() runs only when nothing above handled the up action.
        return handled || super.y()
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy().
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        super.onDestroy()
    }

    companion object {
        lateinit var dataArray: Array<String>
        lateinit var sharedPref: SharedPreferences
        var pageCounts: ArrayList<String> = arrayListOf()
        var savedCounts: ArrayList<Int> = arrayListOf()
        val defaultInstance: MainActivity? = null
    }

    var logTag: String= "MainActivity"


    fun showInterstitialAd() {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd!!.isAdLoaded) {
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
