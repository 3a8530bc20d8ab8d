/*
 * Receives the result of the test-paper request and, when a body arrives, builds the whole test
 * screen on the given activity. It stores the questions in TestActivity's static fields and
 * attaches the question pager, the navigation drawer and two question lists that share one
 * adapter. It wires both submit buttons to a new ResultTask, dismisses the progress dialog, raises
 * a stored help counter and starts the timer last. A response with no body goes to onFailure,
 * which closes the screen.
 */
package com.pelrilix.sscenglish.mcq.TestActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.TestDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import quiz.QuestionAdapter;

public class TestLoadCallback implements Callback<TestDataModel> {
    /**
     * The screen this callback fills; every view it looks up comes from this activity's layout
     * (pager, drawer_layout, nav_view, questions_rv and both submit buttons).
     */
    public final TestActivity activity;

    public TestLoadCallback(TestActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<TestDataModel> call, Response<TestDataModel> response) {
        TestDataModel testResponse = response.body();
        // An error status has no body: the load ends as a failed one does, with the HTTP message.
        if (testResponse == null) {
            onFailure(call, new Exception(response.message()));
            return;
        }
        testResponse.getStatus();
        // pageCount follows the list size: 25 questions give 25 pages, and an empty list gives 0
        // pages.
        TestActivity.questions = testResponse.getResponse();
        TestActivity.pageCount = TestActivity.questions.size();
        activity.pagerAdapter = new TestActivity.QuestionPagerAdapter(activity.getSupportFragmentManager());
        TestActivity.viewPager = activity.findViewById(R.id.pager);
        TestActivity.viewPager.setAdapter(activity.pagerAdapter);
        TestActivity.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener () {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps currentQuestion and the horizontal strip in step with the pager;
                // notifyDataSetChanged rebinds every item of the shared adapter, which is shown in
                // both the drawer grid and the strip.
                TestActivity.currentQuestion = position;
                TestActivity.recyclerView.scrollToPosition(position);
                TestActivity.questionAdapter.notifyDataSetChanged();
            }
        });


        // Opens on the first question.
        TestActivity.viewPager.setCurrentItem(0);
        TestActivity.drawerLayout = activity.findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the action bar's home indicator, and syncState makes the
        // indicator match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, TestActivity.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        TestActivity.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(activity);
        // first header view of the navigation drawer
        View headerLayout = navigationView.getHeaderView(0);
        activity.drawerTitleView = headerLayout.findViewById(R.id.gallery_name);
        activity.drawerTitleView.setText("Questions");
        activity.findViewById(R.id.btn_submit_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh ResultTask is made on each click because an AsyncTask instance can be
                // executed only once; a second execute on the same task would throw.
                TestActivity.ResultTask resultTask= activity.new ResultTask();
                resultTask.execute("");
            }
        });

        activity.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same action as the text button, so either view submits the test.
                TestActivity.ResultTask resultTask= activity.new ResultTask();
                resultTask.execute("");
            }
        });
        // The drawer's question grid lives inside the navigation header, not in the activity
        // layout.
        activity.drawerRecyclerView = headerLayout.findViewById(R.id.recycler_view);

        TestActivity.recyclerView = activity.findViewById(R.id.questions_rv);
        // One adapter instance backs two lists: the drawer grid with 3 columns and the horizontal
        // strip, so 10 questions fill 4 grid rows (3, 3, 3, 1) and 10 strip cells.
        TestActivity.questionAdapter = new QuestionAdapter(activity, TestActivity.questions);
        activity.drawerRecyclerView.setAdapter(TestActivity.questionAdapter);
        activity.drawerRecyclerView.invalidate();
        activity.drawerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.drawerRecyclerView.setLayoutManager(new
                GridLayoutManager(activity, 3));

        TestActivity.recyclerView.setAdapter(TestActivity.questionAdapter);
        TestActivity.recyclerView.invalidate();
        TestActivity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        TestActivity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The progress dialog closes only after every view is wired, so the user never sees a
        // half-built screen.
        activity.progressDialog.dismiss();

        SharedPreferences sharedPrefs = activity.getSharedPreferences(
                "my_pref", Context.MODE_PRIVATE);

        // A missing value counts as 1; each successful load adds one until it reaches 3, then it
        // stays, so the sequence is 1, 2, 3, 3. commit writes the change synchronously.
        int helpCount = sharedPrefs.getInt("helpcount", 1);

        if (helpCount < 3){
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt("helpcount", ++helpCount);
            editor.commit();
        }

        // The timer starts last, after the questions are shown; resumeTime comes from
        // uptimeMillis, which does not count deep sleep, and a delay of 0 runs timerTask on the
        // handler's next pass.
        TestActivity.timerRunning = true;
        activity.resumeTime = SystemClock.uptimeMillis();
        activity.handler.postDelayed(activity.timerTask, 0);
    }

    @Override
    public void onFailure(Call<TestDataModel> call, Throwable t) {
        // With no questions the screen has nothing to run, so it closes; the paper can be opened again.
        activity.progressDialog.dismiss();
        // For an error status the text is the HTTP reason phrase handed over from onResponse.
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
