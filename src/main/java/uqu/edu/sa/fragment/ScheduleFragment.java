/*
 * Fetches the signed-in student's weekly course schedule for the current semester and shows it in
 * a tabbed ViewPager through SampleFragmentPagerAdapter. When the device is online, the Retrofit
 * callback replaces this user's cached rows in DatabaseHelper and builds the list handed to the
 * adapter. When offline, a WeeklyCoursesLoader supplies the list instead, and onLoadFinished fills
 * the pager the same way. onCreateView must bind the views before onActivityCreated picks a path,
 * because both paths write to them. The retry button detaches and reattaches the fragment, which
 * runs view creation and the online/offline choice again.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.CaseFormat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesWeeklyResponse;
import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SampleFragmentPagerAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.WeeklyCoursesLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Serves as its own loader callback, so the offline path reports back through onCreateLoader and
 * onLoadFinished.
 */
public class ScheduleFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<ArrayList<StudentSemestersCoursesWeeklyItem>> {
    ProgressBar loadingimage;
    ViewPager viewPager;
    /**
     * Filled only by the online callback and given to the adapter. Because the instance is
     * retained, the same list object survives configuration changes and retries.
     */
    ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems = new ArrayList<>();
    private TabLayout tabLayout;
    private Button tryagainbtn;
    private TextView noData;
    /**
     * Scratch reference to the item being built; each loop pass assigns a fresh object before
     * adding it.
     */
    private StudentSemestersCoursesWeeklyItem mStudentSemestersCoursesWeeklyItem;
    /**
     * Static, so one helper reference is shared by every instance; each successful response
     * replaces it with a new helper built on the application context.
     */
    static DatabaseHelper mydb;

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    public ScheduleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object across configuration changes, so fields such as the item list live on
        // while the views are rebuilt.
        setRetainInstance(true);

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);

        super.onViewCreated(view, savedInstanceState);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Requires the host to be an AppCompatActivity that has a support action bar; otherwise
        // the cast or the title call throws.
        activity.getSupportActionBar().setTitle(R.string.schedule);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching destroys the view and attaching rebuilds it, so onCreateView and then
                // onActivityCreated run again, repeating the network check and the fetch.
                getFragmentManager()
                        .beginTransaction()
                        .detach(ScheduleFragment.this)
                        .attach(ScheduleFragment.this)
                        .commit();
            }
        });
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        // Tabs take their titles and count from whatever adapter the pager gets later, once data
        // arrives from either path.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Online goes straight to the API; offline falls back to cached rows through the loader.
        if (Utils.isNetworkConnected()){
            getSemestersCoursesWeekly();
        } else {
            if (isAdded()) {
                // Uses loader id 0 on the activity's LoaderManager; if a loader with that id
                // already exists, its last result is delivered again rather than starting a new
                // one.
                getActivity().getSupportLoaderManager().initLoader(0, null, ScheduleFragment.this);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Requests the weekly schedule, and on success rewrites the local cache and shows the pager;
     * otherwise it shows an error text.
     */
    private void getSemestersCoursesWeekly() {

        // Puts the screen into the loading state and clears any error left from an earlier
        // attempt, such as one shown before a retry.
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

// UPPER_UNDERSCORE
        String format = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL,PrefManager.getUserGroup(getActivity()));
        // The group preference is converted from UPPER_UNDERSCORE to lowerCamel (for example
        // "SOME_GROUP" becomes "someGroup") before being sent. The semester preference must be
        // numeric, or Integer.valueOf throws NumberFormatException before any request is made.
        Call<StudentSemestersCoursesWeeklyResponse> call = apiService.getStudentSemestersCoursesWeekly(format,PrefManager.getUserId(getActivity()),Integer.valueOf(PrefManager.getUserSemester(getActivity())),100,PrefManager.readLanguage(getActivity()));
        // Runs asynchronously; on Android, Retrofit delivers both callbacks on the main thread, so
        // they may touch views directly.
        call.enqueue(new Callback<StudentSemestersCoursesWeeklyResponse>() {
            @Override
            public void onResponse(Call<StudentSemestersCoursesWeeklyResponse> call, final Response<StudentSemestersCoursesWeeklyResponse> response) {
                // The message is read only when a body exists, so token validation always receives
                // the HTTP code, with or without a message.
                String msg=null;
                if (response.body() != null && response.body().getMessage() != null){
                    msg = response.body().getMessage();
                }
                Utils mUtils = new Utils();
                mUtils.checkTokenValidation(response.code(),msg);
                // Loading ends for every response, successful or not, before any branch runs.
                loadingimage.setVisibility(View.GONE);
                StudentSemestersCoursesWeeklyResponse mStudentSemestersCoursesWeeklyResponse = response.body();
                if (response.isSuccessful()) {
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        // A missing body or status throws here and is caught below, which shows
                        // the API error text.
                        if (mStudentSemestersCoursesWeeklyResponse.getStatus().equals("success")) {
                            // With an empty data list, neither the cache nor the list is touched,
                            // and the adapter below still shows whatever the retained list already
                            // holds.
                            if (mStudentSemestersCoursesWeeklyResponse.getData().size() > 0) {
                                // Removes this user's cached rows first, so after the loop the
                                // cache holds only this response's rows for the user.
                                mydb.delete_weekly_coursesbyID(PrefManager.getUserId(getActivity()));
                                // the retained instance keeps the list across reloads
                                mStudentSemestersCoursesWeeklyItems.clear();
                                // For each returned element, an item is added to the in-memory
                                // list and a matching row is inserted with the current language.
                                // Example: three elements produce three list items and three rows.
                                for (int i = 0; i < mStudentSemestersCoursesWeeklyResponse.getData().size(); i++) {

                                    mStudentSemestersCoursesWeeklyItem = new StudentSemestersCoursesWeeklyItem();
                                    mStudentSemestersCoursesWeeklyItem.setCourse_name(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCourse_name());
                                    mStudentSemestersCoursesWeeklyItem.setCourse_code(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCourse_code());
                                    mStudentSemestersCoursesWeeklyItem.setFinal_exam(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getFinal_exam());
                                    mStudentSemestersCoursesWeeklyItem.setLoad_hrs(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getLoad_hrs());
                                    mStudentSemestersCoursesWeeklyItem.setCourse_no(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCourse_no());
                                    mStudentSemestersCoursesWeeklyItem.setActivity_code(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getActivity_code());
                                    mStudentSemestersCoursesWeeklyItem.setActivity(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getActivity());
                                    mStudentSemestersCoursesWeeklyItem.setSection(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getSection());
                                    mStudentSemestersCoursesWeeklyItem.setCampus(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCampus());
                                    mStudentSemestersCoursesWeeklyItem.setCampus_no(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCampus_no());
                                    mStudentSemestersCoursesWeeklyItem.setTime(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getTime());
                                    mStudentSemestersCoursesWeeklyItem.setInstructor(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getInstructor());
                                    mStudentSemestersCoursesWeeklyItem.setDay_code(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getDay_code());
                                    mStudentSemestersCoursesWeeklyItem.setDay(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getDay());
                                    mStudentSemestersCoursesWeeklyItem.setStart_time(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getStart_time());
                                    mStudentSemestersCoursesWeeklyItems.add(mStudentSemestersCoursesWeeklyItem);

                                    // The arguments follow the insert method's own parameter
                                    // order, which differs from the setter order above, so keep
                                    // them aligned with that signature.
                                    mydb.insert_weekly_courses(mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCourse_name(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getActivity(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCourse_code(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getFinal_exam(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getLoad_hrs(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCourse_no(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getActivity_code(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getSection(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getDay_code(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCampus(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getCampus_no(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getTime(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getInstructor(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getDay(),
                                            mStudentSemestersCoursesWeeklyResponse.getData().get(i).getStart_time(),
                                            PrefManager.readLanguage(getActivity()));
                                }
                            }
                            // A child fragment manager is used because the pager's pages live
                            // inside this fragment.
                            viewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity(), mStudentSemestersCoursesWeeklyItems));
                            // The first page shown depends on the language: "en" opens page 2 and
                            // any other value opens page 0.
                            if (PrefManager.readLanguage(getActivity()).equals("en")){
                                viewPager.setCurrentItem(2);
                            }
                            else
                                viewPager.setCurrentItem(0);

                            // Runs after the adapter is set, so the tabs it styles already exist.
                            Utils.setCustomFont(getActivity(),tabLayout);
                        } else if(mStudentSemestersCoursesWeeklyResponse.getMessage() != null) { // failed
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {

                    // For non-2xx responses Retrofit leaves the body null, so the message check
                    // throws and the catch shows the same API error text. Both inner branches set
                    // that same text as well.
                    try {

                        if(mStudentSemestersCoursesWeeklyResponse.getMessage() != null) { // failed
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                        else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentSemestersCoursesWeeklyResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });




    }

    @NonNull
    @Override
    public Loader<ArrayList<StudentSemestersCoursesWeeklyItem>> onCreateLoader(int id,
                                                                               @Nullable Bundle args) {
        // The loader is built on the activity, matching the activity-scoped LoaderManager used in
        // onActivityCreated.
        return new WeeklyCoursesLoader(getActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<StudentSemestersCoursesWeeklyItem>> loader,
                               ArrayList<StudentSemestersCoursesWeeklyItem> data) {
        try {
            // Null data, or a fragment no longer attached to an activity, falls to the
            // connection-error state.
            if (data!=null && getActivity() != null ) {
                // The pager setup repeats the online path so both sources look the same: the same
                // adapter, the language-based first page, and the tab font.
                viewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager(), getActivity(),data));
                if (PrefManager.readLanguage(getActivity()).equals("en")){
                    viewPager.setCurrentItem(2);
                }
                else
                    viewPager.setCurrentItem(0);
                Utils.setCustomFont(getActivity(),tabLayout);
            } else {
                // Offers retry, which repeats the network check in case connectivity has returned.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<StudentSemestersCoursesWeeklyItem>> loader) {

    }

}
