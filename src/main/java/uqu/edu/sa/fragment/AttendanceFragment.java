/*
 * Lists the instructor's course sections for the current semester in pages of 25 and keeps a local
 * copy in the database. When online, onCreateView calls getCourses for the first page, and an
 * endless scroll listener raises offset by 25 and calls it again for each further page. Every
 * reply is appended to mAttendanceCoursesItems and written to the database; on the first page,
 * this user's saved rows for the language are deleted first. When offline, AttendanceCoursesLoader
 * supplies the saved list instead. showNoData reports empty or failed results only on the first
 * page, so later pages never hide the rows already shown.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.base.CaseFormat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesResponse;
import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.attendance.AttendanceCoursesAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.AttendanceCoursesLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Taking attendance, step one: the instructor's course sections of the current semester, 25 a page.
 * Online pages are kept in attendance_courses_list, which is shown offline; a card opens the
 * weeks and days of that section.
 */
public class AttendanceFragment extends Fragment implements LoaderManager.LoaderCallbacks<ArrayList<AttendanceCoursesItem>> {

    private final ArrayList<AttendanceCoursesItem> mAttendanceCoursesItems = new ArrayList<>();
    private AttendanceCoursesAdapter mAttendanceAdapter;
    private ProgressBar loadingimage, progressBar;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Start index of the page being requested: 0 for the first page, then 25, 50 and so on.
     */
    private int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.attendance);
        View rootView = inflater.inflate(R.layout.attendance_cources_fragment, container, false);
        loadingimage = rootView.findViewById(R.id.loadingimage);
        progressBar = rootView.findViewById(R.id.progressBar);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        // Retry detaches and reattaches the fragment, so onCreateView runs again and everything
        // restarts from the first page.
        tryagainbtn.setOnClickListener(v -> getFragmentManager().beginTransaction()
                .detach(AttendanceFragment.this).attach(AttendanceFragment.this).commit());
        ((SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout)).setEnabled(false);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The list and offset are fields that outlive the view, so they are reset here; otherwise
        // a reattach would append to the old rows and ask for a later page.
        mAttendanceCoursesItems.clear();
        offset = 0;
        mAttendanceAdapter = new AttendanceCoursesAdapter(getActivity(), mAttendanceCoursesItems);
        recyclerView.setAdapter(mAttendanceAdapter);

        // Connectivity is checked once. Online, paging uses the network for the life of this view;
        // offline, only the saved list is shown and no scroll paging is set up.
        if (Utils.isNetworkConnected()) {
            recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    offset += 25;
                    getCourses();
                }
            });
            getCourses();
        } else {
            LoaderManager.getInstance(this).restartLoader(0, null, this);
        }
        return rootView;
    }

    private void getCourses() {
        (offset == 0 ? loadingimage : progressBar).setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        String lang = PrefManager.readLanguage(getActivity());
        // The stored user group is converted from upper underscore to lower camel case, so ABC_DEF
        // becomes abcDef. The semester is parsed from its stored text, and 25 rows are requested
        // starting at offset.
        ApiClient.getClientOracle().create(ApiInterface.class).getStudentSemestersCourses(
                CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, PrefManager.getUserGroup(getActivity())),
                PrefManager.getUserId(getActivity()), Integer.valueOf(PrefManager.getUserSemester(getActivity())), 25, offset, lang)
                .enqueue(new Callback<StudentSemestersCoursesResponse>() {
                    @Override
                    public void onResponse(Call<StudentSemestersCoursesResponse> call, Response<StudentSemestersCoursesResponse> response) {
                        StudentSemestersCoursesResponse body = response.body();
                        new Utils().checkTokenValidation(response.code(), body != null ? body.getMessage() : null);
                        loadingimage.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // An empty body, a status other than success or missing data counts as an
                        // API error, with no retry button.
                        if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                            showNoData(R.string.apiError);
                            return;
                        }
                        DatabaseHelper mydb = new DatabaseHelper(App.getContext());
                        // Only the first page clears the saved rows for this user and language, so
                        // the database ends up holding the pages fetched during this view.
                        if (offset == 0) {
                            mydb.delete_Attendance_coursesbyID(PrefManager.getUserId(App.getContext()), lang);
                        }
                        // Rows are appended after the current last item; with 25 rows shown and a
                        // page of 10, positions 25 to 34 are reported as inserted.
                        int first = mAttendanceCoursesItems.size();
                        for (StudentSemestersCoursesResponse.Data row : body.getData()) {
                            mAttendanceCoursesItems.add(new AttendanceCoursesItem(row.getCourse_code(), row.getCourse_name(),
                                    row.getCourse_no(), row.getCourse_edition(), row.getActivity_code(), row.getActivity_desc(),
                                    row.getSection(), row.getCampus_no(), row.getCampus(), row.getTime(), row.getLoad_hrs(),
                                    row.getFinal_exam(), row.getEnrolled_students()));
                            mydb.insert_attendance_courses(row.getCourse_code(), row.getCourse_name(), row.getCourse_no(),
                                    row.getCourse_edition(), row.getActivity_code(), row.getActivity_desc(), row.getSection(),
                                    row.getCampus_no(), row.getCampus(), row.getTime(), row.getLoad_hrs(), row.getFinal_exam(),
                                    row.getEnrolled_students(), lang);
                        }
                        mAttendanceAdapter.notifyItemRangeInserted(first, body.getData().size());
                        // An empty list after the append means there are no rows at all, which
                        // showNoData reports only while offset is 0.
                        if (mAttendanceCoursesItems.isEmpty()) {
                            showNoData(R.string.no_data_available);
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentSemestersCoursesResponse> call, Throwable t) {
                        t.printStackTrace();
                        loadingimage.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // The retry button appears even when a later page fails, while the message
                        // stays hidden there; pressing it reloads from the first page.
                        showNoData(R.string.connectionerror);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showNoData(int text) {
        // Later pages keep silent so the rows already on screen stay visible.
        if (offset == 0) {
            noData.setText(text);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Loader<ArrayList<AttendanceCoursesItem>> onCreateLoader(int id, Bundle args) {
        // Supplies the saved rows for the offline case started in onCreateView.
        return new AttendanceCoursesLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<AttendanceCoursesItem>> loader, ArrayList<AttendanceCoursesItem> data) {
        // A null result is treated as a lost connection with a retry offer; otherwise the saved
        // rows replace the whole list.
        if (data == null) {
            showNoData(R.string.connectionerror);
            tryagainbtn.setVisibility(View.VISIBLE);
            return;
        }
        mAttendanceCoursesItems.clear();
        mAttendanceCoursesItems.addAll(data);
        mAttendanceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<AttendanceCoursesItem>> loader) {
    }
}
