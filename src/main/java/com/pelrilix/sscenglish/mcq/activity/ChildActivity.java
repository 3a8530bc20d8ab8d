/*
 * Shows the home-screen entries under one nested id. onCreate reads the intent extras, sets the
 * action bar, attaches a HomescreenAdapter over homeScreens and shows a loading dialog. It then
 * enqueues a fetchHomeScreen request whose result goes to ChildResponseCallback, which is given
 * the activity itself and so can reach its public fields. The adapter holds the same homeScreens
 * list that the activity clears just before the request is sent.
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
import com.pelrilix.sscenglish.mcq.models.Homescreen;
import com.pelrilix.sscenglish.mcq.models.getHomeScreen;

import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import listeners.ChildCloseListener;
import listeners.ChildResponseCallback;
import galrezo.HomescreenAdapter;
import progress.ApiClient;
import progress.ApiService2;
import progress.ProgressDialogHelper;

import okhttp3.OkHttpClient;

public final class ChildActivity extends AppCompatActivity {

    /**
     * Shown in onCreate before the request starts; it is public so the response callback can reach
     * it.
     */
    public final ProgressDialogHelper loadingDialog = new ProgressDialogHelper();

    /**
     * The same list the adapter wraps, so filling it and notifying the adapter updates the screen
     * without a new adapter.
     */
    public ArrayList<Homescreen> homeScreens = new ArrayList<>();
    public ConstraintLayout emptyLayout;
    public CardView closeButton;
    public RecyclerView recyclerView;

    public static final int NO_FLAG=0;

    public ChildActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_child);

        // String.valueOf turns a missing extra into the text "null", so an absent nested_id or
        // AssignRightsId is sent as "null" rather than null; logoImg skips valueOf and can stay
        // null.
        String nestedId = String.valueOf(getIntent() == null ? null : getIntent().getStringExtra("nested_id"));
        String assignRightsId = String.valueOf(getIntent() == null ? null : getIntent().getStringExtra("AssignRightsId"));
        String title = String.valueOf(getIntent() == null ? null : getIntent().getStringExtra("title"));
        String logoImg = getIntent() == null ? null : getIntent().getStringExtra("logoImg");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Requires a theme with an action bar; getSupportActionBar returns null otherwise and this
        // call would throw.
        supportActionBar.setTitle(title);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        emptyLayout = findViewById(R.id.nothing_to_show_layout);
        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new ChildCloseListener(this));
        recyclerView = findViewById(R.id.home_recycler);
        getRecyclerView().setAdapter(new HomescreenAdapter(homeScreens, this.getApplicationContext(), logoImg));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        loadingDialog.showProgress(ChildActivity.this);

        // Timeouts are 20 s to connect, 20 s to write and 30 s to read.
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
        // The device's ANDROID_ID from Settings.Secure is sent with the request as the device id.
        String deviceId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        retrofit2.Call<getHomeScreen> call = apiService.fetchHomeScreen(nestedId, deviceId, "", "2280", assignRightsId);
        call.request();
        // Cleared before enqueue; Retrofit on Android delivers the callback later on the main
        // thread, after onCreate returns.
        homeScreens.clear();
        call.enqueue(new ChildResponseCallback(this));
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
