/*
 * Shows a list of council topics in which each row can be swiped to reveal two buttons, yes and
 * no. onCreateView builds the swipe menu, chooses the swipe side from the stored language, and
 * fills the adapter with 20 empty InstructorCouncilTopicsResponse entries. getSemestersCourses
 * makes a Retrofit request for a page of 25 student supervising report entries at offset for
 * semester semID. In its callback it validates the token, hides the matching progress bar, and
 * then appends the data and notifies the reports adapter, or shows the no-data view and any server
 * message. loadmore is set before the request and read in the callback to choose the bar to hide.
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
import uqu.edu.sa.adapters.InstructorCouncilTopicsAdapter;
import uqu.edu.sa.adapters.StudentsSupervisingReportsDetailsAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class InstructorCouncilsTopicFragment extends Fragment {

    SwipeMenuListView swipeMenuListView;
    /**
     * Filled, together with progressBar, by InstructorCouncilsTopicFragment_ViewBinding from the
     * ids loadingimage and progressBar.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Stored by getSemestersCourses so the callback hides the same bar that was shown.
     */
    Boolean loadmore=false;
    /**
     * Sent as the request offset; nothing in this class changes it from 0.
     */
    private int offset = 0;
    private StudentSupervisingReportsItem mStudentSupervisingReportsItem;
    /**
     * Receives each successful page's entries; the reports adapter's inserted ranges are computed
     * from its size.
     */
    ArrayList<StudentsSupervisingReportsDetailsResponse.Data> mStudentSupervisingReportsItems=new ArrayList<>();
    private StudentsSupervisingReportsDetailsAdapter mStudentsSupervisingReportsDetailsAdapter;

    private View noData;
    private int semID;
    private InstructorCouncilTopicsAdapter mAdapter;
    /**
     * Rows shown by mAdapter; onCreateView fills it with 20 entries.
     */
    ArrayList<InstructorCouncilTopicsResponse> instructorCouncilTopics;

    private static Context mContext;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public InstructorCouncilsTopicFragment()
    {

    }
    /**
     * The council argument is ignored and no arguments are set, so getArguments() in onCreate is
     * null and semID stays 0.
     */
    public static InstructorCouncilsTopicFragment newInstance(InstructorCouncilsResponse instructorCouncil) {
        InstructorCouncilsTopicFragment fragment = new InstructorCouncilsTopicFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // semID is sent as the semester id in the reports request.
            semID = getArguments().getInt("page");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = inflater.inflate(R.layout.instructor_council_topic, container, false);
        mContext = getActivity();
        swipeMenuListView = (SwipeMenuListView) view.findViewById(R.id.lv_topics);
        mSwipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is turned off, so the layout only holds the list.
        mSwipeRefreshLayout.setEnabled(false);
        noData=view.findViewById(R.id.tv_no_data);


        // The list calls this to build each row's menu; the yes item is index 0 and the no item is
        // index 1, the index passed to onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "yes" item
                SwipeMenuItem item = new SwipeMenuItem(
                        getActivity().getApplicationContext());

                item.setBackground(new ColorDrawable(getActivity().getResources().getColor
                        (R.color.colorPrimary)));
                // set item width
                item.setWidth(dp2px(90));
                // set item title
                item.setTitle(getActivity().getResources().getString(R.string.yes));
                // set item title fontsize
                item.setTitleSize(18);
                // set item title font color
                item.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(item);

                SwipeMenuItem item3 = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                item3.setBackground(new ColorDrawable(getActivity().getResources().getColor
                        (R.color.orange)));
                item3.setWidth(dp2px(90));
                item3.setTitle(getActivity().getResources().getString(R.string.no));
                item3.setTitleSize(18);
                item3.setTitleColor(Color.WHITE);
                menu.addMenuItem(item3);


            }
        };
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        // Left is the default, and a stored language of "ar" changes it to right.
        swipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        if (PrefManager.readLanguage(getActivity()).equals("ar")) {
            swipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_RIGHT);
        }
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // The click is not handled: position and index are not used.
                return false;

            }
        });

        instructorCouncilTopics=new ArrayList<>();
        // Fills the list with 20 entries so the adapter has rows to show.
        for (int x=0;x<20;x++){
            instructorCouncilTopics.add(new InstructorCouncilTopicsResponse());
        }
        mAdapter = new InstructorCouncilTopicsAdapter(getActivity(), instructorCouncilTopics);

        mAdapter.notifyDataSetChanged();
        swipeMenuListView.setAdapter(mAdapter);
        return view;
    }

    /**
     * Converts dp to pixels using the screen's horizontal dpi over the 160 baseline: at xdpi 320,
     * dp2px(90) = round(90 × 2) = 180.
     */
    private int dp2px(int dp) {
        return Math.round(dp
                * (getActivity().getBaseContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    private void getSemestersCourses(Boolean loadMore) {
        // Copied to the field so the asynchronous callback can read it.
        loadmore=loadMore;
        // A next-page load shows the small progressBar, and a first load shows the full
        // loadingimage.
        if(loadmore)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadingimage.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // Requests 25 entries starting at offset for the stored user id, semester semID and stored
        // language.
        Call<StudentsSupervisingReportsDetailsResponse> reportCall = apiService.
                getStudentsSupervisingReportsDetails(PrefManager.getUserId(getActivity()), semID,
                        25,
                        offset, PrefManager.readLanguage(getActivity()));

        reportCall.enqueue(new Callback<StudentsSupervisingReportsDetailsResponse>() {
            @Override
            public void onResponse(Call<StudentsSupervisingReportsDetailsResponse> call, Response<StudentsSupervisingReportsDetailsResponse> response) {

                // The message goes to the token check only when the body and its message are both
                // non-null; otherwise null is passed with the HTTP code.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                if(loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);

                StudentsSupervisingReportsDetailsResponse resource = response.body();
                if (response.isSuccessful()) {
                    // A null body, status or data list lands in the catch below and shows the
                    // no-data view.
                    try {
                        if (resource.getStatus().equals("success")) {
                            // With 25 entries held and 10 returned, the list grows to 35 and the
                            // inserted range starts at 25 with length 10.
                            if(resource.getData().size()>0)
                                mStudentSupervisingReportsItems.addAll(resource.getData());
                            else{
                                // An empty first page shows the no-data view, while an empty later
                                // page leaves the list as it is.
                                if(!loadmore)
                                    noData.setVisibility(View.VISIBLE);
                            }
                            // Runs for an empty page too, with only the rows this page added.
                            mStudentsSupervisingReportsDetailsAdapter.notifyItemRangeInserted(mStudentSupervisingReportsItems.size() - resource.getData().size(), resource.getData().size());

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                    }

                } else {
                    // For an unsuccessful HTTP code Retrofit leaves body() null, so reading the
                    // message is wrapped in try.
                    noData.setVisibility(View.VISIBLE);
                    try {
                        if (resource.getMessage() != null)
                            Toast.makeText(getActivity(), resource.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentsSupervisingReportsDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                // Hides the bar that was shown for this request, then tells the user the
                // connection failed.
                if(loadmore)
                    progressBar.setVisibility(View.INVISIBLE);
                else
                    loadingimage.setVisibility(View.INVISIBLE);
                Toast.makeText(getActivity(), getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
