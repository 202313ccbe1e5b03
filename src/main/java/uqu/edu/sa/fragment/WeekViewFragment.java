/*
 * Shows a student's weekly timetable as a grid with one row per hour and seven columns: an hour
 * label followed by six day columns. onCreate splits the course list handed to newInstance into
 * per-day lists by day code. Once the hour range is known, CreateTable builds the header cells and
 * the hour rows and puts them into two RecyclerViews through WeekViewAdapter. With a network
 * connection the range comes from a Retrofit call, which also stores it through DatabaseHelper;
 * without one, a loader reads it through MaxMinTimeLoader. The range must therefore arrive after
 * onCreate has filled the day lists and onCreateView has bound the views.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.CaseFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemestersCoursesWeeklyMaxmintimeResponse;
import uqu.edu.sa.Model.StudentSemestersCoursesWeeklyItem;
import uqu.edu.sa.Model.WeekViewItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.WeekViewAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.loader.MaxMinTimeLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class WeekViewFragment extends Fragment {


    /**
     * gridView holds the hour rows and headerrecycler the single header row; both use a seven-span
     * grid so each cell lines up under its day heading.
     */
    RecyclerView gridView,headerrecycler;
    /**
     * Made visible when the online request fails, returns a non-success status, or throws while
     * being handled; the offline path never shows it.
     */
    private TextView noData;
    /**
     * Set in newInstance and replaced by getActivity() in onCreate; CreateTable reads string
     * resources through it and the response handler reads the user id with it.
     */
    private Context mcontext;
    /**
     * Flat cell lists for the two grids, filled row by row; the grid layout wraps every seven
     * cells into a new row, so each hour must add exactly seven items.
     */
    List<WeekViewItem> items,headeritems;
    /**
     * Shared by all instances of the fragment and reassigned on each successful online response.
     */
    static  DatabaseHelper mydb;

    private StudentSemestersCoursesWeeklyItem mStudentSemestersCoursesWeeklyItem;
    /**
     * Every weekly course entry passed to newInstance; onCreate reads it once to fill the per-day
     * lists below.
     */
    private ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems=new ArrayList<>() ;

    /**
     * Per-day lists read by CreateTable; an entry whose day code is outside 1 to 6 lands in none
     * of them and never appears in the grid.
     */
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklySundayItems=new ArrayList<>() ;
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyMondayItems=new ArrayList<>() ;
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyTuesdayItems=new ArrayList<>() ;
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyWednesdayItems=new ArrayList<>() ;
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklyThursdayItems=new ArrayList<>() ;
    ArrayList<StudentSemestersCoursesWeeklyItem> mCoursesWeeklySaturdayItems=new ArrayList<>() ;



    private RecyclerView.LayoutManager gridLayoutManager;
    private RecyclerView.LayoutManager headergridLayoutManager;


    /**
     * Hands the course list over by reference in fields rather than in an argument Bundle;
     * setRetainInstance in onCreate keeps this same instance, and with it these fields, across
     * configuration changes.
     */
    public static WeekViewFragment newInstance(Context context,ArrayList<StudentSemestersCoursesWeeklyItem> mStudentSemestersCoursesWeeklyItems) {
        WeekViewFragment fragment = new WeekViewFragment();
        fragment.mStudentSemestersCoursesWeeklyItems=mStudentSemestersCoursesWeeklyItems;
        fragment.mcontext=context;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not created again on a configuration change, so this method runs
        // once and the day lists are not filled twice.
        setRetainInstance(true);
        mcontext=getActivity();
        // day codes: 1 = Saturday, 2 = Sunday, ... 6 = Thursday
        for(int i=0;i<mStudentSemestersCoursesWeeklyItems.size();i++){
            if(mStudentSemestersCoursesWeeklyItems.get(i).getDay_code()==1){
                mCoursesWeeklySaturdayItems.add(mStudentSemestersCoursesWeeklyItems.get(i));
            }
            else if (mStudentSemestersCoursesWeeklyItems.get(i).getDay_code()==2){
                mCoursesWeeklySundayItems.add(mStudentSemestersCoursesWeeklyItems.get(i));
            }
            else if (mStudentSemestersCoursesWeeklyItems.get(i).getDay_code()==3){
                mCoursesWeeklyMondayItems.add(mStudentSemestersCoursesWeeklyItems.get(i));
            }
            else if (mStudentSemestersCoursesWeeklyItems.get(i).getDay_code()==4){
                mCoursesWeeklyTuesdayItems.add(mStudentSemestersCoursesWeeklyItems.get(i));
            }
            else if (mStudentSemestersCoursesWeeklyItems.get(i).getDay_code()==5){
                mCoursesWeeklyWednesdayItems.add(mStudentSemestersCoursesWeeklyItems.get(i));
            }
            else if (mStudentSemestersCoursesWeeklyItems.get(i).getDay_code()==6){
                mCoursesWeeklyThursdayItems.add(mStudentSemestersCoursesWeeklyItems.get(i));
            }


        }

        // The cell lists start empty here. CreateTable clears them before it fills them again.
        headeritems=new ArrayList<>();
        items=new ArrayList<>();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.week_view_fragment, container, false);
        // Both grids have seven spans: the header is one row of seven cells, and each hour row is
        // a time label plus six day cells.
        headergridLayoutManager = new GridLayoutManager(getActivity(), 7, RecyclerView.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 7, RecyclerView.VERTICAL, false);

        gridView = (RecyclerView) rootView.findViewById(R.id.gridView1);
        headerrecycler = (RecyclerView) rootView.findViewById(R.id.headerrecycler);
        noData=rootView.findViewById(R.id.tv_no_data);
        headerrecycler.setLayoutManager(headergridLayoutManager);
        gridView.setLayoutManager(gridLayoutManager);

        // HORIZONTAL orientation draws lines between side-by-side cells and VERTICAL between
        // stacked rows, so together the two outline the cells of the hour grid; the header grid
        // gets no dividers.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(gridView.getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(App.getContext(), R.drawable.vertical_divider));
        gridView.addItemDecoration(itemDecoration);

        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(gridView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(App.getContext(), R.drawable.horizontal_divider));
        gridView.addItemDecoration(itemDecoration2);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Online, the hour range is fetched and cached; offline, the cached range is read back
        // through the loader with id 2. In both cases CreateTable runs later, after the views from
        // onCreateView exist.
        if (Utils.isNetworkConnected()) {
            getSemestersCoursesWeeklyMaxMinTime();
        } else {
            // getLoaderManager needs the fragment to be attached, so the offline path stops if it
            // is not.
            if(!isAdded())
                return;
            getLoaderManager().initLoader(2, null, new LoaderACallbacks());
        }
    }



    /**
     * for get the data when Internet is available
     */
    private void getSemestersCoursesWeeklyMaxMinTime() {
        // The request key is the stored user group converted from upper underscore to lower camel
        // case, e.g. ABC_DEF becomes abcDef.
        String key =CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL,PrefManager.getUserGroup(getActivity()));
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // The user id, the semester parsed to an integer and the language are all read from
        // PrefManager at call time.
        Call<StudentSemestersCoursesWeeklyMaxmintimeResponse> call = apiService.getStudentSemestersCoursesWeeklyMaxmintime(key,
                PrefManager.getUserId(getActivity()),Integer.valueOf(PrefManager.getUserSemester(getActivity())),PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<StudentSemestersCoursesWeeklyMaxmintimeResponse>() {
            @Override
            public void onResponse(Call<StudentSemestersCoursesWeeklyMaxmintimeResponse> call, Response<StudentSemestersCoursesWeeklyMaxmintimeResponse> response) {
                // Token checking runs for every response, successful or not; when there is no body
                // or no message, null is passed along with the HTTP code.
                if (response.body()!=null && response.body().getMessage()!=null){
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                StudentSemestersCoursesWeeklyMaxmintimeResponse response1 = response.body();
                // Only a successful HTTP response is processed further; any other code leaves the
                // grid and noData as they were after the token check.
                if (response.isSuccessful()) {
                    mydb = new DatabaseHelper(App.getContext());
                    try {
                        // A successful response with no body makes getStatus throw, and the catch
                        // below turns that into the noData message.
                        if (response1.getStatus().equals("success")) {
                            // A success status with an empty data list draws nothing and leaves
                            // noData hidden.
                            if (response1.getData().size() > 0) {
                                // The user's previous range is deleted before the new one is
                                // inserted, so the stored range is replaced rather than added to.
                                mydb.delete_min_max_time_recordsbyID(PrefManager.getUserId(mcontext));
                                for (int i = 0; i < response1.getData().size(); i++) {

                                    String Min_time = response1.getData().get(0).getMin_time();//08:00
                                    String Max_time = response1.getData().get(0).getMax_time();//09:00

                                    // Hours are the text before the colon, as the inline examples
                                    // show. The end hour is rounded up when its minutes are not
                                    // 00, so 09:30 gives 10 while 09:00 stays 9, letting the last
                                    // row cover a class that ends mid-hour.
                                    int Min_time1 = Integer.valueOf(Utils.before(Min_time,":"));//08
                                    int Max_time1 = Integer.valueOf(Utils.before(Max_time,":"));//09
                                    if(!Utils.after(Max_time,":").equals("00")){
                                        Max_time1=Max_time1+1;
                                    }

                                    // This item only carries the range; the database row and the
                                    // table are both built from the two hour values directly.
                                    mStudentSemestersCoursesWeeklyItem = new StudentSemestersCoursesWeeklyItem();
                                    mStudentSemestersCoursesWeeklyItem.setMin_time(Min_time1);
                                    mStudentSemestersCoursesWeeklyItem.setMax_time(Max_time1);
                                    mStudentSemestersCoursesWeeklyItem.setUser_id(PrefManager.getUserId(mcontext));
                                    mydb.insert_min_max_time(PrefManager.getUserId(mcontext),Min_time1,Max_time1);
                                    CreateTable(Min_time1,Max_time1);
                                }//end for
                            }
                        } else {
                            // A non-success status shows noData plus the server message when one
                            // is present.
                            noData.setVisibility(View.VISIBLE);
                            if (response1.getMessage() != null) {
                                Toast.makeText(getActivity(), response1.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentSemestersCoursesWeeklyMaxmintimeResponse> call, Throwable t) {
                t.printStackTrace();
                // A network or conversion failure draws nothing and shows noData.
                noData.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Rebuilds both grids for the hours Min_time1 to Max_time1 inclusive, clearing both lists
     * first so a repeated call replaces the grid instead of appending to it. For 08 to 10 the loop
     * makes three rows of seven cells, 21 items: each row is an hour label followed by Sunday,
     * Monday, Tuesday, Wednesday, Thursday and Saturday cells. If Min_time1 is greater than
     * Max_time1, only the header is drawn.
     */
    private  void CreateTable(int Min_time1,int Max_time1){//min=08,max=12)
        headeritems.clear();
        items.clear();
        // Header order must match the order of the day branches below: a blank corner above the
        // hour labels, then Sun, Mon, Tue, Wed, Thu, Sat.
        headeritems.add(WeekViewItem.createSection("", "#00666e"));
        headeritems.add(WeekViewItem.createSection(mcontext.getResources().getString(R.string.sun), "#00666e"));
        headeritems.add(WeekViewItem.createSection(mcontext.getResources().getString(R.string.Mon), "#00666e"));
        headeritems.add(WeekViewItem.createSection(mcontext.getResources().getString(R.string.Tue),"#00666e"));
        headeritems.add(WeekViewItem.createSection(mcontext.getResources().getString(R.string.Wed),"#00666e"));
        headeritems.add(WeekViewItem.createSection(mcontext.getResources().getString(R.string.Thu),"#00666e"));
        headeritems.add(WeekViewItem.createSection(mcontext.getResources().getString(R.string.Sat),"#00666e"));

        for (int q = Min_time1; q <= Max_time1; q++) {//min=08,max=10

            // The label is built the same way as the start-time key the day branches compare
            // against: a two-digit hour, ':00' and a trailing space, so 8 gives '08:00 '.
            items.add(WeekViewItem.createSection(String.format(Locale.ENGLISH, "%02d", q) + ":00 ", "#00666e"));
            // i selects the day column, 0 Sunday through 4 Thursday and then 5 Saturday, matching
            // the header; each value adds exactly one cell, keeping every row seven cells wide.
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    boolean isEmpty = true;
                    for (int j = 0; j < mCoursesWeeklySundayItems.size(); j++) {
                        // A course shows only when its start time equals that key exactly,
                        // trailing space included. The first match in list order fills the cell
                        // and break skips any later one at the same hour, and a course appears
                        // only in the row of the hour it starts.
                        if (mCoursesWeeklySundayItems.get(j).getStart_time().equals(String.format(Locale.ENGLISH, "%02d", (q)) + ":00 ")) {
                            isEmpty = false;
                            String CourseName1 = mCoursesWeeklySundayItems.get(j).getCourse_name();
                            // A null course name becomes empty text, while the course item itself
                            // is still passed to the cell.
                            if (mCoursesWeeklySundayItems.get(j).getCourse_name() == null) {
                                CourseName1 ="";
                            }
                            items.add(WeekViewItem.createRow(CourseName1, mCoursesWeeklySundayItems.get(j), "#c2a851"));
                            break;
                        }
                    }
                    if (isEmpty) {
                        // When no course starts at this hour on this day, an empty cell with no
                        // item keeps the column in place.
                        items.add(WeekViewItem.createRow("",null, "#ffffff"));
                    }
                }
                else if (i == 1) {//monday
                    boolean isEmpty = true;
                    for (int j = 0; j < mCoursesWeeklyMondayItems.size(); j++) {
                        if (mCoursesWeeklyMondayItems.get(j).getStart_time().equals(String.format(Locale.ENGLISH, "%02d", (q)) + ":00 ")) {
                            isEmpty = false;
                            String CourseName1 = mCoursesWeeklyMondayItems.get(j).getCourse_name();
                            if (mCoursesWeeklyMondayItems.get(j).getCourse_name() == null) {
                                CourseName1 ="";
                            }
                            items.add(WeekViewItem.createRow(CourseName1, mCoursesWeeklyMondayItems.get(j), "#c2a851"));
                            break;
                        }
                    }
                    if (isEmpty) {
                        items.add(WeekViewItem.createRow("", null,"#ffffff"));
                    }
                } else if (i == 2) {
                    boolean isEmpty = true;
                    for (int j = 0; j < mCoursesWeeklyTuesdayItems.size(); j++) {
                        if (mCoursesWeeklyTuesdayItems.get(j).getStart_time().equals(String.format(Locale.ENGLISH, "%02d", (q)) + ":00 ")) {
                            isEmpty = false;
                            String CourseName1 = mCoursesWeeklyTuesdayItems.get(j).getCourse_name();
                            if (mCoursesWeeklyTuesdayItems.get(j).getCourse_name() == null) {
                                CourseName1 ="";
                            }
                            items.add(WeekViewItem.createRow(CourseName1, mCoursesWeeklyTuesdayItems.get(j), "#c2a851"));
                            break;
                        }
                    }
                    if (isEmpty) {
                        items.add(WeekViewItem.createRow("",null, "#ffffff"));
                    }
                } else if (i == 3) {
                    boolean isEmpty = true;
                    for (int j = 0; j < mCoursesWeeklyWednesdayItems.size(); j++) {
                        if (mCoursesWeeklyWednesdayItems.get(j).getStart_time().equals(String.format(Locale.ENGLISH, "%02d", (q)) + ":00 ")) {
                            isEmpty = false;
                            String CourseName1 = mCoursesWeeklyWednesdayItems.get(j).getCourse_name();
                            if (mCoursesWeeklyWednesdayItems.get(j).getCourse_name() == null) {
                                CourseName1 ="";
                            }
                            items.add(WeekViewItem.createRow(CourseName1, mCoursesWeeklyWednesdayItems.get(j), "#c2a851"));
                            break;
                        }
                    }
                    if (isEmpty) {
                        items.add(WeekViewItem.createRow("",null, "#ffffff"));
                    }
                } else if (i == 4) {
                    boolean isEmpty = true;
                    for (int j = 0; j < mCoursesWeeklyThursdayItems.size(); j++) {
                        if (mCoursesWeeklyThursdayItems.get(j).getStart_time().equals(String.format(Locale.ENGLISH, "%02d", (q)) + ":00 ")) {
                            isEmpty = false;
                            String CourseName1 = mCoursesWeeklyThursdayItems.get(j).getCourse_name();
                            if (mCoursesWeeklyThursdayItems.get(j).getCourse_name() == null) {
                                CourseName1 ="";
                            }
                            items.add(WeekViewItem.createRow(CourseName1, mCoursesWeeklyThursdayItems.get(j), "#c2a851"));
                            break;
                        }
                    }
                    if (isEmpty) {
                        items.add(WeekViewItem.createRow("",null, "#ffffff"));
                    }
                }
                else if (i == 5) {
                    boolean isEmpty = true;
                    for (int j = 0; j < mCoursesWeeklySaturdayItems.size(); j++) {
                        if (mCoursesWeeklySaturdayItems.get(j).getStart_time().equals(String.format(Locale.ENGLISH, "%02d", (q)) + ":00 ")) {
                            isEmpty = false;
                            String CourseName1 = mCoursesWeeklySaturdayItems.get(j).getCourse_name();
                            if (mCoursesWeeklySaturdayItems.get(j).getCourse_name() == null) {
                                CourseName1 ="";
                            }
                            items.add(WeekViewItem.createRow(CourseName1, mCoursesWeeklySaturdayItems.get(j), "#c2a851"));
                            break;
                        }
                    }
                    if (isEmpty) {
                        items.add(WeekViewItem.createRow("",null, "#ffffff"));
                    }
                }

                else {
                    items.add(WeekViewItem.createRow("",null, "#ffffff"));
                }
            }
        }

        // New adapters are set on every call instead of updating the old ones, so each call
        // replaces whatever grid was shown.
        headerrecycler.setAdapter(new WeekViewAdapter(headeritems,getActivity()));
        gridView.setAdapter(new WeekViewAdapter(items,getActivity()));
    }

    /******************************************************** Load Data from DB***************************************************/
    public class LoaderACallbacks implements LoaderManager.LoaderCallbacks<ArrayList<StudentSemestersCoursesWeeklyItem>> {

        @Override
        public Loader<ArrayList<StudentSemestersCoursesWeeklyItem>> onCreateLoader(int id, Bundle args) {
            // MaxMinTimeLoader gets the activity as its context; the id and args given to
            // initLoader are not used here.
            return new MaxMinTimeLoader(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<StudentSemestersCoursesWeeklyItem>> loader, ArrayList<StudentSemestersCoursesWeeklyItem> exams) {
            // Only the first entry's range is used; a null or empty result draws nothing and does
            // not show noData.
            if (exams!=null && !exams.isEmpty()){
                CreateTable(exams.get(0).getMin_time(),exams.get(0).getMax_time());
            }
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<StudentSemestersCoursesWeeklyItem>> loader) {

        }
    }
    /******************************************************** end Load Data from DB***************************************************/
}
