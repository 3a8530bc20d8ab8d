/*
 * Shows a password-protected PDF from the app's assets, named by the "filename" extra. It opens at
 * the page stored in MainActivity's shared preferences under the "position" extra and writes the
 * current page back in onPause. A page-change listener keeps currentPage 1-based, and it is turned
 * 0-based only for the starting page. The bookmark and share menu items both run BookmarkTask,
 * which snapshots shareImageLayout into a bitmap. The shareMode field, set just before the task
 * starts, decides whether the image is shared through a chooser or saved by saveBitmap. A banner
 * ad and an interstitial ad load on create; the interstitial may show on back and is destroyed
 * with the activity.
 */
package com.pelrilix.sscenglish.pdf.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.screens.ProgressDialogManager;

import com.facebook.ads.InterstitialAd;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelrilix.sscenglish.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public final class PDFViewrActivity extends AppCompatActivity implements OnPageChangeListener, OnDrawListener {
    public PDFView pdfView;
    public InterstitialAd interstitialAd;
    public String fileName;
    public AdView adView;
    /**
     * Key for the saved page in shared preferences, and the index into MainActivity.savedCounts.
     */
    public int pagePosition;
    public String currentMonth;
    public String currentDate;
    /**
     * 1-based page read on create, or 0 when nothing was stored.
     */
    public int savedPage;
    public boolean nightMode;
    public RelativeLayout shareImageLayout;
    public final ProgressDialogManager progressHelper = new ProgressDialogManager();

    //Regarding bookmark
    public int currentPage = 1;
    public final int permissionRequestCode = 1;
    /**
     * Read by BookmarkTask on both the background and main threads. The menu sets it right before
     * each run.
     */
    public boolean shareMode = true;

    @Override
    public void onBackPressed() {
        // The ad shows only when it is loaded and not invalidated. super.onBackPressed runs in
        // every case, so the activity closes whether or not the ad appears.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            Intrinsics.checkNotNull(interstitialAd);
            if (!interstitialAd.isAdInvalidated()) {
                Intrinsics.checkNotNull(interstitialAd);
                interstitialAd.show();
            }
        }
        super.onBackPressed();

    }
    /**
     * Throws Kotlin's UninitializedPropertyAccessException, naming the property, while the field
     * is null. The throw null after it is never reached; Java needs a statement that ends the
     * path. onCreate sets the field before any bookmark can run.
     */
    public final String getCurrentDate() {
        String currentDate = this.currentDate;
        if (currentDate != null) {
            return currentDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentDate");
        throw null;
    }
    /**
     * Same null guard as getCurrentDate, for the month name.
     */
    public final String getCurrentMonth() {
        String currentMonth = this.currentMonth;
        if (currentMonth != null) {
            return currentMonth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentMonth");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedStateInstance) {
        super.onCreate(savedStateInstance);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdfviewer);
        View view = findViewById(R.id.shareimage_layout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.shareimage_layout)");
        this.shareImageLayout = (RelativeLayout)view;
        Intent intent = this.getIntent();
        Intrinsics.checkNotNull(intent);
        String fileNameExtra = intent.getStringExtra("filename");
        // A missing "filename" extra makes checkNotNull throw NullPointerException here, before
        // any view or ad is set up.
        Intrinsics.checkNotNull(fileNameExtra);
        this.fileName = fileNameExtra;
        intent = this.getIntent();
        Intrinsics.checkNotNull(intent);
        this.pagePosition = intent.getIntExtra("position", 0);
        // The key is the position as text, for example "4". onPause writes the same key, so each
        // list position remembers its own page.
        this.savedPage = MainActivity.getSharedPref().getInt(String.valueOf(this.pagePosition), 0);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setTitle(this.getFileName());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        view = this.findViewById(R.id.pdf_viewer);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.pdf_viewer)");
        this.pdfView = (PDFView)view;


        // Any exception while building or loading is caught with no action. onCreate then goes on
        // to the dates and ads even when no PDF is shown.
        try {
            String key = this.getString(R.string.PDFKey);
            Intrinsics.checkNotNullExpressionValue(key, "this.getString(R.string.PDFKey)");
            PDFView pdfViewInstance = this.getPdfView();
            // The asset name is the file name plus ".pdf", so "Set1" opens "Set1.pdf".
            String locationOnDisk = Intrinsics.stringPlus(this.getFileName(), ".pdf");
            PDFView.Configurator configurator = pdfViewInstance.new Configurator(new AssetSource(locationOnDisk), null);
            configurator.onPageChangeListener = this;
            // The password is the PDFKey string repeated on both sides of an "@".
            configurator.password = key + "@" + key;
            // Saved pages are 1-based, but the default page is 0-based. A stored 5 gives 4, the
            // fifth page. With nothing stored this is -1.
            configurator.defaultPage = this.savedPage - 1;
            configurator.enableSwipe = true;
            configurator.swipeHorizontal = false;
            configurator.enableDoubletap = true;
            // Replaces the activity assigned as listener above, so only this listener remains. It
            // keeps currentPage 1-based for saving and for bookmark file names.
            configurator.onPageChangeListener = new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    // Library pages are 0-based, so index 2 becomes currentPage 3.
                    PDFViewrActivity.this.currentPage = page + 1;
                }
            };
            configurator.load();
        } catch (Exception e) {

        }

        // The month name ("MMMM") and two-digit day ("dd") use the default locale and are fixed at
        // create time. saveBitmap puts both into bookmark file names.
        String formatted = (new SimpleDateFormat("MMMM")).format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(formatted, "formatterMonth.format(Da\u2026tem.currentTimeMillis()))");
        this.currentMonth = formatted;
        formatted = (new SimpleDateFormat("dd")).format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(formatted, "formatterDate.format(Dat\u2026tem.currentTimeMillis()))");
        this.currentDate = formatted;

        // Loaded here so it may be ready by the time onBackPressed checks isAdLoaded.
        this.interstitialAd = new InterstitialAd(this, this.getString(R.string.FB_INTRESTITIAL_ADUNIT_ID));
        this.interstitialAd.loadAd();
        view = this.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.adView)");
        this.adView = (AdView)view;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        AdView bannerView = this.adView;
        // checkNotNullExpressionValue above already throws on a null view, so this branch is the
        // one taken.
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
    }

    /**
     * Same guard as the other getters. BookmarkTask calls it in onPreExecute to size and draw the
     * snapshot.
     */
    public final RelativeLayout getShareImageLayout() {
        RelativeLayout layout = this.shareImageLayout;
        if (layout != null) {
            return layout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareimage_layout");
        throw null;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        switch(item.getItemId()) {

            case R.id.action_fullscreen:
                // The request flips between portrait and landscape. An undefined orientation is left
                // unchanged.
                switch(this.getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }

                return true;
            case R.id.action_night:
                // Flips the flag and the viewer together so they stay in step. loadPages then
                // redraws the pages with the new colors.
                if (this.nightMode) {
                    this.nightMode = false;
                    this.getPdfView().setNightMode(false);
                } else {
                    this.nightMode = true;
                    this.getPdfView().setNightMode(true);
                }

                this.getPdfView().loadPages();
                return true;

            case R.id.action_bookmark:

                // Must be set before execute, because every stage of the task reads this field to
                // choose between saving and sharing.
                shareMode = false;
                // Without the permission, it is requested and no task runs on this tap.
                if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(),
                        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    // The task ignores its parameters, so an empty array is passed.
                    new BookmarkTask(this).execute(new String[0]);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
                }

                return true;

            case R.id.action_share:
                // Same flow as bookmark; only this flag differs.
                shareMode = true;
                if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(),
                        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    new BookmarkTask(this).execute(new String[0]);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Runs in three steps. onPreExecute draws the layout into a bitmap on the main thread.
     * doInBackground then writes or shares it. onPostExecute closes the progress dialog and, for
     * bookmarks, reports the result. The bitmap field carries the image between the first two
     * steps.
     */
    @SuppressLint("StaticFieldLeak")
    public static final class BookmarkTask extends AsyncTask<String, Void, String> {
        public PDFViewrActivity viewer;
        public Bitmap bitmap;

        @Override
        public String doInBackground(String... params) {
            try {
                Intrinsics.checkNotNull(viewer);
                if (viewer.shareMode) {
                    Intrinsics.checkNotNull(viewer);
                    // Writes a PNG at quality 100 to Image.png in the cache directory, overwriting
                    // the file from any earlier share.
                    String cachePath = Intrinsics.stringPlus(viewer.getCacheDir().toString(), "/Image.png");
                    OutputStream out = new FileOutputStream(new File(cachePath));
                    Intrinsics.checkNotNull(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    Intrinsics.checkNotNull(viewer);
                    ContentResolver contentResolver = viewer.getContentResolver();
                    // The stream attached to the share is the MediaStore copy from insertImage,
                    // not the cache file. insertImage gives null when MediaStore takes no image.
                    String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Title", null);
                    if (path == null) return null;
                    Uri uri = Uri.parse(path);
                    Intrinsics.checkNotNull(viewer);
                    String appName = viewer.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNull(viewer);
                    // Text sent with the image: the app name, plus a store link built from the
                    // package name.
                    String shareMessage = "I am preparing for my govt exams using  " + appName + ".\r\n\r\n*It's* *free*, *Download* *Now*  http://play.google.com/store/apps/details?id=" + viewer.getApplicationInfo().packageName + "\r\n\r\nPractice sets with Explanation.\r\n\r\nMore apps for govt exam like SSC, RRB NTPC, Patwari... etc *Click* *Here* \r\nhttps://play.google.com/store/apps/developer?id=examplepublisher";
                    Intent imagePdfIntent = new Intent();
                    imagePdfIntent.setAction(Intent.ACTION_SEND);
                    imagePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // A wildcard MIME type leaves the matching to the receiving apps.
                    imagePdfIntent.setType("*/*");
                    imagePdfIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    imagePdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intrinsics.checkNotNull(viewer);
                    viewer.startActivity(Intent.createChooser(imagePdfIntent, "Share"));
                } else {
                    Intrinsics.checkNotNull(viewer);
                    Intrinsics.checkNotNull(bitmap);
                    // saveBitmap names the folder after the app. A FileNotFoundException from it
                    // is an IOException and lands in the catch below.
                    viewer.saveBitmap(bitmap, viewer, viewer.getString(R.string.app_name));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Handed to onPostExecute, so a failed save is not told as a bookmarked page.
                return "Page not bookmarked: " + e.getMessage();
            }
            // null means success, and onPostExecute uses it to pick the success toast. Share mode
            // also returns null when insertImage fails, and no toast is shown in that case.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            Intrinsics.checkNotNull(viewer);
            // The dialog shown in onPreExecute is dismissed here, on the main thread, whatever the
            // result.
            viewer.progressHelper.getDialog().dismiss();

            Intrinsics.checkNotNull(viewer);
            // Share mode shows no toast, because the chooser is the feedback.
            if(!viewer.shareMode)
            {
                Toast.makeText(viewer, result == null ? "Page Bookmarked successfully!!" : result, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onPreExecute() {
            Intrinsics.checkNotNull(viewer);
            Intrinsics.checkNotNull(viewer);
            viewer.progressHelper.showProgress(viewer);
            RelativeLayout heightLayout = viewer == null ? null : viewer.getShareImageLayout();
            Intrinsics.checkNotNull(heightLayout);
            // The size comes from the laid-out view. Bitmap.createBitmap throws
            // IllegalArgumentException if the width or height is 0, so the layout must already be
            // measured.
            int height = heightLayout.getHeight();
            RelativeLayout widthLayout = viewer == null ? null : viewer.getShareImageLayout();
            Intrinsics.checkNotNull(widthLayout);
            int width = widthLayout.getWidth();
            Intrinsics.checkNotNull(viewer);
            View view = viewer.getShareImageLayout();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            // The background is painted first, or white when the view has none, so areas the view
            // leaves empty are opaque in the PNG.
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            view.draw(canvas);
            // The field is set only here. doInBackground relies on onPreExecute having run first,
            // which AsyncTask guarantees.
            this.bitmap = bitmap;
        }

        public BookmarkTask(PDFViewrActivity viewer) {
            super();
            this.viewer = viewer;
        }
    }

    public final void saveBitmap(Bitmap bitmap, Context context, String folderName) throws FileNotFoundException {
        String fileName = "@" + this.getFileName() + "_" + this.currentPage + "_" + this.getCurrentDate() + "_" + this.getCurrentMonth() + "_" + System.currentTimeMillis();
        OutputStream fos = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = this.buildImageContentValues();
            // relative_path places the image in Pictures/<folderName>. is_pending hides it from
            // other apps until the write is done.
            values.put("relative_path", Intrinsics.stringPlus("Pictures/", folderName));
            values.put("_display_name", fileName);
            values.put("is_pending", true);
            Uri uri = context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            // A null uri means MediaStore took no row, so nothing is written and no error is
            // raised.
            if (uri != null) {
                fos = context.getContentResolver().openOutputStream(uri);
                if (fos != null) {
                    try {
                        bitmap.compress(CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Clears is_pending even when compress failed, since the catch above only prints.
                values.put("is_pending", false);
                context.getContentResolver().update(uri, values, null, null);
            }
        } else {
            // The folder sits directly under the external storage root. mkdirs also creates any
            // missing parents.
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName);
            if (!file.exists()) {
                file.mkdirs();
            }

            File imageFile = new File(file, fileName + ".png");

            // Throws FileNotFoundException when the file cannot be created, and this method passes
            // it on.
            fos = new FileOutputStream(imageFile);
            try {
                bitmap.compress(CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String pathToSave = imageFile.getAbsolutePath();
            if (imageFile.getAbsolutePath() != null) {
                ContentValues values = this.buildImageContentValues();
                // The _data column points MediaStore at the written file so the image is listed in
                // galleries.
                values.put("_data", pathToSave);
                context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            }
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so it gets the same interstitial check.
        onBackPressed();
        return true;
    }

    /**
     * @return values of image
     */
    @SuppressLint("InlinedApi")
    public final ContentValues buildImageContentValues() {
        ContentValues values = new ContentValues();
        // MediaStore defines DATE_ADDED in seconds and DATE_TAKEN in milliseconds, so only the
        // first is divided by 1000.
        values.put(Media.MIME_TYPE, "image/png");
        values.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(Media.DATE_TAKEN, System.currentTimeMillis());
        return values;
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = MainActivity.getSharedPref().edit();
        // Stores the 1-based page under the key read in onCreate, so page 7 at position 2 stores 7
        // under "2". apply writes asynchronously.
        editor.putInt(String.valueOf(this.pagePosition), this.currentPage);
        editor.apply();

        // Keeps MainActivity's in-memory copy in step with the saved value.
        MainActivity.savedCounts.set(this.pagePosition, this.currentPage);
    }

    /**
     * The name without ".pdf". It is also the action bar title and the bookmark file prefix.
     */
    public final String getFileName() {
        String fileName = this.fileName;
        if (fileName != null) {
            return fileName;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("filename1");
            throw null;
        }
    }

    public final PDFView getPdfView() {
        PDFView view = this.pdfView;
        if (view != null) {
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad before super.onDestroy.
        if (this.interstitialAd != null) {
            Intrinsics.checkNotNull(interstitialAd);
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The tag carries the page and the message carries the count.
        Log.i(Intrinsics.stringPlus("page=", page), Intrinsics.stringPlus("pageCount=", pageCount));
        Toast.makeText(this, Intrinsics.stringPlus("", pageCount), Toast.LENGTH_SHORT);
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageX, float pageY, int page) {
        Toast.makeText(this, Intrinsics.stringPlus("", page), Toast.LENGTH_SHORT);
    }
}
