/*
 * Shows the attachments of the topic held in the static TopicDetailsActivityTabs.currentTopic as a
 * grid, or a "no data" message when there are none. onCreateView inflates the layout, binds the
 * views with ButterKnife, then runs onViewReady, which calls initView. initView builds the model
 * and presenter, links them, and picks the grid or the empty message. The attachments are read
 * from that shared static topic rather than fetched, so currentTopic must be set before this view
 * is created. showMainDialog and hideMainDialog only toggle the loading spinner.
 */
package uqu.edu.sa.features.Attachments.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.Attachments.mvp.contract.AttachmentsContract;
import uqu.edu.sa.features.Attachments.mvp.model.AttachmentsModel;
import uqu.edu.sa.features.Attachments.mvp.presenter.AttachmentsPresenter;
import uqu.edu.sa.features.Attachments.mvp.ui.adapter.AttachmentGridAdapter;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.model.TopicsModel;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.TopicsPresenter;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter.TopicsAdapter;
import uqu.edu.sa.features.TopicDetails.mvp.ui.activity.TopicDetailsActivityTabs;
import uqu.edu.sa.utils.Utils;

public class AttachmentsFragment extends BaseFragment<AttachmentsPresenter> implements AttachmentsContract.View {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    GridView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    private TopicsAdapter TopicsAdapter;
    private ArrayList<CouncilSessionTopicsResponse.Data> TopicsItems = new ArrayList<>();
    private TopicsPresenter topicsPresenter;
    private Context currentContext;
    private boolean loadmore = false;
    private int offset = 0;
    private Utils utils;
    private TopicsModel topicsModel;



    /**
     * Attaches an empty Bundle as arguments; the fragment reads nothing from it, since all of its
     * data comes from the current topic.
     */
    public static AttachmentsFragment newInstance() {
        AttachmentsFragment fragment = new AttachmentsFragment();
        Bundle args = new Bundle();


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so this setup runs once while
        // onCreateView still rebuilds the views each time.
        setRetainInstance(true);
        utils = new Utils();
        // Holds the host activity that is current at creation time.
        currentContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attachments_activity, container, false);
        // Binding must come before onViewReady, because initView reads appbar, swipeRefreshLayout
        // and tvNoData, which stay null until bound.
        ButterKnife.bind(this, view);
        // Makes the window resize when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        onViewReady(savedInstanceState, getActivity().getIntent());
        return view;
    }

    private void initView(Intent intent) {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        // The app bar is hidden and pull-to-refresh is disabled; the attachments come from the
        // in-memory topic, so there is no reload action here.
        appbar.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(false);
        // The repository's local and remote sources both return null, so the model is built with
        // no data source.
        AttachmentsModel model = new AttachmentsModel(new ICommonRepository() {
            @Nullable
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Nullable
            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter is assigned before initModel, which receives it through getPresenter().
        mPresenter = new AttachmentsPresenter(this, model);
        model.initModel(getPresenter(), getContext());

        // The grid is built only for a non-null, non-empty attachment list; null or an empty list
        // shows the no-data text instead. This line dereferences currentTopic, so that topic must
        // be set first.
        if (TopicDetailsActivityTabs.currentTopic.getAttachments() != null && !TopicDetailsActivityTabs.currentTopic.getAttachments().isEmpty())
            setupRecyclerView(linearLayoutManager);

        else {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.no_data_available));
        }


    }

    /**
     * Fills the GridView with an AttachmentGridAdapter over the current topic's attachments,
     * passing 2 as the adapter's third argument.
     */
    void setupRecyclerView(RecyclerView.LayoutManager linearLayoutManager) {
        // Enables vector drawables loaded from resources through the AppCompat compatibility path,
        // which the adapter's cells may depend on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AttachmentGridAdapter gridAdapter = new AttachmentGridAdapter(getContext(), TopicDetailsActivityTabs.currentTopic.getAttachments(), 2);
        recyclerView.setAdapter(gridAdapter);

    }


    /**
     * Shows the loadingimage spinner; hideMainDialog hides it again with GONE.
     */
    @Override
    public void showMainDialog() {
        loadingimage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainDialog() {
        loadingimage.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Reached from onCreateView after binding, so every bound view is available to initView.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        initView(intent);
    }


    @Override
    public void hideKeyboard() {

    }


}
