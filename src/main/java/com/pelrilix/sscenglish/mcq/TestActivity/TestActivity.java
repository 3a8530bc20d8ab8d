/*
 * Runs one timed test paper: it reads the paper id, title, bookmark status and language flags from
 * the intent, requests the questions through Retrofit and passes the response to TestLoadCallback.
 * Much of its state lives in static fields so LanguageToggleListener, ReportActivity, the question
 * adapter and the pager can reach it, and currentActivity lets ReportActivity close this screen. A
 * Handler-driven clock adds up elapsed uptime across pause and resume. The back key, home, the
 * title and the back button all run ResultTask, which scores the answers and opens ReportActivity
 * while this screen stays open beneath it.
 */
package com.pelrilix.sscenglish.mcq.TestActivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.Questions;
import com.pelrilix.sscenglish.mcq.models.TestDataModel;

import androidx.appcompat.app.AppCompatActivity;

import progress.ApiClient;
import progress.ApiService;
import quiz.question.QuestionFragment;
import quiz.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dialog.LoadingDialog;

public class TestActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public static String paperId,bookmarkStatus;
    /**
     * Page count that QuestionPagerAdapter.getCount returns; 1 until it is changed.
     */
    public static int pageCount = 1;
    public static RecyclerView recyclerView;
    public static QuestionAdapter questionAdapter;
    public QuestionPagerAdapter pagerAdapter;
    public static ViewPager viewPager;

    /**
     * Clock parts, recomputed on every tick from the total elapsed milliseconds.
     */
    public int hours = 00, minutes, seconds;

    /**
     * accumulatedMillis holds time from earlier resumed spells, sessionMillis the time since
     * resumeTime, and resumeTime the uptime stamp of the latest resume; the clock shows
     * accumulated plus session.
     */
    public long accumulatedMillis, sessionMillis, resumeTime;

    public Handler handler;

    /**
     * Shared question list that ResultTask scores; each entry's selection is compared with both
     * its English and Hindi answers.
     */
    public static List<Questions> questions = new ArrayList<>();
    public static int currentQuestion = 0;
    /**
     * Last formatted clock value, sent to ReportActivity as the time taken.
     */
    public static String timeText = "00:00";
    public static TextView timerView;
    public static DrawerLayout drawerLayout;
    public static TestActivity currentActivity;
    /**
     * showingEnglish picks the language the pages show and is flipped by LanguageToggleListener;
     * timerRunning decides whether onResume restarts the clock.
     */
    public static boolean timerRunning = false,showingEnglish = false;
    public TextView drawerTitleView;
    public LoadingDialog progressDialog;
    public RecyclerView drawerRecyclerView;

    public static AppCompatImageButton languageButton;

    /**
     * Availability of each language for this paper, from the intent; the toggle only switches to a
     * language flagged here.
     */
    public static boolean isHindi, isEnglish;

    public static String nestedId;

    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_test);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Kept so ReportActivity's buttons can finish this screen.
        currentActivity = this;

        isHindi = getIntent().getBooleanExtra("isHindi",false);
        isEnglish = getIntent().getBooleanExtra("isEnglish",false);

        title = getIntent().getStringExtra("title");
        nestedId = getIntent().getStringExtra("nestedId");
        paperId = getIntent().getStringExtra("paper_id");
        bookmarkStatus = getIntent().getStringExtra("bookMarkStatus");

        progressDialog = new LoadingDialog(this, R.style.Custom);
        timerView = findViewById(R.id.timer);

        handler = new Handler();

        languageButton = findViewById(R.id.btn_lang_change);
        // Hindi is shown first whenever it is available, even if English is too; otherwise
        // English.
        if(isHindi){
            showingEnglish = false;
            languageButton.setBackgroundResource(R.drawable.lang_change_hi);
        }
        else {
            showingEnglish = true;
        }
        languageButton.setOnClickListener(new LanguageToggleListener(this));

        TextView titleTextView = findViewById(R.id.title_tv);
        titleTextView.setText(""+title);

        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResultTask().execute("");
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResultTask().execute("");
            }
        });

        findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });

        String requestedPaperId = paperId;
        String requestedBookmarkStatus = bookmarkStatus;
        Boolean requestedHindi = isHindi;
        Boolean requestedEnglish = isEnglish;
        progressDialog.show();

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        retrofit2.Call<TestDataModel> call;
        // ANDROID_ID identifies this device to the server in both requests.
        String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A "true" bookmark status asks the bookmarked endpoint with both language flags; any
        // other value, such as "false" from ReportActivity's next button, goes to getTest with the
        // status string itself.
        if(requestedBookmarkStatus.equals("true")){
            call = apiService.getBookmarkedTest(requestedPaperId,deviceId,requestedEnglish,requestedHindi,"2280","");
        }else {
            call = apiService.getTest(requestedPaperId,deviceId,requestedBookmarkStatus,"2280","");
        }

        // call.request() builds the HTTP request now, and requireNonNull throws at once if it
        // yields no URL.
        Objects.requireNonNull(call.request().url());
        // enqueue runs the request asynchronously and reports to TestLoadCallback, which is given
        // this activity.
        call.enqueue(new TestLoadCallback(this));

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Returning false marks no drawer item as selected.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open question drawer; only a later back press leaves the test
        // through the result screen.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            new ResultTask().execute("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.test_main_drawer, menu);
        MenuItem questionMenuItem = menu.findItem(R.id.action_q_menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_q_menu) {
            drawerLayout.openDrawer(Gravity.END);
            return true;
        } else if (id == android.R.id.home) {
            new ResultTask().execute("");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Folds the span measured since the last resume into the running total; removing the
        // callbacks stops the ticks while the screen is hidden.
        accumulatedMillis += sessionMillis;

        handler.removeCallbacks(timerTask);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The clock restarts only while timerRunning is set, and resetting resumeTime makes
        // sessionMillis count from this resume.
        if (timerRunning) {
            resumeTime = SystemClock.uptimeMillis();

            handler.postDelayed(timerTask, 0);
        }
    }

    /**
     * Recomputes the clock from uptime on each tick instead of counting ticks, so the shown time
     * stays right however often it runs.
     */
    public Runnable timerTask = new Runnable() {

        @Override
        public void run() {
            sessionMillis = SystemClock.uptimeMillis() - resumeTime;
            // Hours come from total minutes before minutes are reduced mod 60. Example: 3,725,000
            // ms gives 3725 s, 62 min and 1 h, then 5 s and 2 min, shown as 01:02:05.
            seconds = (int) ((accumulatedMillis + sessionMillis) / 1000L);
            minutes = seconds / 60;
            hours = minutes / 60;
            seconds = seconds % 60;
            minutes = minutes % 60;

            timerView.setText("" + String.format("%02d", hours) + ":"
                    + String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds));
            timeText = "" + String.format("%02d", hours) + ":"
                    + String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds);
            // Reposts itself with no delay, so the clock updates on each pass of the main message
            // loop until onPause removes it.
            handler.postDelayed(this, 0);
        }
    };

    /**
     * Static nested class, so it holds no reference to the enclosing activity.
     */
    public static class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page is a new QuestionFragment that learns its index through the "val"
            // argument.
            Fragment fragment = new QuestionFragment();
            Bundle args = new Bundle();
            args.putInt("val",position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        // pages are always recreated when the adapter is notified
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * The tallies belong to each new task, so every run counts from zero.
     */
    public class ResultTask extends AsyncTask<String, String, String> {

        public int correct = 0, wrong = 0, skipped = 0;

        @Override
        public void onPreExecute() {
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            // Each question lands in exactly one bucket: no selection is skipped, a selection
            // equal to the English or the Hindi answer is correct, and anything else is wrong.
            // Example: selections of null, the Hindi answer and a wrong option give 1 skipped, 1
            // correct and 1 wrong.
            for(Questions question:questions){
                if(question.getIsSelected() == null){
                    skipped++;
                }
                else if(question.getIsSelected().equals(question.getIsAnswer()) || question.getIsSelected().equals(question.getIsAnswerHindi()))
                {
                    correct++;
                }
                else {
                    wrong++;
                }
            }


            // The extra keys must match what ReportActivity reads: total, correct, wrong, skip,
            // title and timetaken; title lets it find the next paper by name.
            Intent intent = new Intent(TestActivity.this,ReportActivity.class);

            intent.putExtra("total",questions.size());
            intent.putExtra("correct",correct);
            intent.putExtra("wrong",wrong);
            intent.putExtra("skip",skipped);
            intent.putExtra("title",title);
            intent.putExtra("timetaken",timeText);
            startActivity(intent);


            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // This activity is not finished here, so ReportActivity's continue button returns to
            // it.
            progressDialog.dismiss();
        }
    }

}
