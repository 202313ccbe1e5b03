/*
 * Receives a course section, loads its students from the notification server and lists them with
 * ticks, restoring any ticks saved for the same section earlier. The adapter is created in
 * onCreateOptionsMenu rather than onCreate, and the first load starts there too. Done writes the
 * adapter's student status as JSON under the section key and records that key in a list of saved
 * sections separated by "---". Leaving by the up arrow finishes without saving, so the earlier
 * save stays as it was.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.GetSubjectStudentsResponse;
import uqu.edu.sa.APIHandler.Response.GetSubjectsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NotificationsSubjectsStudentsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The students of one of the sender's course sections, to tick as receivers. Done keeps the ticks
 * under the section's key (course id, section and campus) and adds the key to the saved keys.
 */
public class NotificationsSubjectsStudentsActivity extends AppCompatActivity {

    private GetSubjectsResponse.Data subject;
    /**
     * Cleared and refilled in place on each load rather than replaced, because this same list
     * object is handed to the adapter.
     */
    private ArrayList<GetSubjectStudentsResponse.Entry> students = new ArrayList<>();
    private NotificationsSubjectsStudentsAdapter adapter;
    private RecyclerView recyclerView;
    private CheckedTextView selectAll;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    private MenuItem done;

    public static void start(Context context, GetSubjectsResponse.Data subject) {
        Intent starter = new Intent(context, NotificationsSubjectsStudentsActivity.class);
        starter.putExtra("subject", subject);
        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications_subjects_students_activity);
        App.setLocal(this);
        App.setLanguage(this);
        // The screen needs the subject extra, so it must be opened through start, which puts the
        // subject as a Serializable that getSerializableExtra reads back.
        subject = (GetSubjectsResponse.Data) getIntent().getSerializableExtra("subject");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(subject.getName() + " - " + getString(R.string.subj_section) + subject.getSection());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        selectAll = findViewById(R.id.chBox_all_groups);
        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        // The swipe refresh layout is disabled; reloading goes through the try-again button only.
        findViewById(R.id.swipeRefreshLayout).setEnabled(false);
        tryagainbtn.setOnClickListener(v -> getStudents());
        // The check box does not toggle itself: the click flips it and applies it to every row.
        selectAll.setOnClickListener(v -> {
            selectAll.setChecked(!selectAll.isChecked());
            adapter.selectAll(selectAll.isChecked());
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filters_society_menu, menu);
        done = menu.findItem(R.id.action_done);
        done.setVisible(false);
        // The adapter shows the done item, so it is built once the menu exists.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter gets the section's id, section and campus, the same three values key()
            // joins.
            adapter = new NotificationsSubjectsStudentsAdapter(students, this, selectAll, done, subject.getId(), subject.getSection(), subject.getCampusNo());
            recyclerView.setAdapter(adapter);
            // Inside the null check, so a rebuilt menu neither makes a second adapter nor loads
            // again.
            getStudents();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done saves before finishing.
        if (item.getItemId() == R.id.action_done) {
            saveStudents();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private String key() {
        // The same key names the saved ticks and the entry in the list of saved keys.
        return subject.getId() + subject.getSection() + subject.getCampusNo();
    }

    private void saveStudents() {
        // Overwrites any earlier save for this section.
        PrefManager.setNotifStudents(this, key(), new Gson().toJson(adapter.getStudentsStatus()));
        String keys = PrefManager.getNotifSubjKeys(this);
        // "--" stands for no saved keys. Example: with "--", saving key A stores "A"; saving B
        // then stores "A---B"; saving A again leaves "A---B".
        if (keys.equals("--")) {
            PrefManager.setNotifSubjKeys(this, key());
        } else if (!Arrays.asList(keys.split("---")).contains(key())) {
            PrefManager.setNotifSubjKeys(this, keys + "---" + key());
        }
    }

    private void getStudents() {
        // With no network the list is left as it is, and only the message and the try-again button
        // show.
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientNotificationServer().create(ApiInterface.class);
        apiService.getSubjectStudents(subject.getId(), subject.getSection(), subject.getActivitycode(), subject.getCampusNo(), subject.getSemester())
                .enqueue(new Callback<GetSubjectStudentsResponse>() {
                    @Override
                    public void onResponse(Call<GetSubjectStudentsResponse> call, Response<GetSubjectStudentsResponse> response) {
                        // The token check is given the HTTP code and any server message before the
                        // body is used.
                        new Utils().checkTokenValidation(response.code(), response.body() != null ? response.body().getMessage() : null);
                        loadingimage.setVisibility(View.GONE);
                        GetSubjectStudentsResponse body = response.body();
                        // Needs a 2xx answer, a body, the "success" status and a non-null entries
                        // map; anything else shows the server message or the generic error, with
                        // try again.
                        if (response.isSuccessful() && body != null && "success".equals(body.getStatus()) && body.getEntries() != null) {
                            students.clear();
                            // Entries come as a map, and its values become the list in the map's
                            // iteration order.
                            students.addAll(body.getEntries().values());
                            // Saved ticks are applied before the refresh, so the rows appear
                            // already ticked.
                            markSaved();
                            adapter.notifyDataSetChanged();
                            selectAll.setVisibility(students.isEmpty() ? View.GONE : View.VISIBLE);
                            // An empty success hides select all and shows a message, but no
                            // try-again button.
                            if (students.isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            noData.setText(body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.apiError));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetSubjectStudentsResponse> call, Throwable t) {
                        loadingimage.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                    }
                });
    }

    /**
     * Ticks again the students saved for this section before.
     */
    private void markSaved() {
        String saved = PrefManager.getNotifStudents(this, key());
        // "--" means nothing has been saved for this section yet.
        if (saved.equals("--")) {
            return;
        }
        // Each loaded student takes the tick of the saved entry with the same id. Students missing
        // from the save keep the status they came with, and saved students no longer returned are
        // ignored. With duplicate saved ids the last one wins.
        List<GetSubjectStudentsResponse.Entry> previous = Arrays.asList(new Gson().fromJson(saved, GetSubjectStudentsResponse.Entry[].class));
        for (GetSubjectStudentsResponse.Entry student : students) {
            for (GetSubjectStudentsResponse.Entry old : previous) {
                if (old.getId() == student.getId()) {
                    student.setCheckStatus(old.getCheckStatus());
                }
            }
        }
    }
}
