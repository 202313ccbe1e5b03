/*
 * Shows one salary month's transaction rows for the signed-in user, reading month, year and basic
 * salary from the intent. The basic salary only feeds the toolbar title, while month and year also
 * go into the request. load is the single entry point for the first load, pull-to-refresh and the
 * retry button. It refills mItems, the list the adapter was built over, and then notifies the
 * adapter. showError decides which message shows and whether retry is offered.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.SalaryDetailsResponse;
import uqu.edu.sa.Model.SalaryDetailsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SalariesDetailsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

/**
 * The transactions of one salary month (amount, deduction name, type), opened from a salary card.
 * The title shows the month and its basic salary.
 */
public class SalaryDetailsActivity extends AppCompatActivity {

    /**
     * Package-private view fields, all bound in onCreate before any of them is used.
     */
    Toolbar toolbar;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar loadingimage;
    TextView noData;
    Button tryagainbtn;

    private int month, year;
    private double basicSalary;
    /**
     * Owned by this activity and handed to the adapter once. It is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing it.
     */
    private final ArrayList<SalaryDetailsItem> mItems = new ArrayList<>();
    private SalariesDetailsAdapter mAdapter;

    public static void start(Context context, int month, int year, double basicSalary) {
        Intent intent = new Intent(context, SalaryDetailsActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("year", year);
        intent.putExtra("basic_salary", basicSalary);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        toolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        month = getIntent().getIntExtra("month", 0);
        year = getIntent().getIntExtra("year", 0);
        basicSalary = getIntent().getDoubleExtra("basic_salary", 0);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // A US-locale formatter with at least two decimals keeps Western digits and comma
            // grouping whatever the app language: 5000 becomes "5,000.00" and 1234.5 becomes
            // "1,234.50".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            formatter.setMinimumFractionDigits(2);
            getSupportActionBar().setTitle(month + "/" + year + " - " + getString(R.string.basic_salary) + " "
                    + formatter.format(basicSalary) + getString(R.string.currenry));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mAdapter = new SalariesDetailsAdapter(this, mItems);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture's own spinner is stopped at once because load shows loadingimage for
                // progress.
                mSwipeRefreshLayout.setRefreshing(false);
                load();
            }
        });
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        // The old error state is hidden first, so a refresh or retry starts from a clean screen.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        if (!Utils.isNetworkConnected()) {
            showError(R.string.connectionerror, true);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        ApiClient.getClientOracle().create(ApiInterface.class).getSalaryDetails(PrefManager.getUserId(this), year, month,
                PrefManager.readLanguage(this)).enqueue(new Callback<SalaryDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<SalaryDetailsResponse> call, @NonNull Response<SalaryDetailsResponse> response) {
                new Utils().checkTokenValidation(response.code(), response.body() != null ? response.body().getMessage() : null);
                loadingimage.setVisibility(View.GONE);
                SalaryDetailsResponse body = response.body();
                // Any unsuccessful HTTP code, missing body, non-success status or missing data
                // list ends here, with no retry offered.
                if (!response.isSuccessful() || body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                    showError(R.string.apiError, false);
                    return;
                }
                // Clearing before adding makes every reload replace the rows; without it a refresh
                // would duplicate them.
                mItems.clear();
                mItems.addAll(body.getData());
                mAdapter.notifyDataSetChanged();
                // An empty but valid list shows no-data, after the adapter has already been
                // emptied.
                if (mItems.isEmpty()) {
                    showError(R.string.no_data_available, false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SalaryDetailsResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.GONE);
                showError(R.string.connectionerror, true);
            }
        });
    }

    /**
     * Shows the given text. retry is true only for connectivity problems, both when offline and
     * when the call fails.
     */
    private void showError(int text, boolean retry) {
        noData.setVisibility(View.VISIBLE);
        noData.setText(text);
        tryagainbtn.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
