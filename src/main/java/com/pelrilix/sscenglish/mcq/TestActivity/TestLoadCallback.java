package com.pelrilix.sscenglish.mcq.TestActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.TestDataModel;

import i9.a0_2;
import i9.b_2;
import i9.d_2;

import java.util.ArrayList;

import quiz.QuestionAdapter;

public class TestLoadCallback implements d_2<TestDataModel> {
    public final TestActivity activity;

    public TestLoadCallback(TestActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(b_2<TestDataModel> call, a0_2<TestDataModel> response) {
        TestDataModel testResponse = response.b;
        testResponse.getStatus();
        TestActivity.questions = testResponse.getResponse();
        TestActivity.pageCount = TestActivity.questions.size();
        activity.pagerAdapter = new TestActivity.QuestionPagerAdapter(activity.s());
        TestActivity.viewPager = (ViewPager) activity.findViewById(R.id.pager);
        TestActivity.viewPager.setAdapter(activity.pagerAdapter);
        TestActivity.viewPager.setOnPageChangeListener(new ViewPager.i_2 () {
            @Override
            public void a(int i, float v, int i1) {
            }
            @Override
            public void b(int i) {
            }
            @Override
            public void c(int i) {
                TestActivity.currentQuestion = i;
                TestActivity.recyclerView.e0(i);
                TestActivity.questionAdapter.a.b();
            }
        });


        TestActivity.viewPager.setCurrentItem(0);
        TestActivity.drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        f.b_2 toggle = new f.b_2(
                activity, TestActivity.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        if (TestActivity.drawerLayout.C == null) {
            TestActivity.drawerLayout.C = new ArrayList<>();
        }
        TestActivity.drawerLayout.C.add(toggle);
        toggle.e(TestActivity.drawerLayout.o(8388611) ? 1 : 0);
        h.d_2 f = toggle.c;
        int d = TestActivity.drawerLayout.o(8388611) ? toggle.e : toggle.d;
        if (!toggle.f) {
            if (!toggle.a.b()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.f = true;
            }
        }
        toggle.a.a(f, d);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(activity);
        // first header view of the navigation drawer
        View headerLayout = navigationView.p.k.getChildAt(0);
        activity.titleView = (TextView) headerLayout.findViewById(R.id.gallery_name);
        activity.titleView.setText("Questions");
        activity.findViewById(R.id.btn_submit_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestActivity.SubmitTask fTest= activity.new SubmitTask(null);
                fTest.execute("");
            }
        });

        activity.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestActivity.SubmitTask fTest= activity.new SubmitTask(null);
                fTest.execute("");
            }
        });
        activity.recyclerView2 = (RecyclerView) headerLayout.findViewById(R.id.recycler_view);

        TestActivity.recyclerView = (RecyclerView) activity.findViewById(R.id.questions_rv);
        TestActivity.questionAdapter = new QuestionAdapter(activity, TestActivity.questions);
        activity.recyclerView2.setAdapter(TestActivity.questionAdapter);
        activity.recyclerView2.invalidate();
        activity.recyclerView2.setItemAnimator(new androidx.recyclerview.widget.d_2());
        activity.recyclerView2.setLayoutManager(new
                GridLayoutManager(activity, 3));

        TestActivity.recyclerView.setAdapter(TestActivity.questionAdapter);
        TestActivity.recyclerView.invalidate();
        TestActivity.recyclerView.setItemAnimator(new androidx.recyclerview.widget.d_2());
        TestActivity.recyclerView.setLayoutManager(new LinearLayoutManager(0,false));
        activity.progressDialog.dismiss();

        SharedPreferences sharedPrefs = activity.getSharedPreferences(
                "my_pref", Context.MODE_PRIVATE);

        int helpCount = sharedPrefs.getInt("helpcount", 1);

        if (helpCount < 3){
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt("helpcount", ++helpCount);
            editor.commit();
        }

        TestActivity.timerRunning = true;
        activity.resumeTime = SystemClock.uptimeMillis();
        activity.handler.postDelayed(activity.timerTask, 0);
    }

    @Override
    public void b(b_2<TestDataModel> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
