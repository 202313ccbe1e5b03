/*
 * Lists the sessions of the council held in SessionsActivityTabs.council. When the view is ready
 * it builds the model and presenter, requests session statuses, and then gets sessions either from
 * the network when connected or from loader 261 when offline. Network results reach
 * onGetSessionsSuccessfully, are saved to the database, and are then shown. Loader results reach
 * onLoadFinished and are only shown. Both sessions and sessionsStatus are shared with
 * SessionsAdapter and updated in place, so neither reference may be replaced.
 */
package uqu.edu.sa.features.Sessions.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.features.Sessions.mvp.contract.SessionsContract;
import uqu.edu.sa.features.Sessions.mvp.model.SessionsModel;
import uqu.edu.sa.features.Sessions.mvp.presenter.SessionsPresenter;
import uqu.edu.sa.features.Sessions.mvp.ui.activity.SessionsActivityTabs;
import uqu.edu.sa.features.Sessions.mvp.ui.adapter.SessionsAdapter;
import uqu.edu.sa.loader.SessionsLoader;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Also serves as the loader callbacks for the offline path, which delivers a list of session data.
 */
public class SessionsFragment extends BaseFragment<SessionsPresenter> implements SessionsContract.View, LoaderManager.LoaderCallbacks<ArrayList<CouncilsSessionsResponse.Data>> {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.loadingimage)
    ProgressBar progress;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    SessionsAdapter sessionsAdapter;
    /**
     * Passed by reference to the adapter, so results are copied in, never assigned.
     */
    ArrayList<CouncilsSessionsResponse.Data> sessions = new ArrayList<>();
    /**
     * Holds the latest non-empty status list. The adapter reads the same object.
     */
    ArrayList<CouncilsCommiteeResponse.Table> sessionsStatus = new ArrayList<>();
    private Context currentContext;
    private Utils utils;


    public SessionsFragment() {
    }

    public static SessionsFragment newInstance() {
        SessionsFragment fragment = new SessionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps both lists across configuration changes. The view, presenter
        // and request are still rebuilt in onCreateView.
        setRetainInstance(true);

        setHasOptionsMenu(true);
        utils = new Utils();
        currentContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.instructors_semesters_courses_activity, container, false);
        // The views must be bound before onViewReady runs initView, which touches several of them.
        ButterKnife.bind(this, rootView);
        currentContext = getActivity();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        onViewReady(savedInstanceState, getActivity().getIntent());
        return rootView;

    }


    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets both shared lists, so later in-place updates reach it.
        sessionsAdapter = new SessionsAdapter(getContext(), sessions, sessionsStatus);
        mRecyclerView.setAdapter(sessionsAdapter);
        // The endless-scroll listener is attached only if the network is connected at the moment
        // the list is set up.
        if (Utils.isNetworkConnected()) {

            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {


                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {

        // initView must come first because it creates the presenter that getPresenter returns
        // here.
        initView(intent);
        // Statuses are requested on every view creation, online or offline, before the sessions.
        getPresenter().getSessionStatus();
        // Connectivity picks the source. When connected, the presenter fetches using the council
        // id, the role id and the saved language. When offline, the activity's loader manager
        // starts or reuses loader 261, which leads to onCreateLoader and then onLoadFinished.
        if (Utils.isNetworkConnected())
            getPresenter().getSessions(SessionsActivityTabs.council.getCouncilId(), SessionsActivityTabs.council.getRoleId(), PrefManager.readLanguage(getActivity()));
        else getActivity().getSupportLoaderManager().initLoader(261, null, this);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getActivity().setTitle(R.string.title_activity_councils_sessions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView(Intent intent) {


        setupRecyclerView(new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is turned off, so sessions are fetched again only when the view is
        // recreated.
        mSwipeRefreshLayout.setEnabled(false);

        // Both repository accessors return null. The model is tied to the presenter and the
        // activity only through initModel.
        SessionsModel counselModule = new SessionsModel(new ICommonRepository() {

            @Override

            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter must be assigned before initModel, which obtains it through getPresenter.
        mPresenter = new SessionsPresenter(this, counselModule, getActivity());
        mSwipeRefreshLayout.setEnabled(false);

        counselModule.initModel(getPresenter(), this.getActivity());

        // The layout's app bar is hidden, and onResume sets the title on the host activity.
        appbar.setVisibility(View.GONE);
    }


    @Override
    public void onGetSessionsSuccessfully(boolean error, String message, CouncilsSessionsResponse CouncilsSessionsResponse) {
        // On error the message is shown, and the current list and the stored sessions stay
        // unchanged.
        if (error) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(message);
        } else {
            if (CouncilsSessionsResponse.getData().isEmpty()) {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getContext().getResources().getString(R.string.no_data_available));

            } else {

                // Saving happens before display. The response's single participatetime value is
                // written with every row.
                storeSessions(CouncilsSessionsResponse.getData(), CouncilsSessionsResponse.getParticipatetime());
                setSessions(CouncilsSessionsResponse.getData());
            }
        }
    }


    private void storeSessions(List<CouncilsSessionsResponse.Data> data, int participatetime) {

        // A null or empty list skips both the delete and the inserts, so the stored sessions
        // survive.
        if (data != null && !data.isEmpty()) {
            DatabaseHelper databaseHelper = new DatabaseHelper(App.getContext());
            // The delete runs once, before the first insert, and only when there is data to write.
            databaseHelper.deleteSessions();
            for (int i = 0; i < data.size(); i++) {
                // Each row also records the current council id, the role id, the attendance flag
                // and the saved language.
                databaseHelper.insert_sessions(data.get(i).getSessionId(), data.get(i).getTitle(), data.get(i).getDescription(), data.get(i).getSessionDate(), data.get(i).getEntryUser(),
                        data.get(i).getEntryDate(), data.get(i).getEditUser(), data.get(i).getEditDate(), data.get(i).getSessionClosed(), data.get(i).getSessionStatusId(), data.get(i).getSessionDuration(),participatetime, SessionsActivityTabs.council.getCouncilId(), SessionsActivityTabs.council.getRoleId(), data.get(i).isAllowAttendance(), PrefManager.readLanguage(getActivity()));
            }
        }
    }


    @Override
    public void showMainDialog() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        progress.setVisibility(View.GONE);

    }

    @Override
    public void onGetSessionStatus(ArrayList<CouncilsCommiteeResponse.Table> CouncilsSessionsResponse) {

        // A null or empty status list keeps the previous statuses. The adapter is refreshed only
        // when setSessions calls notifyDataSetChanged.
        if (CouncilsSessionsResponse != null && !CouncilsSessionsResponse.isEmpty()) {
            sessionsStatus.clear();
            sessionsStatus.addAll(CouncilsSessionsResponse);
        }

    }

    /**
     * Shared by the network path and the loader path.
     */
    private void setSessions(List<CouncilsSessionsResponse.Data> sessionsData) {

        if (sessionsData != null && !sessionsData.isEmpty()) {
            for (int i = 0; i < sessionsData.size(); i++) {
                // Stamps the current council and role ids on each session object before display.
                sessionsData.get(i).setCouncil_id(SessionsActivityTabs.council.getCouncilId());
                sessionsData.get(i).setRole_id(SessionsActivityTabs.council.getRoleId());

            }

        }
        // Replaces the contents in place. For example, 4 old sessions and 2 new ones leave only
        // the 2 new ones.
        sessions.clear();
        sessions.addAll(sessionsData);
        // The whole list was replaced, so the adapter is told its entire data set changed.
        sessionsAdapter.notifyDataSetChanged();
    }

    @Override
    public Loader<ArrayList<CouncilsSessionsResponse.Data>> onCreateLoader(int i, Bundle args) {
        // The loader id and args are not used. The loader is built only from the current council
        // id.
        return new SessionsLoader(getActivity(), SessionsActivityTabs.council.getCouncilId());
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<CouncilsSessionsResponse.Data>> loader, ArrayList<CouncilsSessionsResponse.Data> sessions) {
        // An empty or null offline result shows the API error text, and the current list is left
        // as it was.
        if (sessions != null&& !sessions.isEmpty()){
            setSessions(sessions);
        }else {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.apiError);
        }

    }

    @Override
    public void hideKeyboard() {

    }

    /**
     * Nothing to release, because setSessions copied the loader's elements into sessions.
     */
    @Override
    public void onLoaderReset(Loader<ArrayList<CouncilsSessionsResponse.Data>> loader) {

    }
}
