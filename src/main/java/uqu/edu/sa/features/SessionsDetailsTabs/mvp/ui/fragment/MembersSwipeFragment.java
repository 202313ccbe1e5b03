/*
 * Lists a session's members for marking attendance and posts the result. onViewReady takes the
 * council and session ids from SessionsDetailsActivityTabs' static session, builds the presenter
 * and model, and asks for the members. The answer comes back through onGetMembers, from the
 * server, which also stores the list on the device, or through onGetMembersLocal, from the stored
 * copy. Swipes toggle the attend flag in the shared members list, and the send menu item turns
 * that list into SessionMemeber objects for the presenter. The connection banner is refreshed
 * before loading and before each send.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter.AttendanceMemberAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;
import uqu.edu.sa.utils.swipeutils.RecyclerItemTouchHelper;

/**
 * The session's members for those who take attendance (every role but 3 and 5): a swipe marks a
 * member present or absent, "send" posts the list; without a connection the list is kept on the
 * device and MainActivity sends it when the connection returns.
 */
public class MembersSwipeFragment extends BaseFragment<MembersPresenter> implements MembersContract.View,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loadingimage)
    ProgressBar progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    @BindView(R.id.connection_text)
    TextView connection_text;
    @BindView(R.id.connection_layout)
    RelativeLayout connection_layout;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.card_info)
    CardView cardInfo;

    /**
     * Set in onCreate and again in onCreateView, because the retained fragment can outlive its
     * first activity.
     */
    private Context currentContext;
    private AttendanceMemberAdapter memberAdapter;
    private int councilId;
    private int sessionId;
    /** Shared with the adapter; refilled in place. */
    public ArrayList<CouncilSessionMembersResponse.Data> members = new ArrayList<>();

    public static MembersSwipeFragment newInstance() {
        MembersSwipeFragment fragment = new MembersSwipeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this instance and its fields across configuration changes; onCreateView
        // still runs again and reloads the members.
        setRetainInstance(true);
        // Required for onCreateOptionsMenu to add the send item.
        setHasOptionsMenu(true);
        currentContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_members_swipe, container, false);
        ButterKnife.bind(this, view);
        currentContext = getActivity();
        // Adjust-resize makes the window shrink for the keyboard instead of the keyboard covering
        // the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        onViewReady(savedInstanceState, getActivity().getIntent());
        return view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        initView();
        // SessionsDetailsActivityTabs.session must be set before this fragment's view is made; if
        // it is null, these calls throw.
        councilId = SessionsDetailsActivityTabs.session.getCouncil_id();
        sessionId = SessionsDetailsActivityTabs.session.getSessionId();
        cardInfo.setVisibility(View.VISIBLE);
        tvInfo.setText(SessionsDetailsActivityTabs.session.getSessionId() + " - " + SessionsDetailsActivityTabs.session.getTitle());
        showConnection();
        // Council first: the presenter and model hand the two ids on in this order.
        getPresenter().getMembers(councilId, sessionId);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberAdapter = new AttendanceMemberAdapter(getActivity(), members, null);
        mRecyclerView.setAdapter(memberAdapter);
        // No drag directions, and swipes both LEFT and RIGHT: either swipe reaches onSwiped, which
        // ignores the direction.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this))
                .attachToRecyclerView(mRecyclerView);
        // Pull-to-refresh is off; the members are loaded only from onViewReady.
        mSwipeRefreshLayout.setEnabled(false);
        MembersModel membersModel = new MembersModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter is built with the model, and the model is then linked back to it, so the
        // model's answers reach this view.
        mPresenter = new MembersPresenter(this, membersModel, getActivity());
        membersModel.initModel(mPresenter, getActivity());
        appbar.setVisibility(View.GONE);
    }

    /** Offline, a banner says that what is sent is kept on the device until the connection returns. */
    private void showConnection() {
        if (Utils.isNetworkConnected()) {
            connection_layout.setVisibility(View.GONE);
        } else {
            connection_layout.setVisibility(View.VISIBLE);
            connection_text.setText(R.string.no_connection);
        }
    }

    /** A swipe either way turns present into absent and absent into present. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // position is the adapter position of the swiped row, which matches members because the
        // adapter shows that same list.
        CouncilSessionMembersResponse.Data member = members.get(position);
        // Any value other than 1 becomes 1: 1 turns to 0, while 0 or 2 turn to 1.
        member.setAttend(member.getAttend() == 1 ? 0 : 1);
        // The row stays in the list; notifying its change redraws it with the new flag.
        memberAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.council_attendance_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send_attendance) {
            // With no members the click is consumed and nothing is posted.
            if (members.isEmpty()) {
                return true;
            }
            ArrayList<SessionMemeber> toSend = new ArrayList<>();
            // Only each member's employee id and attend flag are sent, in list order.
            for (CouncilSessionMembersResponse.Data member : members) {
                SessionMemeber sessionMemeber = new SessionMemeber();
                sessionMemeber.setEmployeeID(member.getEmployeeid());
                sessionMemeber.setAttend(member.getAttend());
                toSend.add(sessionMemeber);
            }
            // The banner is refreshed before posting, so it shows whether this send goes out while
            // offline.
            showConnection();
            getPresenter().posMembers(councilId, sessionId, toSend);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetMembers(boolean isError, String message, CouncilSessionMembersResponse response) {
        // The error message, the empty list and the data case each end here; only data from the
        // server is stored for offline use.
        if (isError) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(message);
        } else if (response.getData().isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.no_data_available);
        } else {
            // Stored before being shown, so the device copy matches the list the user marks.
            storeMembers(response.getData());
            setMembers(response.getData());
        }
    }

    @Override
    public void onGetMembersLocal(ArrayList<CouncilSessionMembersResponse.Data> list) {
        // A null stored list is treated the same as an empty one, or as empty data from the
        // server.
        if (list != null && !list.isEmpty()) {
            setMembers(list);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.no_data_available);
        }
    }

    /** Keeps the session's members for offline use, as MembersNonSwipeFragmnet does. */
    private void storeMembers(List<CouncilSessionMembersResponse.Data> data) {
        DatabaseHelper databaseHelper = new DatabaseHelper(App.getContext());
        // The stored members are deleted first, then each new one is inserted with this council,
        // this session and the current language.
        databaseHelper.deleteSessionMembers();
        for (CouncilSessionMembersResponse.Data member : data) {
            databaseHelper.insert_session_memnbers(member.getEmployeeid(), member.getEmployeename(), member.getAttend(),
                    councilId, sessionId, member.getMemberStatus(), member.getMemberStatusName(),
                    PrefManager.readLanguage(getActivity()));
        }
    }

    private void setMembers(List<CouncilSessionMembersResponse.Data> data) {
        // Refilled in place because the adapter holds this same list object; assigning a new list
        // to members would leave the adapter showing the old one.
        members.clear();
        members.addAll(data);
        memberAdapter.notifyDataSetChanged();
    }

    /** The server's answer, the error, or (offline) that the list is kept on the device. */
    @Override
    public void onPostMembers(boolean isError, String message, CouncilSessionPostMember response) {
        // When the post succeeds, the server's own message, if it has one, replaces the one passed
        // in.
        if (!isError && response != null && response.getMessage() != null) {
            message = response.getMessage();
        }
        Toast.makeText(currentContext, message, Toast.LENGTH_LONG).show();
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
    public void hideKeyboard() {
    }
}
