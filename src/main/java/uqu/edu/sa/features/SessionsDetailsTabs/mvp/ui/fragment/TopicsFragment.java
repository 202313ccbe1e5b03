/*
 * Shows the topics of the current council session in a vertical list inside a fragment. On view
 * creation it binds the views and builds a model and a presenter that refer to each other. It
 * fills a header with the session id and title from SessionsDetailsActivityTabs.session and asks
 * the presenter for that session's topics. Results arrive through onGetTopics or onGetTopicsLocal:
 * a non-empty remote list is saved to the local database and then shown, a local list is only
 * shown, and empty results show a no-data message. Before display, every topic is stamped with the
 * session's council and session ids.
 */
package uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.fragment;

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
import uqu.edu.sa.APIHandler.Response.CouncilSessionTopicsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.database.DatabaseHelper;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.contract.TopicsContract;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.model.TopicsModel;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.presenter.TopicsPresenter;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.activity.SessionsDetailsActivityTabs;
import uqu.edu.sa.features.SessionsDetailsTabs.mvp.ui.adapter.TopicsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class TopicsFragment extends BaseFragment<TopicsPresenter> implements TopicsContract.View  {

    private Utils utils;

    private TopicsModel topicsModel;
    private TopicsPresenter topicsPresenter;
    private TopicsAdapter TopicsAdapter;
    /**
     * The adapter is built from this list, and setTopics clears and refills this same instance.
     */
    private ArrayList<CouncilSessionTopicsResponse.Data> TopicsItems = new ArrayList<>();
    private boolean loadmore = false;
    private int offset = 0;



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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.card_info)
    CardView cardInfo;

    private Context currentContext;



    public static TopicsFragment newInstance() {
        TopicsFragment viewFragemnt = new TopicsFragment();
        Bundle b = new Bundle();
        viewFragemnt.setArguments(b);
        return viewFragemnt;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across activity recreation. setHasOptionsMenu lets the fragment take
        // part in the options menu.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        utils = new Utils();
        currentContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topics_frag, container, false);
        ButterKnife.bind(this, view);
        // Set again because a retained fragment can be reattached to a new activity.
        currentContext = getActivity();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Called after ButterKnife.bind because initView and onViewReady use the bound views.
        onViewReady(savedInstanceState,getActivity().getIntent());
        return view;
    }

    public void setupRecyclerView(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        TopicsAdapter = new TopicsAdapter(currentContext, TopicsItems);
        mRecyclerView.setAdapter(TopicsAdapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // initView goes first because it creates the adapter and assigns mPresenter before the
        // topics request. The static session must already be set by the host activity.
        initView(intent);
        cardInfo.setVisibility(View.VISIBLE);
        tvInfo.setText(SessionsDetailsActivityTabs.session.getSessionId()+" - "+SessionsDetailsActivityTabs.session.getTitle());
        getPresenter().getTopics(SessionsDetailsActivityTabs.session.getCouncil_id(), SessionsDetailsActivityTabs.session.getSessionId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(Intent intent) {
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false);

        setupRecyclerView(layoutManager);

        // Pull-to-refresh stays off, so topics load once per view creation.
        mSwipeRefreshLayout.setEnabled(false);
        // Both repository sources returned here are null.
        topicsModel = new TopicsModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // The presenter gets the view and the model, and initModel then gives the model that same
        // presenter, so this order matters.
        mPresenter = new TopicsPresenter(this , topicsModel ,getActivity());
        topicsModel.initModel(mPresenter,getActivity());
        appbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetTopics(boolean isSuccessful, String status, CouncilSessionTopicsResponse response) {
        if (isSuccessful) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(status);
        } else {
            // In this branch an empty list shows the localized no-data text, and a non-empty one
            // is stored before it is displayed.
            if(response.getData().isEmpty()){
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getContext().getResources().getString(R.string.no_data_available));
            }else{
                storeTopics(response.getData());
                setTopics(response.getData());
            }
        }
    }

    private void storeTopics(List<CouncilSessionTopicsResponse.Data> data) {
        if(data!=null ){
            if(!data.isEmpty()){
                DatabaseHelper databaseHelper = new DatabaseHelper(App.getContext());
                // deleteTopics runs once, and only when at least one topic will be inserted, so a
                // null or empty list keeps previously stored rows.
                databaseHelper.deleteTopics();
                for (int j = 0; j < data.size(); j++) {
                    // The booleans become 0 or 1 for storage. A topic with an attachment but no
                    // recommendation gives attach 1 and reco 0.
                    int attach = data.get(j).isHasAttachment() ? 1 : 0;
                    int reco = data.get(j).isHasRecommendation()? 1 : 0;
                    // Each row also carries the council and session ids from the activity's
                    // session and the language read from PrefManager.
                    databaseHelper.insert_topics(data.get(j).getTopicid(),
                            data.get(j).getTitle(),
                            data.get(j).getDescription(),
                            SessionsDetailsActivityTabs.session.getCouncil_id(), SessionsDetailsActivityTabs.session.getSessionId(),
                            data.get(j).getRecommendation(),data.get(j).getOfficaldocument(),
                            data.get(j).getToside(),attach, reco, PrefManager.readLanguage(getActivity()));

                }
            }
        }
    }

    private void setTopics(List<CouncilSessionTopicsResponse.Data> data) {
        // Each item is given the session's council and session ids, so rows handed to the adapter
        // carry them even when they came from the local path.
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCouncilId(SessionsDetailsActivityTabs.session.getCouncil_id());
                data.get(i).setSessionId(SessionsDetailsActivityTabs.session.getSessionId());
            }
        }
        // Refilling in place keeps the list the adapter was built from. For example, four old
        // topics are replaced by three new ones, and notifyDataSetChanged redraws all rows.
        TopicsItems.clear();
        TopicsItems.addAll(data);
        TopicsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTopicsLocal(ArrayList<CouncilSessionTopicsResponse.Data> topicItems) {
        // Local rows are only displayed, not stored again. A null or empty list shows the no-data
        // text.
        if (topicItems != null && !topicItems.isEmpty()) {
            setTopics(topicItems);
        }else{
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getContext().getResources().getString(R.string.no_data_available));
        }
    }

    @Override
    public void showMainDialog() {
        // Only the loadingimage spinner is toggled here, and hideMainDialog hides it again.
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
