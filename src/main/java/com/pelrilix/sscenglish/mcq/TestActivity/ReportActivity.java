/*
 * Shows the result of a finished test from the counts, title and time that TestActivity's
 * ResultTask passes as intent extras, and offers the next paper. The next paper is found by
 * matching the title in PaperListActivity's shared paper list; its name, id and language flags
 * feed both the summary text and the intent that starts a fresh TestActivity. A bar chart shows
 * correct, wrong and skipped as percentages of the total. The exit and next buttons close the test
 * screen through TestActivity.currentActivity, and the share buttons draw the layout into a bitmap
 * and hand it to a share chooser.
 */
package com.pelrilix.sscenglish.mcq.TestActivity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.activity.PaperListActivity;

import dialog.LoadingDialog;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class ReportActivity extends AppCompatActivity{
    /**
     * Counts read from the intent; ResultTask puts each question in exactly one of correct, wrong
     * or skipped, so the three add up to total.
     */
    public int total,correct = 0,wrong = 0,skipped = 0;
    /**
     * These defaults stay when no next paper is found, so the screen then reads as a finished set
     * and the empty nextPaperId tells the next button there is nowhere to go.
     */
    public String timeTaken,nextPaperName = "All Set Completed",nextPaperId = "";
    public String paperTitle,questionsText = "Great Job !!";
    public LoadingDialog progressDialog;
    public Animation badgeAnimation,buttonAnimation;
    /**
     * Built up as, for example, "Language - English Hindi" when the next paper has both; stays
     * empty when there is no next paper.
     */
    public StringBuffer languages = new StringBuffer();
    /**
     * Language flags of the next paper, passed on as isEnglish and isHindi so the new TestActivity
     * can pick its starting language.
     */
    public boolean hasEnglish = false,hasHindi = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_report);
        // FLAG_SECURE stops system screenshots and recording of this window; sharing still works
        // because ShareScreenshotTask draws the layout into its own bitmap.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // badgeAnimation is replayed on the share buttons whenever they are tapped.
        badgeAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomout_anim);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        findViewById(R.id.badge_icon).startAnimation(badgeAnimation);
        findViewById(R.id.congratulation_tv).startAnimation(buttonAnimation);

        progressDialog = new LoadingDialog(this, R.style.Custom);

        total = getIntent().getIntExtra("total",0);
        correct = getIntent().getIntExtra("correct",0);
        wrong = getIntent().getIntExtra("wrong",0);
        skipped = getIntent().getIntExtra("skip",0);
        paperTitle = getIntent().getStringExtra("title");
        timeTaken = getIntent().getStringExtra("timetaken");

        // look up the paper that follows the finished one
        for(int i = 0;i< PaperListActivity.paperList.size();i++){
            if(PaperListActivity.paperList.get(i).getPaperName().equals(paperTitle) && i!=PaperListActivity.paperList.size()-1){
                nextPaperName = PaperListActivity.paperList.get(i+1).getPaperName();
                nextPaperId = String.valueOf(PaperListActivity.paperList.get(i+1).getPaperId());
                languages.append("Language - ");
                if(PaperListActivity.paperList.get(i+1).isEnglish()){
                    languages.append("English ");
                    hasEnglish = true;
                }
                if(PaperListActivity.paperList.get(i+1).isHindi()){
                    languages.append("Hindi");
                    hasHindi = true;
                }
                // Replaces "Great Job !!" with the question count of the next paper.
                questionsText = "Questions - "+PaperListActivity.paperList.get(i+1).getCountQuestion();
                break;
            }
        }

        ((TextView) findViewById(R.id.title_next_tv)).setText(nextPaperName+"");
        ((TextView) findViewById(R.id.lang_question_next_tv)).setText(languages+"");

        ((TextView) findViewById(R.id.total_question_next_tv)).setText(questionsText);

        ((TextView) findViewById(R.id.paper_name)).setText(paperTitle);

        Date today = Calendar.getInstance().getTime();
        // The pattern gives day, short month name and four-digit year in the default locale; the
        // date is taken when the report opens.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        String formattedDate = dateFormat.format(today);

        ((TextView) findViewById(R.id.data_tv)).setText(""+formattedDate);

        ((TextView) findViewById(R.id.correct_q_tv)).setText(""+correct);
        ((TextView) findViewById(R.id.wrong_q_tv)).setText(""+wrong);
        ((TextView) findViewById(R.id.skip_qu_tv)).setText(""+skipped);
        ((TextView) findViewById(R.id.timer)).setText("Time taken : "+timeTaken);

        BarChart chart = findViewById(R.id.piechart);

        ArrayList<BarEntry> entries = new ArrayList<>();

        // Each bar is a float percentage of total. Example: correct 6, wrong 2, skipped 2, total
        // 10 gives bars of 60, 20 and 20.
        float correctPercent = (float)correct*100.0f/total;
        float wrongPercent = (float)wrong*100.0f/total;
        float skippedPercent = (float)skipped*100.0f/total;

        TextView totalQ_tv = ((TextView) findViewById(R.id.total_question_tv));
        // Accuracy counts only attempted questions, so skips don't lower it: 6 correct and 2 wrong
        // gives round(600/8) = 75%. When nothing was attempted the text is left as the layout set
        // it.
        if(correct!=0 || wrong!=0){
            totalQ_tv.setText("Accuracy - "+Math.round(correct*100.0f/(correct+wrong))+"%");
        }
        // The second BarEntry argument is the x index, which lines each bar up with the label
        // list: 0 Correct, 1 Wrong, 2 Skipped.
        entries.add(new BarEntry(correctPercent, 0));
        entries.add(new BarEntry(wrongPercent, 1));
        entries.add(new BarEntry(skippedPercent, 2));

        BarDataSet dataSet = new BarDataSet(entries, "Number Of Employees");

        // Colours by index follow the entries: correct, wrong, skipped.
        int MY_COLORS[] = {Color.rgb(108,157, 31), Color.rgb(216, 57, 24), Color.rgb(1,57, 84)};


        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Correct");
        labels.add("Wrong");
        labels.add("Skipped");


        // BarData pairs the label list with the data set, one label per x index.
        ChartData data = new BarData(labels, dataSet);
        chart.setDescription("");
        // One decimal digit, so a share of 1 in 3 shows as 33.3.
        DefaultValueFormatter valueFormatter = new DefaultValueFormatter(1);
        // Puts the one-decimal formatter on every data set the chart data holds; here that is only
        // dataSet.
        for (Iterator iterator = data.mDataSets.iterator(); iterator.hasNext();) {
            ((IDataSet) iterator.next()).setValueFormatter(valueFormatter);
        }
        // The legend is hidden; the x labels already name each bar.
        chart.getLegend().mEnabled = false;
        chart.setData(data);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int k=0;k<3;k++)
            colors.add(MY_COLORS[k]);
        dataSet.mColors = colors;
        // Clearing first leaves white as the only value text colour, used for all three bar
        // values.
        dataSet.mValueColors.clear();
        dataSet.mValueColors.add(Color.WHITE);
        // Converts 10 dp to pixels so the value text keeps the same physical size on any screen
        // density.
        dataSet.mValueTextSize = Utils.convertDpToPixel(10f);
        ChartAnimator chartAnimator = chart.mAnimator;
        // Animating phaseY and phaseX from 0 to 1 over one second grows the bars in. Only animY
        // has the redraw listener, but both run for the same 1000 ms, so its redraws also show
        // animX's progress.
        ObjectAnimator animY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f);
        animY.setDuration(1000);
        ObjectAnimator animX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f);
        animX.setDuration(1000 );
        // redraws the chart while the animation runs
        animY.addUpdateListener(chartAnimator.mListener);
        animX.start();
        animY.start();


        // Continue closes only this report, uncovering the test screen if it is still open.
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.this.finish();
            }
        });

        // Exit ends both the test screen and this report.
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestActivity.currentActivity.finish();
                ReportActivity.this.finish();
            }
        });

        // Next always closes the current test and, when a next paper exists, first opens a new
        // TestActivity for it. bookMarkStatus "false" routes the new test to the plain getTest
        // request, and nestedId comes from PaperListActivity's shared state.
        findViewById(R.id.btn_next_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id means the lookup in onCreate found no next paper.
                if(nextPaperId.equals("")){
                    TestActivity.currentActivity.finish();
                }
                else {
                    TestActivity.currentActivity.finish();
                    Intent intent = new Intent(ReportActivity.this, TestActivity.class);
                    intent.putExtra("nestedId", PaperListActivity.nestedId);
                    intent.putExtra("paper_id", nextPaperId);
                    intent.putExtra("title", nextPaperName);
                    intent.putExtra("bookMarkStatus", "false");
                    intent.putExtra("isEnglish", hasEnglish);
                    intent.putExtra("isHindi", hasHindi);
                    startActivity(intent);
                }
              ReportActivity.this.finish();
            }
        });

        // Without storage permission the tap only asks for it and shares nothing; a tap after it
        // is granted starts the task.
        findViewById(R.id.button_share_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.button_share_result).startAnimation(badgeAnimation);
                if (hasStoragePermission(ReportActivity.this)) {

                    new ShareScreenshotTask().execute();
                } else {
                    requestStoragePermission(ReportActivity.this);
                }
            }
        });

        // Same behaviour as the other share button: capture and share when permitted, otherwise
        // only ask for the permission.
        findViewById(R.id.share_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.share_result).startAnimation(badgeAnimation);
                if (hasStoragePermission(ReportActivity.this)) {

                    new ShareScreenshotTask().execute();
                } else {
                    requestStoragePermission(ReportActivity.this);
                }
            }
        });

    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE, the permission both the share buttons and the share task test
     * before storing the image.
     */
    public static boolean hasStoragePermission(ReportActivity context) {
        final int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return storagePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the system permission dialog with request code 1; the answer arrives later, so the
     * caller does not share on this tap.
     */
    public static void requestStoragePermission(ReportActivity context) {
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
               1);

    }

    /**
     * Works in three steps: onPreExecute draws the layout into a bitmap on the main thread,
     * doInBackground stores it and opens the share chooser, and onPostExecute closes the loading
     * dialog. Each tap builds a new task because an AsyncTask instance runs only once.
     */
    public class ShareScreenshotTask extends AsyncTask<String, String, String> {
        /**
         * Written in onPreExecute and read in doInBackground, which AsyncTask starts only after
         * onPreExecute returns.
         */
        public Bitmap screenshot;

        @Override
        public void onPreExecute() {
            progressDialog.show();
            // Views must be drawn on the main thread, so the capture happens here and not in
            // doInBackground; the bitmap takes the layout's current on-screen width and height.
            RelativeLayout mainLayout = findViewById(R.id.main_layout);

            int height = mainLayout.getHeight();

            int width = mainLayout.getWidth();


            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            Drawable background = mainLayout.getBackground();
            // The background, or a white fill, goes under the views, so areas without their own
            // background come out white rather than transparent.
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }


            // View.draw renders the layout and all of its children onto the bitmap.
            mainLayout.draw(canvas);

            screenshot = bmp;
        }

        @Override
        public String doInBackground(String... params) {


            // Without permission nothing is stored or shared; the task only asks again and
            // returns.
            if (hasStoragePermission(ReportActivity.this)) {

                try {
                    String message = "Hey! I'm using "
                            + getApplication().getResources().getString(R.string.app_name)
                            + " to prepare for my exams. It's completely *FREE* and great. You should download it and try it. \n\n CLICK  HERE TO *DOWNLOAD* *NOW* \uD83D\uDCF1 http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();


                // Image.png in the cache is overwritten on every share; the shared stream uses the
                // MediaStore URI below, not this file.
                File file = new File(getCacheDir() + "/Image.png");
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect.
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // insertImage adds the bitmap to the device's media images under the title "Title"
                // and returns its content URI as a string.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                        screenshot, "Title", null);
                // insertImage gives null when MediaStore takes no image; there is nothing to share.
                if (path == null) return null;


                Uri screenshotUri = Uri.parse(path);


                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "Share"));

            } catch (
            IOException e) {
            // Only a failure to write the cache file is caught here.
            e.printStackTrace();
            }
            } else {
            requestStoragePermission(ReportActivity.this);
            }

            // The result is unused; onPostExecute only dismisses the dialog.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns, including after the early null
            // return, so the dialog closes in those cases too.
            progressDialog.dismiss();
        }
    }
}
