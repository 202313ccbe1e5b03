/*
 * Loads one category's events and shows them in a RecyclerView as month headers and rows.
 * onCreateView wires up the list, the retry button and swipe refresh, and each of these calls
 * getEvents, which clears mItems and requests the category. A good reply goes to showEvents, which
 * turns the events into SectionOrRow entries in mItems, the list that EventsAdapter displays.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.EventsCatsResponse;
import uqu.edu.sa.APIHandler.Response.EventsDetailsResponse;
import uqu.edu.sa.Model.SectionOrRow;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.EventsAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Lists the events of one category, under a header for each month of their start dates. The
 * category id comes from the ARG_PAGE argument.
 */
public class EventsFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int catID;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Shared with EventsAdapter, which gets this list itself; it is filled in place and never
     * replaced.
     */
    private ArrayList<SectionOrRow> mItems = new ArrayList<>();
    private EventsAdapter mEventsAdapter;

    public EventsFragment() {
    }

    public static EventsFragment newInstance(int page) {
        EventsFragment fragment = new EventsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catID = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        // the pager is mirrored for Arabic, so its pages are mirrored back
        if (PrefManager.readLanguage(getActivity()).equals("ar")) {
            view.setRotationY(180);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEventsAdapter = new EventsAdapter(mItems, getActivity(), getActivity());
        mRecyclerView.setAdapter(mEventsAdapter);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEvents();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull-to-refresh spinner is stopped at once, and loadingimage shows the
                // progress instead.
                mSwipeRefreshLayout.setRefreshing(false);
                getEvents();
            }
        });
        // Every view creation requests the category again.
        getEvents();
        return view;
    }

    private void getEvents() {
        // The list is emptied first, so a retry or refresh never shows stale rows or doubled
        // entries.
        mItems.clear();
        mEventsAdapter.notifyDataSetChanged();
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // When offline, no request is made and the retry button offers another try.
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiInterface.class).getEventforCategotry(catID).enqueue(new Callback<EventsCatsResponse>() {
            @Override
            public void onResponse(Call<EventsCatsResponse> call, Response<EventsCatsResponse> response) {
                // When there is a body, the server's message is passed along with the status code.
                new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
                loadingimage.setVisibility(View.INVISIBLE);
                EventsCatsResponse result = response.body();
                // A missing data object counts as an error, but a null events list does not:
                // showEvents adds nothing and the no data message shows.
                if (response.isSuccessful() && result != null && "success".equals(result.getStatus()) && result.getData() != null) {
                    showEvents(result.getData().getEvents());
                    if (mItems.isEmpty()) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.no_data_available);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    // The server's own message is preferred; apiError is used only when no message
                    // arrives.
                    noData.setText(result != null && result.getMessage() != null ? result.getMessage() : getString(R.string.apiError));
                }
            }

            @Override
            public void onFailure(Call<EventsCatsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    /**
     * A header for each month (in the app's language) followed by the events that start in it, in
     * the server's order.
     */
    private void showEvents(java.util.List<EventsCatsResponse.Events> events) {
        // Nothing is added, so the caller sees an empty mItems.
        if (events == null) {
            return;
        }
        // Month names follow the app's language; any value other than "ar" gives US English.
        Locale locale = PrefManager.readLanguage(getActivity()).equals("ar") ? new Locale("ar") : Locale.US;
        // Parsing always uses the US locale. parse reads only the leading date part, so a start
        // value with a time after it still parses.
        SimpleDateFormat read = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy", locale);
        String lastSection = null;
        for (EventsCatsResponse.Events event : events) {
            // Stays empty when no phrase has the key eventsTitle; if several phrases match, the
            // last one wins.
            String title = "";
            for (EventsDetailsResponse.Phrases phrase : event.getPhrases()) {
                if (phrase.getKey_name().equals("eventsTitle")) {
                    // Html.fromHtml drops the markup and keeps the text.
                    title = String.valueOf(Html.fromHtml(phrase.getValue()));
                }
            }
            String section;
            try {
                section = month.format(read.parse(event.getStart()));
            } catch (ParseException e) {
                section = event.getStart();
            }
            // A header is added only when the month changes from the previous event's month. With
            // events in months A, B, A in the server's order, this yields three headers, with A
            // appearing twice.
            if (!section.equals(lastSection)) {
                mItems.add(SectionOrRow.createSection(section, null));
                lastSection = section;
            }
            // Each row keeps the raw start and end strings; only the headers use the formatted
            // month.
            mItems.add(SectionOrRow.createRow(event.getId(), title, event.getStart(), event.getEnd(), null));
        }
        mEventsAdapter.notifyDataSetChanged();
    }
}
