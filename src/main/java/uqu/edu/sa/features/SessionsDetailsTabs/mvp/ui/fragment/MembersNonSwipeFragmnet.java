/*
 * Shows the members of the current council session in a vertical list inside a fragment. When the
 * view is created, it binds the views and wires a model and a presenter to each other. It then
 * reads the council and session ids from the static session held by SessionsDetailsActivityTabs
 * and asks the presenter for the members. Results come back through onGetMembers or
 * onGetMembersLocal: a non-empty remote list is written to the local database and then shown,
 * while a local list is only shown. Both paths refill the members list that backs the adapter, and
 * empty results show a no-data message instead.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
import uqu.edu.sa.APIHandler.Response.CouncilSessionMembersResponse;
import uqu.edu.sa.APIHandler.Response.CouncilSessionPostMember;
import uqu.edu.sa.Model.SessionMemeber;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract.MembersContract;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.model.MembersModel;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.MembersPresenter;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter.MembersNonSwipeAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MembersNonSwipeFragmnet extends BaseFragment<MembersPresenter> implements MembersContract.View {
    private Utils utils;
    private MembersNonSwipeAdapter memberAdapter;
    private MembersModel membersModel;
    private boolean loadmore = false;
    private int offset = 0;
    private Context currentContext;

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
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private MenuItem doneAction;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * These are only defaults. onViewReady replaces both with the session's ids before getMembers
     * is called or storeMembers reads them.
     */
    private int councilId=1;
    private int sessionId=8162;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.card_info)
    CardView cardInfo;

    /**
     * The adapter built in setupRecyclerView is given this list. setMembers clears and refills
     * this same instance instead of assigning a new list, then notifies the adapter.
     */
    public ArrayList<CouncilSessionMembersResponse.Data> members = new ArrayList<>();
    ArrayList<SessionMemeber> sessionMemebersToSend;


    public static MembersNonSwipeFragmnet newInstance() {
        MembersNonSwipeFragmnet viewFragemnt = new MembersNonSwipeFragmnet();
        Bundle b = new Bundle();
        viewFragemnt.setArguments(b);
        return viewFragemnt;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across activity recreation, so fields such as members
        // survive a rotation while the view is rebuilt in onCreateView.
        setRetainInstance(true);
        utils = new Utils();
        currentContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_members_nonswipe, container, false);
        ButterKnife.bind(this, view);
        // Set again here because a retained instance can be attached to a new activity after
        // recreation.
        currentContext = getActivity();
        // Makes the window resize rather than pan when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must follow ButterKnife.bind, because onViewReady and initView use the bound views. The
        // host activity's intent is passed along.
        onViewReady(savedInstanceState, getActivity().getIntent());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // initView runs first because it creates the adapter and assigns mPresenter before any
        // presenter call is made.
        initView(intent);
        // SessionsDetailsActivityTabs.session must be set before this view is created. These two
        // fields are later also used by storeMembers to tag each stored row.
        councilId = SessionsDetailsActivityTabs.session.getCouncil_id();
        sessionId = SessionsDetailsActivityTabs.session.getSessionId();

        cardInfo.setVisibility(View.VISIBLE);
        // For a session with id 42 titled Budget review, the header reads "42 - Budget review".
        tvInfo.setText(SessionsDetailsActivityTabs.session.getSessionId() + " - " + SessionsDetailsActivityTabs.session.getTitle());

        getPresenter().getMembers(councilId, sessionId);
    }

    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberAdapter = new MembersNonSwipeAdapter(getActivity(), members);
        mRecyclerView.setAdapter(memberAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initView(Intent intent) {
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(layoutManager);
        // Pull-to-refresh is off, so members load once per view creation.
        mSwipeRefreshLayout.setEnabled(false);
        // The repository passed here returns null for both the local and the remote source.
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
        // The presenter is built with this view and the model. Only afterwards does initModel hand
        // that same presenter back to the model, so the model can report results to it.
        mPresenter = new MembersPresenter(this,membersModel,getActivity());
        membersModel.initModel(mPresenter, getActivity());
        appbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetMembers(boolean isSuccessful, String status, CouncilSessionMembersResponse response) {
        if (isSuccessful) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(status);
        } else {
        // In this branch an empty data list shows the localized no-data text. A non-empty list is
        // saved to the database first and then displayed.
        if(response.getData().isEmpty()){
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getContext().getResources().getString(R.string.no_data_available));
        }else{
            storeMembers(response.getData());
            setMembers(response.getData());
        }
        }
    }

    @Override
    public void onGetMembersLocal(ArrayList<CouncilSessionMembersResponse.Data> membersArrayList) {
        // Rows read back from the database are only displayed, not stored again. A null or empty
        // list shows the no-data text.
        if (membersArrayList != null && !membersArrayList.isEmpty()) {
            setMembers(membersArrayList);
        }else{
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getContext().getResources().getString(R.string.no_data_available));
        }
    }

    private void storeMembers(List<CouncilSessionMembersResponse.Data> data) {
        if(data!=null ){
            if(!data.isEmpty()){
                // deleteSessionMembers runs once, and only when there is at least one row to
                // insert, so a null or empty list leaves earlier stored rows in place.
                DatabaseHelper databaseHelper = new DatabaseHelper(App.getContext());
                databaseHelper.deleteSessionMembers();
                for (int j = 0; j < data.size(); j++) {

                    // Each member row is tagged with the current councilId and sessionId fields
                    // and with the language read from PrefManager. For three members, three
                    // inserts follow the single delete.
                    databaseHelper.insert_session_memnbers(data.get(j).getEmployeeid(),
                            data.get(j).getEmployeename(),data.get(j).getAttend(),
                            councilId,sessionId,
                            data.get(j).getMemberStatus(),data.get(j).getMemberStatusName(), PrefManager.readLanguage(getActivity()));

                }

            }
        }
    }

    private void setMembers(List<CouncilSessionMembersResponse.Data> data) {
        // Clearing and adding in place keeps the list the adapter was built with.
        // notifyDataSetChanged then redraws all rows, for example when five old rows are replaced
        // by two new ones.
        members.clear();
        members.addAll(data);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPostMembers(boolean isSuccessful, String status, CouncilSessionPostMember response) {
    }

    @Override
    public void showMainDialog() {
        // Only the loadingimage spinner is toggled here and in hideMainDialog. The separate
        // progressBar view is not touched.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {

    }



}
