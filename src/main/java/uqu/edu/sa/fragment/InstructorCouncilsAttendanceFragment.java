/*
 * Sets up a swipeable list of twenty default-constructed council topic entries, where swiping a
 * row reveals yes and no buttons whose order and swipe direction follow the saved app language.
 * onCreate copies the int argument "page" into semID, which the paging request sends later.
 * getSemestersCourses asks the Oracle API client for 25 supervising-report rows starting at
 * offset, appends a successful page to mStudentSupervisingReportsItems and reports the inserted
 * range to its adapter. The loadmore flag is written before the request and read again in the
 * callback, so the indicator shown at the start is the one hidden at the end.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilTopicsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorCouncilsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsDetailsResponse;
import uqu.edu.sa.Model.StudentSupervisingReportsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorCouncilAttendanceAdapter;
import uqu.edu.sa.adapters.StudentsSupervisingReportsDetailsAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Hosts the list screen; its two progress bars are filled by
 * InstructorCouncilsAttendanceFragment_ViewBinding rather than by the findViewById calls in
 * onCreateView.
 */
public class InstructorCouncilsAttendanceFragment extends Fragment {

    SwipeRefreshLayout mSwipeRefreshLayout;
    SwipeMenuListView swipeMenuListView;
    /**
     * Full-screen indicator shown while a first page loads; progressBar below is the one used for
     * follow-on pages.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Accumulates report rows across pages; each successful non-empty page is appended, never
     * replaced.
     */
    ArrayList<StudentsSupervisingReportsDetailsResponse.Data> mStudentSupervisingReportsItems = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment and holds the activity of
     * whichever view was created last.
     */
    private static Context mContext;
    /**
     * Taken from the "page" argument; stays 0 when the fragment was created without arguments, as
     * newInstance does.
     */
    private int semID;
    private View noData;
    private StudentsSupervisingReportsDetailsAdapter mStudentsSupervisingReportsDetailsAdapter;
    private StudentSupervisingReportsItem mStudentSupervisingReportsItem;

    /**
     * Chooses which indicator the request shows and which one its callback hides; true means a
     * follow-on page.
     */
    Boolean loadmore = false;
    /**
     * Row index the next request starts from, sent together with a page size of 25.
     */
    private int offset = 0;
    private InstructorCouncilAttendanceAdapter mAdapter;
    ArrayList<InstructorCouncilTopicsResponse> instructorCouncilTopics;


    /**
     * Creates the fragment without setting arguments, so onCreate leaves semID at 0.
     */
    public static InstructorCouncilsAttendanceFragment newInstance(InstructorCouncilsResponse item) {
        InstructorCouncilsAttendanceFragment fragment = new InstructorCouncilsAttendanceFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            semID = getArguments().getInt("page");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.instructor_council_topic, container, false);
        mContext = getActivity();
        swipeMenuListView = (SwipeMenuListView) view.findViewById(R.id.lv_topics);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is switched off, so the list never reloads from a swipe-down gesture.
        mSwipeRefreshLayout.setEnabled(false);
        noData = view.findViewById(R.id.tv_no_data);

        // Builds each row's swipe menu from two 90 dp buttons; the order of the addMenuItem calls
        // fixes the index later passed to onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // in Arabic the "no" item comes first
                if (PrefManager.readLanguage(getActivity()).equals("ar")) {
                    SwipeMenuItem noItem = new SwipeMenuItem(
                            getActivity().getApplicationContext());
                    // set item background
                    noItem.setBackground(new ColorDrawable(getActivity().getResources().getColor(R.color.orange)));
                    // set item width
                    noItem.setWidth(dp2px(90));
                    // set item title
                    noItem.setTitle(getActivity().getResources().getString(R.string.no));
                    // set item title fontsize
                    noItem.setTitleSize(18);
                    // set item title font color
                    noItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(noItem);
                    SwipeMenuItem yesItem = new SwipeMenuItem(
                            getActivity().getApplicationContext());
                    // set item background
                    yesItem.setBackground(new ColorDrawable(getActivity().getResources().getColor(R.color.colorPrimary)));
                    // set item width
                    yesItem.setWidth(dp2px(90));
                    // set item title
                    yesItem.setTitle(getActivity().getResources().getString(R.string.yes));
                    // set item title fontsize
                    yesItem.setTitleSize(18);
                    // set item title font color
                    yesItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(yesItem);
                } else {
                    // Outside Arabic, yes is added first, so index 0 means yes here while it means
                    // no in the Arabic branch.
                    SwipeMenuItem yesItem = new SwipeMenuItem(
                            getActivity().getApplicationContext());
                    // set item background
                    yesItem.setBackground(new ColorDrawable(getActivity().getResources().getColor(R.color.colorPrimary)));
                    // set item width
                    yesItem.setWidth(dp2px(90));
                    // set item title
                    yesItem.setTitle(getActivity().getResources().getString(R.string.yes));
                    // set item title fontsize
                    yesItem.setTitleSize(18);
                    // set item title font color
                    yesItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(yesItem);
                    SwipeMenuItem noItem = new SwipeMenuItem(
                            getActivity().getApplicationContext());
                    // set item background
                    noItem.setBackground(new ColorDrawable(getActivity().getResources().getColor(R.color.orange)));
                    // set item width
                    noItem.setWidth(dp2px(90));
                    // set item title
                    noItem.setTitle(getActivity().getResources().getString(R.string.no));
                    // set item title fontsize
                    noItem.setTitleSize(18);
                    // set item title font color
                    noItem.setTitleColor(Color.WHITE);
                    // add to menu
                    menu.addMenuItem(noItem);
                }
            }
        };
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        // Rows open by swiping left, and the direction is flipped to right when the saved language
        // is Arabic so the gesture mirrors a right-to-left layout.
        swipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        if (PrefManager.readLanguage(getActivity()).equals("ar")) {
            swipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_RIGHT);
        }
