/*
 * Shows the councils list inside a tab and fetches it through a presenter and model. onCreateView
 * inflates and binds the layout, then onViewReady runs initView to build the list and wire the
 * presenter and model before requesting councils. The presenter answers through onGetCouncils,
 * which copies the items into the list the adapter holds. The loading indicator is toggled through
 * showMainDialog and hideMainDialog.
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
import uqu.edu.sa.features.Councils.mvp.contract.CouncilsContract;
import uqu.edu.sa.features.Councils.mvp.model.CouncilsModel;
import uqu.edu.sa.features.Councils.mvp.presenter.CouncilsPresenter;
import uqu.edu.sa.features.Councils.mvp.ui.adapter.CouncilAdapter;
import uqu.edu.sa.utils.Utils;

/**
 * Acts as the view side of the councils contract, with CouncilsPresenter as its presenter type.
 */
public class CouncilsFragmnet extends BaseFragment<CouncilsPresenter> implements CouncilsContract.View {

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
    private CouncilAdapter councilsAdapter;
    /**
     * CouncilAdapter wraps this object directly, so it is cleared and refilled but never replaced.
     */
    private ArrayList<CouncilsCommiteeResponse.Data> councilsItems = new ArrayList<>();
    private boolean loadmore = false;
    private int offset = 0;

    private CouncilsPresenter councilsPresenter;
    private CouncilsModel councilsModel;

    public CouncilsFragmnet() {
    }

    /**
     * The Bundle is empty; the fragment needs no arguments.
     */
    public static CouncilsFragmnet newInstance() {
        CouncilsFragmnet fragment = new CouncilsFragmnet();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps councilsItems across configuration changes, but each new
        // view builds a fresh adapter and repeats the request.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        utils = new Utils();
        // The activity is read again in onCreateView, and that later value is what the adapter
        // uses to start activities.
        currentContext = getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.instructors_semesters_courses_activity, container, false);
        // Must bind before onViewReady, since initView and the callbacks use these fields.
        ButterKnife.bind(this, rootView);
        currentContext = getActivity();
        // The window resizes for the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        onViewReady(savedInstanceState, getActivity().getIntent());

        return rootView;
    }

    /**
     * Unlike the committee tab, no scroll listener is attached here.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // adapter
        councilsAdapter = new CouncilAdapter(currentContext, councilsItems);

        mRecyclerView.setAdapter(councilsAdapter);

    }


    @Override

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        initView(intent);
        // Runs after initView because initView assigns mPresenter.
        getPresenter().getCouncils();

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A detached fragment has no activity, and the resulting exception is caught and
            // logged.
            getActivity().setTitle(R.string.councils);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView(Intent intent) {
        LinearLayoutManager lLayoutManager = new LinearLayoutManager(currentContext,
                LinearLayoutManager.VERTICAL, false);
        setupRecyclerView(lLayoutManager);
        // Swipe refresh is disabled, so the only fetch is the one in onViewReady.
        mSwipeRefreshLayout.setEnabled(false);
        councilsModel = new CouncilsModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter gets this view and the model, then the model is linked back to the
        // presenter; this order finishes the wiring before getCouncils runs.
        mPresenter = new CouncilsPresenter(this, councilsModel, this.getContext());
        councilsModel.initModel((CouncilsPresenter) mPresenter, getActivity());
        // The layout's app bar stays hidden on this tab.
        appbar.setVisibility(View.GONE);

    }

    @Override
    public void onGetCouncils(final ArrayList<CouncilsCommiteeResponse.Data> councilsItems) {
        // Example: two items replace the old rows and the list shows 2 cards. Null or empty keeps
        // the old rows and shows the apiError message.
        if (null != councilsItems && !councilsItems.isEmpty()) {
            this.councilsItems.clear();
            this.councilsItems.addAll(councilsItems);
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
        // Shows the loadingimage bar; progressBar is not changed here.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        progress.setVisibility(View.GONE);
    }


}
