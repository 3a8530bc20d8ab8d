/*
 * Shows the home screen as tabbed pages. onCreateView inflates the layout, then onViewCreated sets
 * the action bar title, finds the tab strip and pager in that layout, backs the pager with a
 * HomePagerAdapter whose pages are child fragments, and links the tabs to it.
 */
package com.pelrilix.sscenglish.mcq.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelrilix.sscenglish.R
import galrezo.HomePagerAdapter
import java.util.LinkedHashMap

class HomeFragmentCommon : Fragment() {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the cache is emptied with it.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.title = "Home"

        tabLayout = view.findViewById(R.id.tabs_main)
        viewPager = view.findViewById(R.id.viewpager_main)

        val adapter = HomePagerAdapter(childFragmentManager)


        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_home_common, container, false)
    }


}