// step 2. listener item click event
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            // Taps on either button take no action; index 0 and 1 map to different answers
            // depending on the language branch above.
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        // Twenty default-constructed topic objects let the adapter draw twenty rows before any
        // real topic data exists.
        instructorCouncilTopics = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            instructorCouncilTopics.add(new InstructorCouncilTopicsResponse());
        }
        mAdapter = new InstructorCouncilAttendanceAdapter(getActivity(), instructorCouncilTopics);
        mAdapter.notifyDataSetChanged();
        swipeMenuListView.setAdapter(mAdapter);
        return view;

    }

    /**
     * Converts dp to pixels using the screen's horizontal dpi over the 160 dpi baseline, rounded;
     * on a 320 xdpi screen 90 dp gives 320 / 160 * 90 = 180 px.
     */
    private int dp2px(int dp) {
        return Math.round(getActivity().getBaseContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT * dp);
    }

    /**
     * Adds nothing to the bundle, so offset and loaded rows are not kept across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Records the flag first because the asynchronous callback reads the field, not the parameter,
     * to know which indicator to hide.
     */
    private void getSemestersCourses(Boolean loadmores) {
        loadmore = loadmores;
        if (loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loadingimage.setVisibility(View.VISIBLE);
        }
        // A fresh ApiInterface is created from the Oracle Retrofit client on every request.
        final ApiInterface apiInterface = ApiClient.getClientOracle().create(ApiInterface.class);
        // Sends the stored user id, semID, a page size of 25, the current offset and the saved
        // language code.
        Call<StudentsSupervisingReportsDetailsResponse> userCall = apiInterface.getStudentsSupervisingReportsDetails(PrefManager.getUserId(getActivity())
                , semID, 25, offset, PrefManager.readLanguage(getActivity()));
        // enqueue runs the call in the background; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so views can be touched there.
        userCall.enqueue(new Callback<StudentsSupervisingReportsDetailsResponse>() {
            @Override
            public void onResponse(Call<StudentsSupervisingReportsDetailsResponse> call, Response<StudentsSupervisingReportsDetailsResponse> response) {
                // The status code and any server message go to the token check before the
                // indicator is hidden or data is read; a missing body or message passes null.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }
                StudentsSupervisingReportsDetailsResponse sam = response.body();
                // isSuccessful is true only for 2xx codes; only then is the body read as a page.
                if (response.isSuccessful()) //Check for the HTTP response
                {
                    try {
                        // A null body, status or data list throws here and lands in the catch,
                        // which shows the no-data view.
                        if (sam.getStatus().equals("success")) //Check the response status
                        {
                            // Example: with 25 rows held and 25 arriving, the list grows to 50 and
                            // the inserted range starts at 50 - 25 = 25 with length 25; an empty
                            // page gives a zero-length range.
                            if (sam.getData().size() > 0) {
                                mStudentSupervisingReportsItems.addAll(sam.getData());
                            } else if (!loadmore) {
                                // An empty first page shows the no-data view; an empty follow-on
                                // page leaves existing rows on screen.
                                noData.setVisibility(View.VISIBLE);
                            }
                            // The start index is the list size less the rows just added.
                            mStudentsSupervisingReportsDetailsAdapter.notifyItemRangeInserted(
                                    mStudentSupervisingReportsItems.size() - sam.getData().size(), sam.getData().size());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any non-2xx reply shows the no-data view regardless of loadmore.
                    noData.setVisibility(View.VISIBLE);


                    // Any exception while reading the message, for instance from a null body, is
                    // logged and the toast is skipped.
                    try {
                        if (sam.getMessage() != null) {
                            Toast.makeText(getActivity(), sam.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override

            public void onFailure(Call<StudentsSupervisingReportsDetailsResponse> call, Throwable t) {
                // Reached on network or conversion failure: the matching indicator is hidden and a
                // connection error toast is shown, but the no-data view is left as it was.
                t.printStackTrace();

                if (loadmore) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    loadingimage.setVisibility(View.INVISIBLE);
                }

                Toast.makeText(getActivity(), getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
