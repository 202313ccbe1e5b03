/*
 * Builds the home screen: the favourite-service grid, rebuilt on each resume; the notification
 * bell, fed through a static setter; and, for Student and Instructor users, a list of coming
 * lectures. Loading the lectures needs the saved semester. While it is still "0",
 * getCurrentSemester fetches and saves it and then calls getUpcomingCourses, which picks the
 * instructor or student endpoint and turns the answer into day headers and rows through byDay.
 * mContext is set in onCreateView and read by every later step, including resume and the
 * callbacks. Other user groups never call the service and have the lecture section hidden.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.CurrentSemesterResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.UpComingCoursesResponse;
import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.Model.UpComingCoursesItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.FavServicesActivity;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.activities.NotificationsActivity;
import uqu.edu.sa.adapters.DashBoardListViewAdapter;
import uqu.edu.sa.adapters.GridViewAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The logged-in user's home: the favourite services as tiles (a tile opens the service as its drawer
 * item does), the bell with the unread count, and, for students and instructors, the coming lectures
 * grouped by day.
 */
public class HomeFragment extends Fragment {

    /**
     * Static so that setNotifCounter can be called without a fragment instance; it points at the
     * bell of the most recently created home view and is null until one exists.
     */
    private static TextView counter;
    private Context mContext;
    private ListView upcomingList;
    private ProgressBar loadingimage;
    private TextView noData;

    public HomeFragment() {
    }

