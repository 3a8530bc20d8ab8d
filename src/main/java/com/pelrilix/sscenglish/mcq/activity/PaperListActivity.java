/*
 * Lists the papers under one nested id, following the same steps as the home-screen list on the
 * shared activity_child layout. onCreate stores the id in the static nestedId, attaches a
 * PaperListAdapter over the static paperList, shows a loading dialog and enqueues fetchPapers,
 * whose result goes to PaperResponseCallback. Because nestedId and paperList are static, every
 * instance shares them, and each onCreate overwrites the id and empties the list.
 */
package com.pelrilix.sscenglish.mcq.activity;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.PaperDataModal;
import com.pelrilix.sscenglish.mcq.models.getPaperDataModal;

import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import listeners.PaperCloseListener;
import listeners.PaperResponseCallback;
import galrezo.PaperListAdapter;
import progress.ApiClient;
import progress.ApiService2;
import progress.ProgressDialogHelper;

import okhttp3.OkHttpClient;

public final class PaperListActivity extends AppCompatActivity {

    public final ProgressDialogHelper loadingDialog = new ProgressDialogHelper();

    public static final PaperListActivity EMPTY = null;
    /**
     * Static, so it holds the id of the most recently created instance.
     */
    public static String nestedId;
    public ConstraintLayout emptyLayout;
    public CardView closeButton;

    public RecyclerView recyclerView;
    /**
     * Static and shared across instances; clearing it also empties what any earlier adapter over
     * this list shows.
     */
    public static ArrayList<PaperDataModal> paperList = new ArrayList<>();

    public PaperListActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN );
        // Reuses activity_child, so the view ids below match the home-screen list's.
        setContentView(R.layout.activity_child);
        // The intent is not null-checked here, unlike the home-screen list; a missing extra
        // becomes the text "null".
        nestedId = String.valueOf(getIntent().getStringExtra("nested_id"));
        String title = String.valueOf(getIntent().getStringExtra("title"));
        String logoImg = getIntent().getStringExtra("logoImg");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(title);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        emptyLayout = findViewById(R.id.nothing_to_show_layout);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new PaperCloseListener(this));
        recyclerView = findViewById(R.id.home_recycler);
        getRecyclerView().setAdapter(new PaperListAdapter(paperList, this.getApplicationContext(), logoImg));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // A local copy taken at this point, so a later onCreate that changes the static nestedId
        // cannot change this request's id.
        String requestedId = nestedId;
        loadingDialog.showProgress(PaperListActivity.this);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiClient.testBankUrl());
        retrofitBuilder.client(okHttpClient);

        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);

        Retrofit retrofit = retrofitBuilder.build();
        ApiService2 apiService = retrofit.create(ApiService2.class);
        Context applicationContext = getApplicationContext();
        String deviceId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        // Unlike fetchHomeScreen, no assign-rights id is passed here.
        retrofit2.Call<getPaperDataModal> call = apiService.fetchPapers(requestedId, deviceId, "2280", "");
        call.request();
        // Emptied before the call so old papers are not mixed with the new response.
        paperList.clear();
        call.enqueue(new PaperResponseCallback(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts exactly like the back button.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

}
