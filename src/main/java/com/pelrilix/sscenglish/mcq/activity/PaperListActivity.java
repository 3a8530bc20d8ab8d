package com.pelrilix.sscenglish.mcq.activity;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrilix.sscenglish.R;
import com.pelrilix.sscenglish.mcq.models.PaperDataModal;
import com.pelrilix.sscenglish.mcq.models.getPaperDataModal;

import d7.h_2;

import f.i_2;

import i9.b0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import listeners.PaperCloseListener;
import listeners.PaperResponseCallback;
import galrezo.PaperListAdapter;
import progress.ApiService2;
import progress.ProgressDialogHelper;

import w8.a0_2;

public final class PaperListActivity extends i_2 {

    public final ProgressDialogHelper binder = new ProgressDialogHelper();

    public static final PaperListActivity EMPTY = null;
    public static String nestedId;
    public ConstraintLayout emptyLayout;
    public CardView closeButton;

    public RecyclerView recyclerView;
    public static ArrayList<PaperDataModal> paperList = new ArrayList<>();

    public PaperListActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_child);
        nestedId = String.valueOf(getIntent().getStringExtra("nested_id"));
        String title = String.valueOf(getIntent().getStringExtra("title"));
        String logoImg = getIntent().getStringExtra("logoImg");
        f.a_2 supportActionBar = w();
        supportActionBar.q(title);
        supportActionBar.m(true);
        supportActionBar.m(true);
        View findViewById = findViewById(R.id.nothing_to_show_layout);
        emptyLayout = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.btn_close);
        closeButton = (CardView)findViewById2;
        closeButton.setOnClickListener(new PaperCloseListener(this));
        View findViewById3 = findViewById(R.id.home_recycler);
        recyclerView = (RecyclerView) findViewById3;
        getRecyclerView().setAdapter(new PaperListAdapter(paperList, this.getApplicationContext(), logoImg));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        String requestedId = nestedId;
        binder.showProgress(PaperListActivity.this);
        a0_2.b_2 clientBuilder = new a0_2.b_2();
        clientBuilder.t = x8.e_2.b("timeout", 20, TimeUnit.SECONDS);
        clientBuilder.v = x8.e_2.b("timeout", 20, TimeUnit.SECONDS);
        clientBuilder.u = x8.e_2.b("timeout", 30, TimeUnit.SECONDS);
        a0_2 okHttpClient = new a0_2(clientBuilder);

        b0_2.b_2 retrofitBuilder = new b0_2.b_2();
        retrofitBuilder.a("http://testbank.example/");
        retrofitBuilder.b = okHttpClient;

        h_2 gson = new h_2();
        j9.a_2 gsonConverterFactory = new j9.a_2(gson);
        retrofitBuilder.d.add(gsonConverterFactory);

        b0_2 retrofit = retrofitBuilder.b();
        Object api2 = retrofit.b(ApiService2.class);
        ApiService2 apiService = (ApiService2) api2;
        Context applicationContext = getApplicationContext();
        String deviceId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
        i9.b_2<getPaperDataModal> call = apiService.fetchPapers(requestedId, deviceId, "2280", "");
        call.n();
        paperList.clear();
        call.w(new PaperResponseCallback(this));
    }

    @Override
    public boolean y() {
        o.b();
        return true;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

}
