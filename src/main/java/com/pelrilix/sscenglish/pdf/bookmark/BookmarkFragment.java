/*
 * Builds the PDF bookmark screen from image files on external storage. onViewCreated lists the
 * app's picture folder into bookmarkPathList, keeps in topicsList each entry of my_pdf_array found
 * in some path between "@" and "_", and only then sets the pager's adapter and links the tabs. The
 * thumbnail size and both static lists are rewritten each time a view is created.
 */
package com.pelrilix.sscenglish.pdf.bookmark;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrilix.sscenglish.R;

import java.io.File;
import java.util.ArrayList;

import app.bookmark.ui.BookmarkPagerAdapter;

/**
 * PDF page bookmarks: one tab per PDF that has page images saved by PDFViewrActivity.saveBitmap.
 */
public final class BookmarkFragment extends Fragment {
    public static BookmarkFragment instance;
    public static int thumbWidth;
    public static int thumbHeight;
    public static ArrayList<String> topicsList = new ArrayList<>();
    public static ArrayList<String> bookmarkPathList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        thumbWidth = metrics.widthPixels / 3;
        // Keeps the screen's aspect ratio: 1080 by 1920 pixels gives 360 wide and 360 * 1920 /
        // 1080 = 640 high.
        thumbHeight = thumbWidth * metrics.heightPixels / metrics.widthPixels;
        // saveBitmap writes into Pictures/<app name> from API 29, into <external storage>/<app name> before.
        String appName = getString(R.string.app_name);
        File folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName)
                : new File(Environment.getExternalStorageDirectory(), appName);
        bookmarkPathList.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves both lists
        // empty.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                bookmarkPathList.add(file.getAbsolutePath());
            }
        }
        topicsList.clear();
        for (String topic : getResources().getStringArray(R.array.my_pdf_array)) {
            for (String path : bookmarkPathList) {
                // The "@" and "_" stop a topic matching inside a longer one, so "Verb" does not
                // match "@Verbs_1"; the break adds each topic at most once.
                if (path.contains("@" + topic + "_")) {
                    topicsList.add(topic);
                    break;
                }
            }
        }
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new BookmarkPagerAdapter(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
