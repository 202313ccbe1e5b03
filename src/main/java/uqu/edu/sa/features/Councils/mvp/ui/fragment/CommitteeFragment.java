/*
 * Shows the committee list inside a tab and loads its data through a presenter and model.
 * onCreateView inflates and binds the layout, then onViewReady runs initView, which builds the
 * list and creates the presenter and model, and then asks the presenter for committees. Results
 * come back through onGetCommittee, which refills the list the adapter holds. showMainDialog and
 * hideMainDialog toggle the loading indicator around a request.
 */
package uqu.edu.sa.features.Councils.mvp.ui.fragment;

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

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilsCommiteeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.Committee.mvp.presenter.CommitteePresenter;
import uqu.edu.sa.features.Councils.mvp.contract.CommitteeContract;
import uqu.edu.sa.features.Councils.mvp.model.CommitteeModel;
import uqu.edu.sa.features.Councils.mvp.ui.adapter.CommitteeAdapter;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.Utils;

/**
 * Acts as the view side of the committee contract, with CommitteePresenter as its presenter type.
 */
public class CommitteeFragment extends BaseFragment<CommitteePresenter> implements CommitteeContract.View {

    private Utils utils;
    private Context currentContext;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.loadingimage)
    ProgressBar progress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * A new adapter is created each time the view is rebuilt, but it always wraps councilsItems.
     */
    private CommitteeAdapter councilsAdapter;
    /**
     * The adapter holds this exact object, so its contents are replaced in place and the field is
     * never reassigned.
     */
    private ArrayList<CouncilsCommiteeResponse.Data> councilsItems = new ArrayList<>();
    private boolean loadmore = false;
    private int offset = 0;
    private CommitteePresenter committeePresenter;
    private CommitteeModel committeeModel;


    public CommitteeFragment() {
    }

    /**
     * Arguments are set to an empty Bundle, so the fragment takes no input.
     */
    public static CommitteeFragment newInstance() {
        CommitteeFragment fragment = new CommitteeFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so councilsItems keeps its rows.
        // onCreateView still runs again, rebuilding the adapter over the same list and requesting
        // the data again.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        utils = new Utils();
        // The activity is captured here and again in onCreateView, and later adapter clicks start
        // activities with this context.
        currentContext = getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the councils tab, and all bound IDs must exist in it.
        View rootView = inflater.inflate(R.layout.instructors_semesters_courses_activity, container, false);
        // Binding has to come before onViewReady, because initView uses the bound views.
        ButterKnife.bind(this, rootView);
        // Resizes the window when the soft keyboard opens instead of drawing it over the content.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        currentContext = getActivity();
        // The host activity's intent is passed on to initView.
        onViewReady(savedInstanceState, getActivity().getIntent());

        return rootView;
    }

    /**
     * Needs mRecyclerView to be bound and currentContext to be set, because the adapter is built
     * with that context and later starts activities from it.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // adapter
        councilsAdapter = new CommitteeAdapter(currentContext, councilsItems);

        mRecyclerView.setAdapter(councilsAdapter);

        // pagination
        if (Utils.isNetworkConnected()) {
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
                    // Triggered only when new data needs to be appended to the list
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
        initView(intent);
        // initView has to run first because it assigns mPresenter before this request.
        getPresenter().getCommittee();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Wrapped in try because getActivity() can return null while detached, and the
            // NullPointerException that follows is caught and logged.
            getActivity().setTitle(R.string.councils);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView(Intent intent) {
        // A vertical list in normal order, not reversed.
        LinearLayoutManager lLayoutManager = new LinearLayoutManager(currentContext,
                LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(lLayoutManager);
        // Pull-to-refresh is turned off, so data is loaded only from onViewReady.
        mSwipeRefreshLayout.setEnabled(false);
        committeeModel = new CommitteeModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter is created with this view and the model, and only then is the model given
        // the presenter back, so the two-way link is complete before getCommittee is called.
        mPresenter = new CommitteePresenter(this, committeeModel, this.getContext());
        committeeModel.initModel((CommitteePresenter) mPresenter, getActivity());
        // The layout's own app bar is hidden on this tab.
        appbar.setVisibility(View.GONE);

    }

    @Override
    public void onGetCommittee(final ArrayList<CouncilsCommiteeResponse.Data> councilsItems) {
        // Example: three items clear the old rows, add the three, hide the no-data text and
        // refresh, so the adapter then reports 3. A null or empty result leaves the old rows and
        // shows the apiError text instead.
        if (null != councilsItems && !councilsItems.isEmpty()) {
            this.councilsItems.clear();
            this.councilsItems.addAll(councilsItems);
            tvNoData.setVisibility(View.GONE);
            // the whole list was replaced
            councilsAdapter.notifyDataSetChanged();
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.apiError);
        }
    }


    @Override
    public void hideKeyboard() {
    }

    @Override
    public void showMainDialog() {
        // Toggles the loadingimage bar, not progressBar.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        progress.setVisibility(View.GONE);
    }


}
