/*
 * On start, reads a boolean flag from the "myPrefs" shared preferences. When the flag is set, it
 * starts MainActivity and finishes. Otherwise it shows three slides in a ViewPager that is linked
 * to a TabLayout indicator. The next button and skip only move the pager. Reaching the last slide
 * by either path calls showGetStartedState, which replaces the navigation controls with the
 * get-started button. Only that button stores the flag, so the intro keeps appearing until it is
 * tapped.
 */
package com.pelrilix.sscenglish.pdf.Intro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.pdf.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import slides.SlideAdapter;
import slides.SlideItem;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    public static final int INITIAL_POSITION = 0;
    /**
     * Currently viewed page
     */
    public int currentPage = 0;
    /**
     * Next button of viewpager
     */
    public Button nextButton;
    /**
     * Last page get started button
     */
    public Button getStartedButton;
    /**
     * PageIndicator Widget
     */
    public TabLayout tabIndicator;

    /**
     * Animation applied to the get started button
     */
    public Animation buttonAnimation;

    public TextView skipView;
    
    /**
     * Holds the slides. Its current item is the real position, read by the next button and
     * reported through the tab indicator.
     */
    public ViewPager screenPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so it comes ahead of the layout
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Returns false when the key was never written, so a first launch falls through to the
        // intro.
        if (getSharedPrefs(getApplicationContext())) {

            Intent mainIntent = new Intent(getApplicationContext(),
                    MainActivity.class);
            startActivity(mainIntent);
            // finish() only marks the activity to close. onCreate still runs to its end and builds
            // the intro layout.
            finish();

        }
        setContentView(R.layout.activity_intro);

        nextButton = findViewById(R.id.btn_next);
        getStartedButton = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        skipView=findViewById(R.id.tv_skip);

        // add slides to this list.
        final List<SlideItem> pageList = new ArrayList<SlideItem>();

        // The order of adds is the slide order. The last entry is the one the last-index checks
        // below compare with.
        pageList.add(new SlideItem("Bookmark", "Bookmark any page and read it later.", R.drawable.img1));
        pageList.add(new SlideItem("Day/Night Mode", "Change mode of slide according to your requirement.", R.drawable.img2));
        pageList.add(new SlideItem("Ask Friends", "Ask your friends for help or share any slide.", R.drawable.img3));

        screenPager = findViewById(R.id.screen_viewpager);
        SlideAdapter slideAdapter = new SlideAdapter(
                IntroActivity.this, pageList);
        screenPager.setAdapter(slideAdapter);

        // setup viewpager indicator
        tabIndicator.setupWithViewPager(screenPager);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads the pager instead of trusting the field, since swipes change the page
                // without updating currentPage.
                currentPage = screenPager.getCurrentItem();
                // With three slides: from index 1 the field becomes 2, the pager moves there, and
                // 2 == 3 - 1 shows the get-started state. From index 2 it becomes 3, the pager
                // clamps that to 2, and the check below fails.
                if (currentPage < pageList.size()) {
                    currentPage++;
                    screenPager.setCurrentItem(currentPage);
                }
                if (currentPage == pageList.size() - 1) {
                    showGetStartedState(IntroActivity.this);
                }
            }
        });

        // The tabs follow the pager, so this listener sees every page change, swipes included.
        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Compares tab.getPosition() with the last index, so the get-started state appears only for the
            // final slide, whether it is reached by swiping or by skip.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // on the last page show the get started button
                if (tab.getPosition() == (pageList.size() - 1)) {
                    showGetStartedState(IntroActivity.this);
                }
            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(mainIntent);
                // Skip never reaches this, so only this tap makes later launches go straight to
                // MainActivity.
                setSharedPrefs(getApplicationContext());
                IntroActivity.this.finish();
            }

        });

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageList.size() is one past the last index. ViewPager clamps it to the last
                // slide, and the tab listener then shows the get-started state.
                screenPager.setCurrentItem(pageList.size());
            }
        });
    }

    /**
     * <p>Marks the intro as opened, so it is skipped on later launches</p>
     * @param context of application
     */
    private void setSharedPrefs(Context context) {
        // Uses the same file and key as getSharedPrefs. commit()
        // writes synchronously, so the flag is stored before the activity finishes.
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isIntroOpnend", true);
        editor.commit();

    }

    /**
     * Get sharedpreferences
     * @param context Application context
     * @return whether the intro was already opened
     */
    private Boolean getSharedPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("isIntroOpnend", false);
    }
    
    /**
     * Nothing in this class restores these visibilities, so swiping back from the last slide keeps
     * the get-started layout. It reads the activity's public fields, so onCreate must have bound
     * the views and the animation first.
     */
    public static void showGetStartedState(IntroActivity activity) {
        activity.nextButton.setVisibility(View.INVISIBLE);
        activity.getStartedButton.setVisibility(View.VISIBLE);
        activity.skipView.setVisibility(View.INVISIBLE);
        activity.tabIndicator.setVisibility(View.INVISIBLE);

        activity.getStartedButton.setAnimation(activity.buttonAnimation);
    }

}
