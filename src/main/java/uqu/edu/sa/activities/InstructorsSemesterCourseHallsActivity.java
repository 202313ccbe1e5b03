/*
 * When online, fetches the meeting rooms of one course section from the API client, fills the
 * list, and rewrites the stored rooms for that section. When offline, a RoomsLoader reads the
 * stored rows instead. The section keys arrive as intent extras and are mirrored in static fields
 * shared by start and the retry button. Both paths fill the single list the adapter holds, so
 * every change goes through mRoomsItems followed by a notify call.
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
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.base.CaseFormat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersCourseRoomsResponse;
import uqu.edu.sa.Model.InstructorsSemesterCourseRoomsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorsSemestersCourseRoomsAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.RoomsLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The halls of one course section: building, room and day of each meeting. Online answers are kept
 * in the local copy that is shown offline.
 */
public class InstructorsSemesterCourseHallsActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<ArrayList<InstructorsSemesterCourseRoomsItem>> {

    /**
     * Static so that start can set them before any instance exists. onCreate then prefers the
     * extras and keeps these values only as fallbacks.
     */
    private static int semesterId, courseNo, activityCode, section, campusNo;

    /**
     * The adapter receives this same instance, so it is never replaced, only cleared or appended
     * to.
     */
    private final ArrayList<InstructorsSemesterCourseRoomsItem> mRoomsItems = new ArrayList<>();
    private InstructorsSemestersCourseRoomsAdapter mAdapter;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;

    /**
     * Writes the keys to both the statics and the extras. The retry button calls this with the
     * current statics to relaunch.
     */
    public static void start(Context context, int semester, int course_no, int activity_code, int section_no, int campus_no) {
        Intent intent = new Intent(context, InstructorsSemesterCourseHallsActivity.class);
        semesterId = semester;
        courseNo = course_no;
        activityCode = activity_code;
        section = section_no;
        campusNo = campus_no;
        intent.putExtra("semesterId", semester).putExtra("courseNo", course_no).putExtra("activityCode", activity_code)
                .putExtra("section", section_no).putExtra("campusNo", campus_no);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before it is attached, so ViewPump can take part in every view
        // inflation of this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra keeps the current static value, which is 0 if start never ran in this
        // process.
        semesterId = getIntent().getIntExtra("semesterId", semesterId);
        courseNo = getIntent().getIntExtra("courseNo", courseNo);
        activityCode = getIntent().getIntExtra("activityCode", activityCode);
        section = getIntent().getIntExtra("section", section);
        campusNo = getIntent().getIntExtra("campusNo", campusNo);
        setContentView(R.layout.instructors_semesters_courses_activity);
        App.setLocal(this);
        App.setLanguage(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.lbl_halls_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingimage = findViewById(R.id.loadingimage);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        // Retry relaunches instead of refetching in place. finish followed by start yields a new
        // instance, whose onCreate checks the network again.
        tryagainbtn.setOnClickListener(v -> {
            finish();
            start(this, semesterId, courseNo, activityCode, section, campusNo);
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setEnabled(false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new InstructorsSemestersCourseRoomsAdapter(this, mRoomsItems);
        recyclerView.setAdapter(mAdapter);

        // The source is chosen once, at creation. Online goes to the API and offline reads the
        // stored copy; later connectivity changes are not watched.
        if (Utils.isNetworkConnected()) {
            getHalls();
        } else {
            // Loader id 0 with no arguments; onCreateLoader supplies the RoomsLoader.
            LoaderManager.getInstance(this).initLoader(0, null, this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Requests a single page of at most 25 rows at offset 0, with no scroll paging on this screen.
     * The user group is converted from upper underscore to lower camel case before sending, so
     * ABC_DEF becomes abcDef.
     */
    private void getHalls() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        String lang = PrefManager.readLanguage(this);
        ApiClient.getClientOracle().create(ApiInterface.class).getInstructorsSemesterCourseRoomsResponse(
                CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, PrefManager.getUserGroup(this)),
                PrefManager.getUserId(this), semesterId, courseNo, activityCode, section, campusNo, 25, 0, lang)
                .enqueue(new Callback<InstructorsSemestersCourseRoomsResponse>() {
                    @Override
                    public void onResponse(Call<InstructorsSemestersCourseRoomsResponse> call,
                                           Response<InstructorsSemestersCourseRoomsResponse> response) {
                        InstructorsSemestersCourseRoomsResponse body = response.body();
                        // Every response code reaches the token check before any status test,
                        // including responses with no body, which pass a null message.
                        new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                        loadingimage.setVisibility(View.GONE);
                        // A missing body, any status other than success, or null data all count as
                        // an API error. They return before the delete, so the stored copy is left
                        // as it was.
                        if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                            showNoData(R.string.apiError);
                            return;
                        }
                        DatabaseHelper mydb = new DatabaseHelper(App.getContext());
                        // This user's stored rows for the section are deleted before the inserts,
                        // so the table mirrors the latest answer instead of gaining duplicates.
                        mydb.delete_roomsbyID(PrefManager.getUserId(App.getContext()), courseNo, activityCode, section, campusNo);
                        for (InstructorsSemestersCourseRoomsResponse.Data row : body.getData()) {
                            InstructorsSemesterCourseRoomsItem item = new InstructorsSemesterCourseRoomsItem();
                            item.setDay_code(row.getDay_code());
                            item.setDay_desc(row.getDay_desc());
                            item.setBuilding_desc(row.getBuilding_desc());
                            item.setRoom_desc(row.getRoom_desc());
                            mRoomsItems.add(item);
                            // The stored location joins building and room: building A and room 12
                            // become "A - 12". The list item keeps the two apart.
                            mydb.insert_rooms(row.getDay_code(), courseNo, activityCode, section, campusNo, row.getDay_desc(),
                                    row.getBuilding_desc() + " - " + row.getRoom_desc(), lang);
                        }
                        mAdapter.notifyDataSetChanged();
                        // A successful but empty answer shows the no-data text, and the stored
                        // rows have still been cleared.
                        if (mRoomsItems.isEmpty()) {
                            showNoData(R.string.no_data_available);
                        }
                    }

                    @Override
                    public void onFailure(Call<InstructorsSemestersCourseRoomsResponse> call, Throwable t) {
                        // A network failure leaves the stored rows as they were and offers retry.
                        t.printStackTrace();
                        loadingimage.setVisibility(View.GONE);
                        showNoData(R.string.connectionerror);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showNoData(int text) {
        noData.setText(text);
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public Loader<ArrayList<InstructorsSemesterCourseRoomsItem>> onCreateLoader(int id, Bundle args) {
        return new RoomsLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<InstructorsSemesterCourseRoomsItem>> loader,
                               ArrayList<InstructorsSemesterCourseRoomsItem> data) {
        // A null loader result is shown as a connection error with retry.
        if (data == null) {
            showNoData(R.string.connectionerror);
            tryagainbtn.setVisibility(View.VISIBLE);
            return;
        }
        // Replaces the contents instead of appending, so a redelivered result does not duplicate
        // rows.
        mRoomsItems.clear();
        mRoomsItems.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing to release, because addAll copied the loader's elements into this screen's own list.
     */
    @Override
    public void onLoaderReset(Loader<ArrayList<InstructorsSemesterCourseRoomsItem>> loader) {
    }
}