    /**
     * Shows the unread count on the bell; over 999 shows "999", 0 or less (or no number) hides it.
     */
    public static void setNotifCounter(String count) {
        // Example: "1500" becomes "999" and shows; "0" or "-2" is set but hidden; a string that is
        // not a number, or a null counter, throws before anything visible changes, so the bell
        // stays as it was.
        try {
            if (Integer.parseInt(count) > 999) {
                count = "999";
            }
            counter.setText(count);
            counter.setVisibility(Integer.parseInt(count) <= 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The favourites may have been changed in the settings meanwhile.
        showFavourites(getView());
        // Re-reads the saved count so the bell matches it every time the screen comes back.
        setNotifCounter(PrefManager.getNotifCount(mContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Kept for the callbacks and later lifecycle calls, which read mContext rather than
        // getActivity.
        mContext = getActivity();
        counter = view.findViewById(R.id.view_alert_count_textview);
        upcomingList = view.findViewById(R.id.upcoming_list);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        view.findViewById(R.id.notificationsbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsActivity.start(mContext);
            }
        });

        // Group names must match exactly, including case; any other group, even an empty one,
        // takes the else branch.
        String group = PrefManager.getUserGroup(mContext);
        if (group.equals("Student") || group.equals("Instructor")) {
            // When offline, the message shows without any retry control; the lectures are tried
            // again only when the view is created again.
            if (!Utils.isNetworkConnected()) {
                showNoData(R.string.connectionerror);
            } else if (PrefManager.getUserSemester(mContext).equals("0")) {
                getCurrentSemester();
            } else {
                getUpcomingCourses();
            }
        } else {
            view.findViewById(R.id.upcoming_title).setVisibility(View.GONE);
            view.findViewById(R.id.upcoming_layout).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * onResume passes getView(), the view onCreateView returned, so the grid is rebuilt with the
     * current favourites each time.
     */
    private void showFavourites(View view) {
        GridView grid = view.findViewById(R.id.fav_grid);
        grid.setAdapter(new GridViewAdapter(mContext, FavServicesActivity.getFavServices(mContext), 3));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View tile, int position, long id) {
                // A result of 0 means the service has no drawer entry, and the tap is ignored;
                // otherwise the tap goes through the drawer's own listener, with a new drawer item
                // carrying that identifier.
                int item = FavServicesActivity.getDrawerItem(mContext, (ServiceFilter) parent.getItemAtPosition(position));
                // MainActivity.result is null until the drawer exists, and until then the tap is
                // ignored.
                if (item != 0 && MainActivity.result != null) {
                    MainActivity.result.getOnDrawerItemClickListener().onItemClick(tile, position, new PrimaryDrawerItem().withIdentifier(item));
                }
            }
        });
    }

    /**
     * The semester is saved by MainActivity at start; right after logging in it may not be there yet.
     */
    private void getCurrentSemester() {
        loadingimage.setVisibility(View.VISIBLE);
        ApiClient.getClientOracle().create(ApiInterface.class).getCurrentSemester().enqueue(new Callback<CurrentSemesterResponse>() {
            @Override
            public void onResponse(Call<CurrentSemesterResponse> call, Response<CurrentSemesterResponse> response) {
                new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                CurrentSemesterResponse body = response.body();
                if (body != null && "success".equals(body.getStatus()) && body.getData() != null && !body.getData().isEmpty()) {
                    // Only the first entry of the list is used; its semester is saved as text,
                    // which the "0" check in onCreateView and the parse in getUpcomingCourses both
                    // read.
                    PrefManager.setUserSemester(mContext, String.valueOf(body.getData().get(0).getCurrSem()));
                    getUpcomingCourses();
                } else {
                    showNoData(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<CurrentSemesterResponse> call, Throwable t) {
                t.printStackTrace();
                showNoData(R.string.connectionerror);
            }
        });
    }

    private void getUpcomingCourses() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        ApiInterface api = ApiClient.getClientOracle().create(ApiInterface.class);
        int id = PrefManager.getUserId(mContext);
        // The saved semester must be numeric here, because Integer.valueOf throws on anything
        // else.
        int semester = Integer.valueOf(PrefManager.getUserSemester(mContext));
        String lang = PrefManager.readLanguage(mContext);
        // Instructors get the instructor endpoint; every other group that reaches this point uses
        // the student one.
        Call<UpComingCoursesResponse> call = PrefManager.getUserGroup(mContext).equals("Instructor")
                ? api.getUpComingCoursesInstructor(id, semester, lang) : api.getUpComingCoursesStudent(id, semester, lang);
        call.enqueue(new Callback<UpComingCoursesResponse>() {
            @Override
            public void onResponse(Call<UpComingCoursesResponse> call, Response<UpComingCoursesResponse> response) {
                new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                UpComingCoursesResponse body = response.body();
                // Stops once the fragment is detached, before an adapter is built from mContext.
                if (getActivity() == null) {
                    return;
                }
                if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                    showNoData(R.string.apiError);
                } else if (body.getData().isEmpty()) {
                    showNoData(R.string.no_upcoming_lectures);
                } else {
                    loadingimage.setVisibility(View.GONE);
                    upcomingList.setAdapter(new DashBoardListViewAdapter(mContext, byDay(body.getData())));
                }
            }

            @Override
            public void onFailure(Call<UpComingCoursesResponse> call, Throwable t) {
                t.printStackTrace();
                showNoData(R.string.connectionerror);
            }
        });
    }

    /**
     * The lectures in the server's order, with a header before each new day.
     */
    private static List<UpComingCoursesItem> byDay(List<UpComingCoursesResponse.Data> lectures) {
        List<UpComingCoursesItem> items = new ArrayList<>();
        String day = null;
        for (UpComingCoursesResponse.Data lecture : lectures) {
            // A header is added only when the day differs from the previous lecture, so days must
            // arrive grouped: Sun, Sun, Mon gives [Sun, row, row, Mon, row], but Sun, Mon, Sun
            // gives three headers. day starts as null, so the first lecture always opens a header;
            // every lecture must carry a day, because equals is called on it.
            if (!lecture.getDay().equals(day)) {
                day = lecture.getDay();
                items.add(UpComingCoursesItem.createHeader(day));
            }
            items.add(UpComingCoursesItem.createRow(lecture, lecture.getCourseName(), lecture.getSection(), lecture.getEndTime()));
        }
        return items;
    }

    /**
     * Used for every failure and for the empty case; any list already shown is left as it was.
     */
    private void showNoData(int message) {
        loadingimage.setVisibility(View.GONE);
        noData.setText(message);
        noData.setVisibility(View.VISIBLE);
    }
}
