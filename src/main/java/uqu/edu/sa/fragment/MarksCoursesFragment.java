/*
 * Shows a paged list of courses for marks upload, for one of two study levels chosen with two
 * buttons: bachelor ("ba") or higher education ("he"). When the network is up, it first fetches
 * the current semester ids and stores them in preferences. It then requests course pages of 25 and
 * saves each row into the ViewModel's store as an offline copy, appending it to the adapter's
 * list. Offline, it reads the saved ids and observes the cached rows for the chosen level instead.
 * mMarksCoursesItems, offset and loadmore are reset together whenever the list restarts, and
 * setupRecyclerView must run before any fetch so the response has an adapter to notify. A
 * connectivity receiver, registered between onResume and onPause, slides a status banner in and
 * out.
 */
package uqu.edu.sa.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.MarksCoursesResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.SemestersResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.MarksUploadAdapter;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.db.entity.MarksUploadCoursesEntity;
import uqu.edu.sa.db.viewModel.MarksUploadCoursesListViewModel;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.NetworkUtil;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MarksCoursesFragment extends Fragment {
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    /**
     * Built when the fragment object is constructed, using the application context, so it exists
     * before onCreate uses it.
     */
    private DatabaseHelper mydb = new DatabaseHelper(App.getContext());
    /**
     * Static, and set to the hosting activity in onCreateView; the layout managers and adapters
     * built later use it as their context.
     */
    private static Context mContext;
    private TextView noData;
    private MarksUploadCoursesListViewModel marksUploadCoursesListViewModelBA;
    private MarksUploadCoursesListViewModel marksUploadCoursesListViewModelHE;
    private Button tryagainbtn;
    private Button heducationbtn;
    private Button bachelorbtn;
    SwipeRefreshLayout mSwipeRefreshLayout;
    IntentFilter intentFilter;
    private TextView connection_text;
    RelativeLayout connection_layout;
    LinearLayout btnslayout;
    /**
     * Backing list handed to the adapter in setupRecyclerView. Resets replace it with a new list
     * instead of clearing it, so setupRecyclerView has to run after each reset to bind the new
     * list to a new adapter.
     */
    ArrayList<MarksUploadCoursesEntity> mMarksCoursesItems = new ArrayList<>();
    NetworkChangeReceiver receiver;
    private MarksUploadAdapter mMarksUploadAdapter;
    /**
     * True while a page after the first is loading. It picks which spinner is shown, whether
     * cached rows are deleted first, and whether an empty page shows the error text.
     */
    Boolean loadmore = false;
    /**
     * Start index sent to the server. Each scroll page adds 25, so the fourth page requests offset
     * 75.
     */
    private int offset = 0;
    /**
     * Either "bachelor" or "heducation"; getMarksCourses maps these to the study levels "ba" and
     * "he".
     */
    private String EducationDegree = "bachelor";
    /**
     * Semester ids for each study level; a value of 0 makes getMarksCourses show the error text
     * instead of loading anything.
     */
    private int ba_marks_upload_sem = 0, he_marks_upload_sem = 0;
    /**
     * Last connectivity string written by the receiver.
     */
    String status = "WIFI";
    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the degree and semester ids across a configuration change;
        // onViewCreated then reloads the list from the first page.
        setRetainInstance(true);
        // Both fields are obtained from the same provider and class, so they refer to one
        // ViewModel instance. The BA and HE names only separate call sites; the study level string
        // passed to each method is what selects the rows.
        // fragment 1.0.0 has no default factory for an AndroidViewModel: name the one later fragments give
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
        marksUploadCoursesListViewModelBA = ViewModelProviders.of(this, factory).get(MarksUploadCoursesListViewModel.class);
        marksUploadCoursesListViewModelHE = ViewModelProviders.of(this, factory).get(MarksUploadCoursesListViewModel.class);
        // Only connectivity-change broadcasts reach the receiver, and only while it is registered
        // in onResume.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        mydb.update_marks_upload_spinner_status();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.marks_upload);
        View view = inflater.inflate(R.layout.marks_cources_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        noData = view.findViewById(R.id.tv_no_data);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        connection_text = (TextView) view.findViewById(R.id.connection_text);
        connection_layout = (RelativeLayout) view.findViewById(R.id.connection_layout);
        btnslayout = (LinearLayout) view.findViewById(R.id.btns);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        heducationbtn = view.findViewById(R.id.heducationbtn);
        bachelorbtn = view.findViewById(R.id.bachelorbtn);
        // On a retained recreation EducationDegree may already be "heducation", so the saved
        // preference matches the list that will load.
        PrefManager.setEducationType(getActivity(), EducationDegree);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Detaching and reattaching destroys and rebuilds this fragment's view, so
                // onCreateView and onViewCreated run again and the load restarts from offset 0.
                ft.detach(MarksCoursesFragment.this).attach(MarksCoursesFragment.this).commit();
            }
        });
        heducationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected button gets white text on the filled border; the other returns to the
                // primary-colour outline.
                heducationbtn.setTextColor(getResources().getColor(R.color.white));
                heducationbtn.setBackground(getResources().getDrawable(R.drawable.button_border));
                bachelorbtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                bachelorbtn.setBackground(getResources().getDrawable(R.drawable.spinner_border));

                loadmore = false;
                mMarksCoursesItems = new ArrayList<>();
                // The old adapter is notified before it is replaced, so rows already on screen are
                // dropped.
                mRecyclerView.removeAllViewsInLayout();
                mMarksUploadAdapter.notifyDataSetChanged();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                setupRecyclerView(linearLayoutManager, "heducation", ba_marks_upload_sem, he_marks_upload_sem);
                // Reset before getMarksCourses, because MarksCourses reads the offset field when
                // it builds the request.
                offset = 0;
                // The degree field is updated after setupRecyclerView, so the adapter built just
                // above is given the new degree value directly.
                EducationDegree = "heducation";
                PrefManager.setEducationType(getActivity(), EducationDegree);
                getMarksCourses(loadmore, EducationDegree);
            }
        });
        bachelorbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the higher education handler, with the colours swapped and the list
                // reset for "bachelor".
                bachelorbtn.setTextColor(getResources().getColor(R.color.white));
                bachelorbtn.setBackground(getResources().getDrawable(R.drawable.button_border));
                heducationbtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                heducationbtn.setBackground(getResources().getDrawable(R.drawable.spinner_border));

                mRecyclerView.removeAllViewsInLayout();
                mMarksUploadAdapter.notifyDataSetChanged();
                loadmore = false;
                mMarksCoursesItems = new ArrayList<>();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                setupRecyclerView(linearLayoutManager, "bachelor", ba_marks_upload_sem, he_marks_upload_sem);
                offset = 0;
                EducationDegree = "bachelor";
                PrefManager.setEducationType(getActivity(), EducationDegree);


                getMarksCourses(loadmore, EducationDegree);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // The retained fragment loads its list again from the first page.
        mMarksCoursesItems = new ArrayList<>();
        offset = 0;
        loadmore = false;
        // The adapter must exist before any response arrives, because the callback notifies
        // mMarksUploadAdapter directly.
        setupRecyclerView(linearLayoutManager, EducationDegree, ba_marks_upload_sem, he_marks_upload_sem);
        // Online, getSemesters loads the courses from its callback once the ids are known.
        // Offline, the ids saved by an earlier getSemesters run are used instead.
        if (Utils.isNetworkConnected()) {
            getSemesters();
        } else {
            ba_marks_upload_sem = PrefManager.getBaSemesterId(getActivity());
            he_marks_upload_sem = PrefManager.getHeSemesterId(getActivity());
            getMarksCourses(loadmore, EducationDegree);
        }
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh reloads the semesters and the first page for the current
                        // degree.
                        refreshItems();
                    }



                    void refreshItems() {
                        // Without a network nothing is reset, and the cached list on screen stays
                        // as it is.
                        if (Utils.isNetworkConnected()) {
                            mRecyclerView.removeAllViewsInLayout();
                            mMarksUploadAdapter.notifyDataSetChanged();
                            loadmore = false;
                            mMarksCoursesItems = new ArrayList<>();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                            setupRecyclerView(linearLayoutManager, EducationDegree, ba_marks_upload_sem, he_marks_upload_sem);
                            offset = 0;
                            // Semester ids are fetched again, so a semester change on the server
                            // takes effect before the courses reload.
                            getSemesters();
                        }
                        // The refresh indicator stops straight away, not when the asynchronous
                        // load finishes; the loading spinner covers that wait.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver only touches views while the
        // fragment is resumed.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; the banner state is refreshed by the broadcast that follows.
        getActivity().registerReceiver(receiver, intentFilter);


    }

    /**
     * The degree and semester parameters shadow the fields of the same names and are passed to the
     * adapter. The endless-scroll listener is attached only if the network is up at setup time, so
     * a list built offline never requests further pages.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager, String EducationDegree, int ba_marks_upload_sem, int he_marks_upload_sem) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mMarksUploadAdapter = new MarksUploadAdapter(mContext, mMarksCoursesItems, EducationDegree, ba_marks_upload_sem, he_marks_upload_sem);
        mRecyclerView.setAdapter(mMarksUploadAdapter);
        if (Utils.isNetworkConnected()) {
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The offset is advanced before the request, so page 2 asks for offset 25.
                    offset += 25;
                    loadmore = true;
                    // Reads the field, not the parameter, so paging follows the degree selected by
                    // the last button press.
                    getMarksCourses(loadmore, MarksCoursesFragment.this.EducationDegree);
                }
            });
        }
    }

    /**
     * Chooses the source for the given degree: a server page when online, or observed cached rows
     * when offline. A zero semester id for that degree shows the error text, and a type other than
     * the two known strings does nothing.
     */
    private void getMarksCourses(Boolean loadmore, String type) {
        this.loadmore = loadmore;
        if (type.equals("bachelor")) {
            if (ba_marks_upload_sem != 0) {
                if (Utils.isNetworkConnected()) {
                    MarksCourses(loadmore, ba_marks_upload_sem, "ba");
                } else {
                    // The observer is tied to the activity's lifecycle. Each time the cached "ba"
                    // rows change, a new adapter is built from that list directly, not from
                    // mMarksCoursesItems.
                    marksUploadCoursesListViewModelBA.getCoursesWithStudyLevel("ba").observe(getActivity(), new Observer<List<MarksUploadCoursesEntity>>() {
                        @Override
                        public void onChanged(@Nullable List<MarksUploadCoursesEntity> marksUploadCoursesEntityList) {
                            if (marksUploadCoursesEntityList != null) {
                                if (marksUploadCoursesEntityList.size() > 0) {
                                    mMarksUploadAdapter = new MarksUploadAdapter(getActivity(), marksUploadCoursesEntityList, EducationDegree, ba_marks_upload_sem, he_marks_upload_sem);
                                    mRecyclerView.setAdapter(mMarksUploadAdapter);
                                    mMarksUploadAdapter.notifyItemRangeInserted(mMarksUploadAdapter.getItemCount(), marksUploadCoursesEntityList.size());
                                } else {
                                    // No cached rows: the adapter is detached and the error text
                                    // replaces the list.
                                    mRecyclerView.removeAllViews();
                                    mRecyclerView.setAdapter(null);
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }

                        }


                    });
                }

            } else {
                // Unlike the higher education branch, the current list and adapter are left in
                // place here.
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.apiError);
            }
        } else if (type.equals("heducation")) {
            if (he_marks_upload_sem != 0) {
                if (Utils.isNetworkConnected()) {
                    MarksCourses(loadmore, he_marks_upload_sem, "he");
                } else {
                    marksUploadCoursesListViewModelHE.getCoursesWithStudyLevel("he").observe(getActivity(), new Observer<List<MarksUploadCoursesEntity>>() {
                        @Override
                        public void onChanged(@Nullable List<MarksUploadCoursesEntity> marksUploadCoursesEntityList) {
                            if (marksUploadCoursesEntityList != null) {
                                if (marksUploadCoursesEntityList.size() > 0) {
                                    mMarksUploadAdapter = new MarksUploadAdapter(getActivity(), marksUploadCoursesEntityList, EducationDegree, ba_marks_upload_sem, he_marks_upload_sem);
                                    mRecyclerView.setAdapter(mMarksUploadAdapter);
                                    mMarksUploadAdapter.notifyItemRangeInserted(mMarksUploadAdapter.getItemCount(), marksUploadCoursesEntityList.size());
                                } else {
                                    mRecyclerView.removeAllViews();
                                    mRecyclerView.setAdapter(null);
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }

                            }

                        }


                    });
                }

            } else {
                // The adapter is detached so no stale courses stay visible under the error text.
                mRecyclerView.removeAllViews();
                mRecyclerView.setAdapter(null);
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.apiError);
            }
        }
    }

    /**
     * Requests one page for the given semester and study level, using the user id, a limit of 25,
     * the current offset and the saved language.
     */
    private void MarksCourses(Boolean loadmore, int SEMID, String type) {
        this.loadmore = loadmore;
        if (loadmore) {
            // A page after the first shows the small progress bar; a first page shows the main
            // loading indicator.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // A new service object is created from the Oracle client on each call.
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // The page size sent is 25, matching the step by which the scroll listener moves offset.
        // For example, the third page requests offset 50 with limit 25.
        Call<MarksCoursesResponse> responseCall = apiService.getMarksCourses(PrefManager.getUserId(getActivity()), SEMID, type, 25, offset, PrefManager.readLanguage(getActivity()));
        responseCall.enqueue(new Callback<MarksCoursesResponse>() {
            @Override
            public void onResponse(Call<MarksCoursesResponse> Call, Response<MarksCoursesResponse> response) {
                // Token validity is checked with the HTTP code, plus the body's message when there
                // is one, before the result is used.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);
                // Reads the field set at the start of this method to hide the same spinner that
                // was shown.
                if (MarksCoursesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                MarksCoursesResponse marksCoursesResponse = response.body();
                // A null body on a successful code throws inside the try and ends in the error
                // text.
                if (response.isSuccessful()) {
                    try {
                        if (marksCoursesResponse.getStatus().equals("success")) {
                            if (marksCoursesResponse.getData().size() > 0) {
                                // The cached rows for this study level are deleted only when the
                                // server returned at least one course for a first page. An empty or failed response
                                // therefore leaves the previous offline copy in place.
                                if (!loadmore) {
                                    // The type is "ba" or "he", so only the cache for the level
                                    // being reloaded is cleared.
                                    if (type.equals("ba")) {
                                        marksUploadCoursesListViewModelBA.deletCoursesWithStudyLevel("ba");
                                    } else {
                                        marksUploadCoursesListViewModelHE.deletCoursesWithStudyLevel("he");
                                    }
                                }
                                // Each server row becomes an entity tagged with the study level.
                                // It is saved to the cache and appended to the list the adapter
                                // shows.
                                for (int i = 0; i < marksCoursesResponse.getData().size(); i++) {
                                    MarksUploadCoursesEntity marksUploadCoursesEntity = new MarksUploadCoursesEntity(
                                            marksCoursesResponse.getData().get(i).getCourse_no(),
                                            marksCoursesResponse.getData().get(i).getCourse_code(),
                                            marksCoursesResponse.getData().get(i).getCourse_name(),
                                            marksCoursesResponse.getData().get(i).getCourse_edition(),
                                            marksCoursesResponse.getData().get(i).getActivity_code(),
                                            marksCoursesResponse.getData().get(i).getActivity_desc(),
                                            marksCoursesResponse.getData().get(i).getDegree_code(),
                                            marksCoursesResponse.getData().get(i).getDegree_desc(),
                                            marksCoursesResponse.getData().get(i).getSection(),
                                            marksCoursesResponse.getData().get(i).getCampus_no(),
                                            marksCoursesResponse.getData().get(i).getCampus_name(),
                                            type
                                    );

                                    if (type.equals("ba")) {
                                        marksUploadCoursesListViewModelBA.insertCourse(marksUploadCoursesEntity);

                                    } else {
                                        marksUploadCoursesListViewModelHE.insertCourse(marksUploadCoursesEntity);
                                    }
                                    mMarksCoursesItems.add(marksUploadCoursesEntity);

                                }
                            } else {
                                // An empty later page is treated as the end of the list and shows
                                // nothing; an empty first page shows the error text.
                                if (!MarksCoursesFragment.this.loadmore) {
                                    noData.setVisibility(View.VISIBLE);
                                    noData.setText(R.string.apiError);
                                }
                            }
                            // The range covers only the rows this page added.
                            mMarksUploadAdapter.notifyItemRangeInserted(mMarksCoursesItems.size() - marksCoursesResponse.getData().size(), marksCoursesResponse.getData().size());
                        } else {
                            // A status other than "success" counts as an error even when the HTTP
                            // code succeeded.
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }

            }

            @Override
            public void onFailure(Call<MarksCoursesResponse> call, Throwable t) {
                t.printStackTrace();
                if (MarksCoursesFragment.this.loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }


    /**
     * Fetches the semester ids and then loads the first course page for the current degree. Only
     * the first row of the response is read.
     */
    private void getSemesters() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        Call<SemestersResponse> responseCall = apiService.getSemesters();
        responseCall.enqueue(new Callback<SemestersResponse>() {
            @Override
            public void onResponse(Call<SemestersResponse> call, Response<SemestersResponse> response) {
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);
                loadingimage.setVisibility(View.INVISIBLE);
                SemestersResponse semestersResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        if (semestersResponse.getStatus().equals("success")) {
                            if (semestersResponse.getData().size() > 0) {
                                // A zero id in the response keeps the previous value. For example,
                                // if ba is 0 and he is 5, only he_marks_upload_sem becomes 5 and
                                // is saved.
                                if (semestersResponse.getData().get(0).getBa_marks_upload_sem() != 0) {
                                    ba_marks_upload_sem = semestersResponse.getData().get(0).getBa_marks_upload_sem();
                                    PrefManager.setBaSemesterId(getActivity(), ba_marks_upload_sem);
                                }
                                if (semestersResponse.getData().get(0).getHe_marks_upload_sem() != 0) {
                                    he_marks_upload_sem = semestersResponse.getData().get(0).getHe_marks_upload_sem();
                                    PrefManager.setHeSemesterId(getActivity(), he_marks_upload_sem);
                                }
                                // Courses load only after the ids are set, so the zero-id check in
                                // getMarksCourses sees the new values.
                                getMarksCourses(loadmore, EducationDegree);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<SemestersResponse> call, Throwable t) {
                t.printStackTrace();
                // The try-again button is shown here, letting the user rebuild the view and run
                // getSemesters again.
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }

        });
    }

    /**
     * Inner receiver that uses the fragment's views and resources to show or hide the connection
     * banner whenever connectivity changes.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        Context mContext;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            mContext = context;
            // "NOT_CONNECT" selects the red banner; any other status string counts as connected.
            status = NetworkUtil.getConnectivityStatusString(context);

            if (status.equals("NOT_CONNECT")) {
                connection_layout.setBackgroundColor(getResources().getColor(R.color.red));
                connection_text.setText(getString(R.string.no_connection));
                // The slide-down runs only when the banner is not already showing, so repeated
                // broadcasts don't replay it. Visibility turns on when the animation starts.
                if (!connection_layout.isShown()) {
                    Animation myAnimationForContainerDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
                    connection_layout.startAnimation(myAnimationForContainerDown);
                    myAnimationForContainerDown.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            connection_layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }


                    });

                }
            } else {
                connection_layout.setBackgroundColor(getResources().getColor(R.color.md_green_500));
                connection_text.setText(getString(R.string.internet_connected));
                // The banner slides up only if it is showing. It turns invisible at the start and
                // gone at the end, so the layout space collapses once the animation is done.
                if (connection_layout.isShown()) {
                    Animation myAnimationForContainerUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
                    connection_layout.startAnimation(myAnimationForContainerUp);
                    myAnimationForContainerUp.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            connection_layout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            connection_layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }


                    });
                }

            }
        }

    }

}
