/*
 * Lists the receivers of one sent message page by page, 25 per request, and shows each row's
 * status through the label map passed in the intent. onCreate reads the message id and the labels,
 * wires the list and its endless-scroll listener, then asks for page 1. getReceivers makes each
 * request and appends the rows it gets back. The scroll listener and the response callback share
 * the fields page and totalpage: the listener moves to the next page only while page is below the
 * last total received, and each successful response refreshes that total. The sender kind comes
 * from the static isDept of SendNotificationsActivityTabs, so that screen should have been opened
 * earlier in the process.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.RasilReceiversResponse;
import uqu.edu.sa.Model.RasilReciversItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.RasilReceiversAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The receivers of one sent message with their delivery status, 25 a page; the status labels come
 * with the intent from the reports list.
 */
public class RasilReceiversActivity extends AppCompatActivity {

    private int messageID;
    private Map<String, String> statuses;
    private ArrayList<RasilReciversItem> receivers = new ArrayList<>();
    private RasilReceiversAdapter adapter;
    private ProgressBar loadingimage, progressBar;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Page of the next or latest request, starting at 1. It stays advanced if that request fails,
     * so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Compared against page as a page count. It starts at 1, so no further page is requested until
     * the first response replaces it.
     */
    private int totalpage = 1;

    public static void start(Context context, int messageID, Map<String, String> statuses) {
        Intent starter = new Intent(context, RasilReceiversActivity.class);
        starter.putExtra("messageID", messageID);
        // The map is copied into a HashMap because putExtra needs a Serializable value, and the
        // Map interface is not one.
        starter.putExtra("statuses", new HashMap<>(statuses));
        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        App.setLanguage(this);
        messageID = getIntent().getIntExtra("messageID", 0);
        // Cast back to Map from the serialized HashMap that start wrote; the cast is unchecked,
        // hence the warning suppression.
        statuses = (Map<String, String>) getIntent().getSerializableExtra("statuses");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.receivers_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loadingimage = findViewById(R.id.loadingimage);
        progressBar = findViewById(R.id.progressBar);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        // Retry always loads with the full-screen spinner, but it requests whatever page currently
        // holds.
        tryagainbtn.setOnClickListener(v -> getReceivers(false));
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RasilReceiversAdapter(this, receivers, statuses);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int p, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored. For example, with page 2 and
                // totalpage 3 one more request goes out for page 3; after that page equals
                // totalpage and scrolling loads nothing more.
                if (page < totalpage) {
                    page++;
                    getReceivers(true);
                }
            }
        });
        getReceivers(false);
    }

    /**
     * loadMore picks the small bottom progress bar instead of the full loading image, and the same
     * choice hides it again in both callbacks. When offline, it shows the connection error with
     * retry and sends nothing.
     */
    private void getReceivers(boolean loadMore) {
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        (loadMore ? progressBar : loadingimage).setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Read once here. It is 0 if SendNotificationsActivityTabs never set it, since a static
        // int defaults to 0.
        int isDept = SendNotificationsActivityTabs.isDept;
        ApiInterface apiService = ApiClient.getClientNotificationServer().create(ApiInterface.class);
        // Both page and offset are sent: page 3 with size 25 gives offset (3 - 1) * 25 = 50.
        apiService.getRasilReceivers(messageID, SendNotificationsActivityTabs.defaultSenderID(this, isDept), isDept,
                page, 25, (page - 1) * 25, PrefManager.readLanguage(this)).enqueue(new Callback<RasilReceiversResponse>() {
            @Override
            public void onResponse(Call<RasilReceiversResponse> call, Response<RasilReceiversResponse> response) {
                // Runs first on every response, errors included, with the body's message when
                // there is a body.
                new Utils().checkTokenValidation(response.code(), response.body() != null ? response.body().getMessage() : null);
                (loadMore ? progressBar : loadingimage).setVisibility(View.GONE);
                RasilReceiversResponse body = response.body();
                if (response.isSuccessful() && body != null && "success".equals(body.getStatus())) {
                    totalpage = body.getContent().getTotal();
                    // Rows are appended, never replaced, and only the new range is announced to
                    // the adapter, so earlier rows keep their views.
                    int before = receivers.size();
                    receivers.addAll(body.getContent().getData());
                    adapter.notifyItemRangeInserted(before, receivers.size() - before);
                    // An empty list after a successful first page shows the API error text but no
                    // retry button.
                    if (receivers.isEmpty()) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<RasilReceiversResponse> call, Throwable t) {
                (loadMore ? progressBar : loadingimage).setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
