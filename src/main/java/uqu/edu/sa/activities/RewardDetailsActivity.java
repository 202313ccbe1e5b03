/*
 * Shows the reward items of one month for the signed-in user, fetched once on open and again from
 * the retry button. start puts the month and year in the intent, and onCreate reads them back with
 * 0 as the default and shows them in the title. getRewardDetails makes the request and builds a
 * fresh adapter from the result. The layout's pull-to-refresh gesture is turned off, so retry is
 * the only way to reload.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.RewardDetailsResponse;
import uqu.edu.sa.Model.RewardDetailsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.RewardsDetailsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The items of one month's reward (amount and description each), opened from a card of the rewards list.
 */
public class RewardDetailsActivity extends AppCompatActivity {

    /**
     * Keys shared by start and onCreate. Changing one side alone makes the value read back as 0.
     */
    private static final String EXTRA_MONTH = "month";
    private static final String EXTRA_YEAR = "year";
    private int month, year;
    private RecyclerView recyclerView;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    public static void start(Context context, int month, int year) {
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_YEAR, year);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.instructors_semesters_courses_activity);
        month = getIntent().getIntExtra(EXTRA_MONTH, 0);
        year = getIntent().getIntExtra(EXTRA_YEAR, 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Month and year are joined as plain ints, so month 3 shows as "3/" followed by the year,
        // with no zero padding.
        getSupportActionBar().setTitle(getString(R.string.rewards) + " " + month + "/" + year);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRewardDetails();
            }
        });
        getRewardDetails();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getRewardDetails() {
        // Both are hidden first, so a retry clears the previous error before the new result
        // decides what to show.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        // The service takes the year before the month.
        Call<RewardDetailsResponse> call = ApiClient.getClientOracle().create(ApiInterface.class)
                .getRewardDetails(PrefManager.getUserId(this), year, month, PrefManager.readLanguage(this));
        call.enqueue(new Callback<RewardDetailsResponse>() {
            @Override
            public void onResponse(Call<RewardDetailsResponse> call, Response<RewardDetailsResponse> response) {
                RewardDetailsResponse body = response.body();
                new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                loadingimage.setVisibility(View.GONE);
                // Rows are shown only for a success status with a non-empty list; anything else
                // falls to the message below.
                if (body != null && "success".equals(body.getStatus()) && body.getData() != null && !body.getData().isEmpty()) {
                    // Every successful load sets a new adapter over a copy of the returned list,
                    // so a retry replaces the rows rather than adding to them.
                    recyclerView.setAdapter(new RewardsDetailsAdapter(RewardDetailsActivity.this, new ArrayList<RewardDetailsItem>(body.getData())));
                } else {
                    noData.setVisibility(View.VISIBLE);
                    // A success status with no items means the month has none, so it shows
                    // no-data. Any other body, including a null one, shows the API error. Neither
                    // case brings back the retry button.
                    noData.setText(body != null && "success".equals(body.getStatus()) ? R.string.no_data_available : R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<RewardDetailsResponse> call, Throwable t) {
                // A transport failure is the only failure that offers retry here.
                loadingimage.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }
}
