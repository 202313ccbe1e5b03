package uqu.edu.sa.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.Utils;

/**
 * Shows an event's registration form (the enrol link of the event) in a WebView.
 */
public class EventsRegistrationActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "url";
    private WebView web;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, EventsRegistrationActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.events_registration_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.event_registration);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        web = findViewById(R.id.webview);
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingimage.setVisibility(View.GONE);
            }
        });
        load();
    }

    private void load() {
        if (Utils.isNetworkConnected()) {
            noData.setVisibility(View.GONE);
            tryagainbtn.setVisibility(View.GONE);
            loadingimage.setVisibility(View.VISIBLE);
            web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
