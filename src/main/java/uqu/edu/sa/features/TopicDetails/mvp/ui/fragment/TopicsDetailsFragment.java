/*
 * Shows the topic held in the static TopicDetailsActivityTabs.currentTopic: its title, side,
 * description, official document, recommendation, and the attachment and recommendation markers.
 * onCreateView inflates the layout, binds the view fields, then calls onViewReady, which creates a
 * model and presenter and fills the views from that shared topic. Any section whose text is empty
 * is hidden, and when all three texts are empty a no-data message replaces them. The accent colour
 * of the divider views depends on the static TopicDetailsActivityTabs.color value.
 */
package uqu.edu.sa.features.TopicDetails.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.R;
import uqu.edu.sa.base.mvp.BaseFragment;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.base.mvp.LocalDataSource;
import uqu.edu.sa.features.TopicDetails.mvp.contract.TopicDetailsContract;
import uqu.edu.sa.features.TopicDetails.mvp.model.TopicDetailsModel;
import uqu.edu.sa.features.TopicDetails.mvp.presenter.TopicDetailsPresenter;
import uqu.edu.sa.features.TopicDetails.mvp.ui.activity.TopicDetailsActivityTabs;

public class TopicsDetailsFragment extends BaseFragment<TopicDetailsPresenter>
        implements TopicDetailsContract.View {
    ArrayList<String> images = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.view_desc)
    View viewDesc;
    @BindView(R.id.topic_details)
    TextView topicDetails;
    @BindView(R.id.card_desc)
    CardView cardDesc;
    @BindView(R.id.view_rec)
    View viewRec;
    @BindView(R.id.topic_rec)
    TextView topicRec;
    @BindView(R.id.topic_doc)
    TextView topicDoc;
    @BindView(R.id.card_rec)
    CardView cardRec;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tryagainbtn)
    Button tryagainbtn;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.img_inf)
    ImageView imgInf;
    @BindView(R.id.tv_discussion)
    TextView tvDiscussion;
    @BindView(R.id.img_attach)
    ImageView imgAttach;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.card)
    CardView card;

    public TopicsDetailsFragment() {
    }

    /**
     * The arguments bundle stays empty because the fragment reads its topic from
     * TopicDetailsActivityTabs.currentTopic, so that field must be set before this page is shown.
     */
    public static TopicsDetailsFragment newInstance() {
        Bundle args = new Bundle();
        TopicsDetailsFragment fragment = new TopicsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes; its views are still destroyed
        // and rebuilt, so onCreateView runs again and rebinds them each time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.topic_details, container, false);
        // Binding has to come before onViewReady because setData writes to the bound fields; if it
        // ran later, those fields would still be null.
        ButterKnife.bind(this, v);
        // Sets the host activity's window to resize when the soft keyboard opens, and this affects
        // every page in that activity, not only this one.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        onViewReady(savedInstanceState, getActivity().getIntent());
        return v;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent startingIntent) {
        initView(startingIntent);
    }


    private void initView(Intent startingIntent) {
        appbar.setVisibility(View.GONE);
        TopicDetailsModel model = new TopicDetailsModel(new ICommonRepository() {
            @Override
            public LocalDataSource getLocalDataSource() {
                return null;
            }

            @Override
            public ApiInterface getRemoteDataSource() {
                return null;
            }
        });
        // mPresenter is assigned before initModel because initModel receives the presenter through
        // getPresenter().
        mPresenter = new TopicDetailsPresenter(this, model);
        model.initModel(getPresenter(), getContext());
        setData();
    }

    private void setData() {
        // Concatenating with "" makes a String of the title; a null title is shown as the text
        // null.
        tvTopicTitle.setText("" + TopicDetailsActivityTabs.currentTopic.getTitle());
        // If the side is present, for example "A", the label reads as the to_side string followed
        // by a space and "A"; if it is null or empty, only the to_side string is shown.
        if (TopicDetailsActivityTabs.currentTopic.getToside() != null && !TopicDetailsActivityTabs.currentTopic.getToside().isEmpty())
            tvDiscussion.setText(getContext().getString(R.string.to_side) + " " + TopicDetailsActivityTabs.currentTopic.getToside());
        else
            tvDiscussion.setText("" + getContext().getString(R.string.to_side));
        imgInf.setVisibility(View.GONE);
        if (TopicDetailsActivityTabs.currentTopic.isHasRecommendation()) {
            imgRecommend.setVisibility(View.VISIBLE);
        } else
            imgRecommend.setVisibility(View.GONE);
        if (TopicDetailsActivityTabs.currentTopic.isHasAttachment()) {
            imgAttach.setVisibility(View.VISIBLE);
        } else
            imgAttach.setVisibility(View.GONE);
        // An empty or null description hides the whole description card rather than showing a
        // blank text view.
        if (TopicDetailsActivityTabs.currentTopic.getDescription() != null && !TopicDetailsActivityTabs.currentTopic.getDescription().isEmpty()) {
            topicDetails.setText(TopicDetailsActivityTabs.currentTopic.getDescription());
        } else {
            cardDesc.setVisibility(View.GONE);
        }
        // The document and recommendation texts are set independently. The recommendation card is
        // hidden below only when both are empty, so one non-empty value keeps it visible.
        if (TopicDetailsActivityTabs.currentTopic.getOfficaldocument() != null && !TopicDetailsActivityTabs.currentTopic.getOfficaldocument().isEmpty()) {
            topicDoc.setText(TopicDetailsActivityTabs.currentTopic.getOfficaldocument());
        }
        if (TopicDetailsActivityTabs.currentTopic.getRecommendation() != null && !TopicDetailsActivityTabs.currentTopic.getRecommendation().isEmpty()) {
            topicRec.setText(TopicDetailsActivityTabs.currentTopic.getRecommendation());
        }
        if ((TopicDetailsActivityTabs.currentTopic.getOfficaldocument() == null || TopicDetailsActivityTabs.currentTopic.getOfficaldocument().isEmpty()) && (TopicDetailsActivityTabs.currentTopic.getRecommendation() == null || TopicDetailsActivityTabs.currentTopic.getRecommendation().isEmpty())) {
            cardRec.setVisibility(View.GONE);
        }
        // When all three texts are empty, both cards are hidden and the no-data text is shown.
        // This is the only place in the class that makes tvNoData visible.
        if ((TopicDetailsActivityTabs.currentTopic.getOfficaldocument() == null || TopicDetailsActivityTabs.currentTopic.getOfficaldocument().isEmpty()) && (TopicDetailsActivityTabs.currentTopic.getRecommendation() == null || TopicDetailsActivityTabs.currentTopic.getRecommendation().isEmpty()) && (TopicDetailsActivityTabs.currentTopic.getDescription() == null || TopicDetailsActivityTabs.currentTopic.getDescription().isEmpty())) {
            cardDesc.setVisibility(View.GONE);
            cardRec.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.no_data_available));

        }
        // A color value of 1 paints the three accent views gold, and any other value paints them
        // in the primary colour.
        if (TopicDetailsActivityTabs.color == 1) {
            viewDesc.setBackgroundColor(getResources().getColor(R.color.gold));
            view.setBackgroundColor(getResources().getColor(R.color.gold));
            viewRec.setBackgroundColor(getResources().getColor(R.color.gold));
        } else {
            viewDesc.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            viewRec.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The contract's dialog and keyboard callbacks are left empty, so presenter calls to them
     * change nothing on screen.
     */
    @Override
    public void showMainDialog() {

    }

    @Override
    public void hideMainDialog() {

    }

    @Override
    public void hideKeyboard() {

    }


}
