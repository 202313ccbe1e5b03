/*
 * Shows the members of the council held in SessionsActivityTabs.council as a vertical list.
 * onCreateView binds the views and then calls onViewReady. That builds the model and presenter in
 * initView and asks the presenter for the council's members. The presenter answers through
 * onGetMembers for a remote result or onGetMembersLocal for stored rows. A non-empty remote result
 * is written to the database first and then copied into councilsMembers, the list the adapter
 * reads. setupRecyclerView must run before any result arrives, because setMembers notifies
 * membersAdapter.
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
import uqu.edu.sa.APIHandler.Response.CouncilsMembers;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.features.Sessions.mvp.contract.MembersContract;
import uqu.edu.sa.features.Sessions.mvp.model.MembersModel;
import uqu.edu.sa.features.Sessions.mvp.presenter.MembersPresenter;
import uqu.edu.sa.features.Sessions.mvp.ui.activity.SessionsActivityTabs;
import uqu.edu.sa.features.Sessions.mvp.ui.adapter.MembersAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MembersFragmnet extends BaseFragment<MembersPresenter> implements MembersContract.View {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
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
    private Context currentContext;

    private MembersAdapter membersAdapter;
    private Utils utils;
    private boolean loadmore = false;
    private MembersModel membersModel;
    private int offset = 0;
    /**
     * The same list object is handed to MembersAdapter. Results are copied into it in place so
     * that the adapter keeps seeing them, which means this reference must not be reassigned.
     */
    private ArrayList<CouncilsMembers.Data> councilsMembers = new ArrayList<>();

    public MembersFragmnet() {
    }

    public static MembersFragmnet newInstance() {
        MembersFragmnet fragment = new MembersFragmnet();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, including councilsMembers, across configuration
        // changes. onCreateView still runs for each new view, so it rebuilds the presenter and
        // fetches again.
        setRetainInstance(true);

        setHasOptionsMenu(true);
        utils = new Utils();
        // Captured in onCreate and refreshed in onCreateView, so it follows the current activity.
        currentContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.instructors_semesters_courses_activity, container, false);
        // The views must be bound before onViewReady below touches mRecyclerView,
        // mSwipeRefreshLayout and appbar. Binding fails if the layout lacks any of the eight
        // required ids.
        ButterKnife.bind(this, rootView);
        currentContext = getActivity();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs the setup straight from onCreateView and passes the host activity's intent.
        onViewReady(savedInstanceState, getActivity().getIntent());
        return rootView;

    }


    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the shared councilsMembers list, not a copy made here.
        membersAdapter = new MembersAdapter(currentContext, councilsMembers);
        mRecyclerView.setAdapter(membersAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        initView(intent);
        // SessionsActivityTabs.council must already be set when the view is created, since its
        // council id selects the members to load. initView has to run first so that getPresenter
        // returns the presenter it creates.
        getPresenter().getMembers(SessionsActivityTabs.council.getCouncilId());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getActivity().setTitle(R.string.councilsMembers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView(Intent intent) {
        setupRecyclerView(new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh stays off, so a new fetch happens only when the view is created again.
        mSwipeRefreshLayout.setEnabled(false);
        // Both repository accessors return null. The model is connected to the presenter and the
        // activity only through initModel below.
        membersModel = new MembersModel(new ICommonRepository() {

            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter has to exist before initModel, which receives it.
        mPresenter = new MembersPresenter(this, membersModel,getContext());
        membersModel.initModel(mPresenter, this.getActivity());

        // The layout's own app bar is hidden, and onResume sets the title on the host activity
        // instead.
        appbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetMembers(boolean error, String message, CouncilsMembers CouncilsMembers) {
        // On error the server message is shown, and the list and the database are left as they
        // were.
        if (error) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(message);
        } else {
            if (CouncilsMembers.getData().isEmpty()) {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getContext().getResources().getString(R.string.no_data_available));

            } else {

                // The members are persisted before they are shown, with the council id taken from
                // SessionsActivityTabs, not from the member objects.
                storeMembers(CouncilsMembers.getData());
                setMembers(CouncilsMembers.getData());
            }
        }
    }


    private void storeMembers(List<CouncilsMembers.Data> data) {

        // A null or empty list skips both the delete and the inserts, so the stored rows are kept.
        if (data != null && !data.isEmpty()) {
            DatabaseHelper databaseHelper = new DatabaseHelper(App.getContext());
            // The delete runs once, before the first insert, so one call inserts each member of
            // this response exactly once after it.
            databaseHelper.deleteCouncilMembers();
            for (int i = 0; i < data.size(); i++) {
                // Each row is tagged with the current council id and the language read from
                // PrefManager.
                databaseHelper.insert_council_members(data.get(i).getEmployeeId(), data.get(i).getEmail(), data.get(i).getEmployeeName(), data.get(i).getAttended(),
                        data.get(i).getDutyOrder(), data.get(i).getRolE_NAME(),SessionsActivityTabs.council.getCouncilId(), PrefManager.readLanguage(getActivity()));
            }
        }
    }

    private void setMembers(List<CouncilsMembers.Data> members) {

        // Stamps the current council id on every member object. A null or empty list skips the
        // loop.
        if (members != null && !members.isEmpty()) {
            for (int i = 0; i < members.size(); i++) {
                members.get(i).setCouncilId(SessionsActivityTabs.council.getCouncilId());
            }
        }
        // Clearing and then adding replaces the contents while keeping the list object the adapter
        // holds. For example, 3 old members and 5 new ones leave exactly the 5 new ones.
        councilsMembers.clear();
        councilsMembers.addAll(members);
        // The whole list is replaced, so the adapter rebinds every row.
        membersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMembersLocal(ArrayList<CouncilsMembers.Data> members) {
        // The stored-data path: a non-empty list is shown the same way as a remote one. Otherwise
        // the API error text is shown instead of the no-data text.
        if (members != null && !members.isEmpty()) {
            setMembers(members);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.apiError);
        }

    }

    /**
     * Nothing to hide, because this screen has no text input.
     */
    @Override
    public void hideKeyboard() {

    }


    @Override
    public void showMainDialog() {
        // Uses the loadingimage bar. The progressBar field is bound but not toggled here.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        progress.setVisibility(View.GONE);

    }

}
