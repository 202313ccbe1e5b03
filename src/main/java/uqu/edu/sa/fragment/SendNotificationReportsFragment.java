/*
 * Shows a paged list of the reports on notifications sent by the current sender. onCreateView
 * reads the permissions JSON saved in preferences and picks senderID from the instructor entry or
 * from a department entry. onViewCreated first fetches the map of status labels with getStatuses.
 * It then builds the RecyclerView adapter around the shared rasilReportsItems list and the Value
 * map, and calls getReports, which appends one page of 25 rows per response. The paging state
 * (pagenum, totalpage, offset, loadmore) is shared by the scroll listener, getReports and
 * pull-to-refresh, and pull-to-refresh resets it to the first page.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.RasilReportsResponse;
import uqu.edu.sa.APIHandler.ResponseOracle.PermissionsResponse;
import uqu.edu.sa.Model.RasilReportsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.SendNotificationReportsAdapter;
import uqu.edu.sa.callbacks.ReportStatusListCallbacks;
import uqu.edu.sa.utils.EndlessRecyclerViewScrollListener;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SendNotificationReportsFragment extends Fragment {

    /**
     * loadingimage is the spinner for a first-page load and progressBar the one for following
     * pages. Only these two are bound by ButterKnife; the other views are found with findViewById
     * in onCreateView.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ArrayList<RasilReportsItem> rasilReportsItems = new ArrayList<>();
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    private Context mContext;
    private TextView noData;
    private Button tryagainbtn;
    private PermissionsResponse UserPermissions;
    private SendNotificationReportsAdapter sendNotificationReportsAdapter;
    /**
     * True while the latest request is for a following page. The response handlers read it to pick
     * which spinner to hide, and to leave the no-data text hidden when a later page comes back
     * empty.
     */
    Boolean loadmore = false;
    private RasilReportsItem rasilReportsItem;
    /**
     * pagenum counts from 1 and is compared with totalpage, which each response replaces with its
     * content total. offset grows by 25 for each page.
     */
    private int pagenum = 1;
    private int totalpage = 1;
    private int isDept;
    private int offset = 0;
    /**
     * Status keys mapped to display text, filled by getStatuses and handed to the adapter.
     */
    Map<String, String> Value = new HashMap<>();
    /**
     * Stays 0 when no sender id is resolved, and is then sent to the server as 0.
     */
    private int senderID = 0;

    /**
     * Puts isDept into the arguments bundle. onCreateView reads isDept from the host activity's
     * intent, not from these arguments.
     */
    public static SendNotificationReportsFragment newInstance(int isDept) {
        SendNotificationReportsFragment myFragment = new SendNotificationReportsFragment();
        Bundle args = new Bundle();
        args.putInt("isDept", isDept);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its fields, including the list and paging state, survive
        // activity recreation. That is why onViewCreated checks the list size before fetching.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View viewRoot = inflater.inflate(R.layout.attendance_cources_fragment, container, false);
        // Binds loadingimage and progressBar. This must happen before getStatuses or getReports
        // touch either spinner.
        ButterKnife.bind(this, viewRoot);
        mContext = getActivity();
        noData = viewRoot.findViewById(R.id.tv_no_data);
        mRecyclerView = viewRoot.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = viewRoot.findViewById(R.id.swipeRefreshLayout);
        tryagainbtn = viewRoot.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and attaching the same fragment runs onCreateView and onViewCreated
                // again. This repeats the network check and the loads, while the retained fields
                // keep their values.
                getFragmentManager().beginTransaction().detach(SendNotificationReportsFragment.this).attach(SendNotificationReportsFragment.this).commit();
            }
        });

        try {
            // isDept 0 selects the instructor's sender id; any other value selects a department's
            // sender id.
            isDept = getActivity().getIntent().getIntExtra("isDept", 0);
            PermissionsResponse resp = getDeptOrganizations();
            UserPermissions = resp;

            if (isDept == 0) {
                senderID = resp.getData().getInstructor().getSenderId();
            } else {
                // With one department, its id is used. With several, the loop does not stop at the
                // first match, so the last department marked isDef wins. For example, [A def 7, B
                // def 9] gives 9, and [A 7, B 9] with none marked falls back to 7. With an empty
                // list, senderID is left unchanged.
                if (!resp.getData().getDept().isEmpty() && UserPermissions.getData().getDept().size() == 1) {
                    senderID = UserPermissions.getData().getDept().get(0).getSenderId();
                } else if (!UserPermissions.getData().getDept().isEmpty() && UserPermissions.getData().getDept().size() > 1) {
                    for (int i = 0; i < UserPermissions.getData().getDept().size(); i++) {
                        if (UserPermissions.getData().getDept().get(i).isDef()) {
                            senderID = UserPermissions.getData().getDept().get(i).getSenderId();
                        }
                    }
                    if (senderID == 0) {
                        senderID = UserPermissions.getData().getDept().get(0).getSenderId();
                    }
                }
            }
        } catch (Exception e) {
            // Missing or unparsable permissions make getDeptOrganizations return null, so getData
            // throws and lands here. isDept then drops to 0, and senderID keeps its current value.
            isDept = 0;
            e.printStackTrace();
        }

        return viewRoot;
    }

    private PermissionsResponse getDeptOrganizations() {
        try {
            // Returns null both for the stored marker "--" and for any read or parse failure, so
            // callers cannot tell the two apart.
            String perm = PrefManager.getUserPerm(getActivity());
            if (perm.equals("--")) {
                return null;
            } else {
                PermissionsResponse obj = new Gson().fromJson(perm, PermissionsResponse.class);
                return obj;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connectivity is checked once here. When offline, nothing is requested and the connection
        // error text and try-again button are shown.
        if (Utils.isNetworkConnected()) {
            getStatuses(new ReportStatusListCallbacks() {
                @Override
                public void onSuccess(Map<String, String> items) {
                    Value = items;
                    RecyclerView.LayoutManager viewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    setupRecyclerView(viewLayoutManager);
                    // A retained list that already holds the current page is not fetched again.
                    if (rasilReportsItems.size() <= offset)
                        getReports(loadmore);
                }

                @Override
                public void onError(Throwable t) {
                    // On a status failure the list is still built and loaded, with Value left as
                    // it was, so rows get no freshly loaded status text.
                    RecyclerView.LayoutManager viewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    setupRecyclerView(viewLayoutManager);
                    if (rasilReportsItems.size() <= offset)
                        getReports(loadmore);
                }
            });
        } else {
            // Returns before touching views when the fragment is no longer attached.
            if (!isAdded()) return;
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
        // The refresh listener is installed whether or not the device was online, so a pull can
        // start the first load later.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }

                    void refreshItems() {
                        if (Utils.isNetworkConnected()) {
                            // rasilReportsItems is replaced rather than cleared. The adapter that
                            // setupRecyclerView creates in the status callback is the one that
                            // holds the new list.
                            mRecyclerView.removeAllViewsInLayout();
                            if (sendNotificationReportsAdapter != null)
                                sendNotificationReportsAdapter.notifyDataSetChanged();
                            loadmore = false;
                            pagenum = totalpage = 1;
                            rasilReportsItems = new ArrayList<>();
                            offset = 0;
                            getStatuses(new ReportStatusListCallbacks() {
                                @Override
                                public void onSuccess(Map<String, String> items) {
                                    Value = items;
                                    RecyclerView.LayoutManager viewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    setupRecyclerView(viewLayoutManager);
                                    getReports(loadmore);
                                }

                                @Override
                                public void onError(Throwable t) {
                                    RecyclerView.LayoutManager viewLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    setupRecyclerView(viewLayoutManager);
                                    getReports(loadmore);
                                }
                            });
                        }

                        // This runs as soon as the requests are started, or at once when offline.
                        // The pull spinner therefore stops before data arrives, and loadingimage
                        // shows progress instead.
                        onItemsLoadComplete();
                    }

                    void onItemsLoadComplete() {
                        // Stop refresh animation
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Each call creates a new adapter around the current list and status map, and replaces any
     * scroll listener added before.
     */
    public void setupRecyclerView(final RecyclerView.LayoutManager viewLayoutManager) {
        // The endless scroll listener below casts this manager to LinearLayoutManager, so callers
        // must pass one.
        mRecyclerView.setLayoutManager(viewLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        sendNotificationReportsAdapter = new SendNotificationReportsAdapter(mContext, rasilReportsItems,Value);
        mRecyclerView.setAdapter(sendNotificationReportsAdapter);
        // Clearing first leaves exactly one endless listener, so repeated setups cannot request
        // the same page twice.
        mRecyclerView.clearOnScrollListeners();

        if (Utils.isNetworkConnected()) {
            mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) viewLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // offset and pagenum advance on every onLoadMore call, but a request is made
                    // only while pagenum stays within totalpage. With totalpage 2, the first call
                    // moves pagenum to 2 and offset to 25 and loads. The next call moves pagenum
                    // to 3 and sends nothing.
                    offset += 25;
                    pagenum++;
                    if (pagenum <= totalpage) {
                        loadmore = true;
                        getReports(loadmore);
                    }
                }
            });

        }
    }

    void getReports(Boolean loadmore) {
        try {
            // The parameter shadows the field, so it is stored here, and the callbacks read the
            // stored field through SendNotificationReportsFragment.this.
            this.loadmore = loadmore;
            if (loadmore) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                loadingimage.setVisibility(View.VISIBLE);
            }
            noData.setVisibility(View.GONE);
            tryagainbtn.setVisibility(View.GONE);

            // Without an activity there is no language preference to read, so no request is made.
            if (getActivity() == null)
                return;

            ApiInterface apiService =
                    ApiClient.getClientNotificationServer().create(ApiInterface.class);
            // The arguments are sender id, isDept, page number, page size 25, row offset and the
            // stored language.
            apiService.getRasilReports(senderID,
                    isDept, pagenum, 25
                    , offset, PrefManager.readLanguage(getActivity())).enqueue(new Callback<RasilReportsResponse>() {
                @Override
                public void onResponse(Call<RasilReportsResponse> call, Response<RasilReportsResponse> response) {
                    String errorStatus = null;
                    if (response.body() != null && response.body().getMessage() != null)
                        errorStatus = response.body().getMessage();
                    // The HTTP code and any message from the body are passed to
                    // checkTokenValidation before the body is used.
                    new Utils().checkTokenValidation(response.code(), errorStatus);
                    if (SendNotificationReportsFragment.this.loadmore) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        loadingimage.setVisibility(View.INVISIBLE);
                    }
                    RasilReportsResponse reportsResponse = response.body();
                    // The spinner is hidden above for every response. Each non-success path below
                    // shows the API error text and no retry button.
                    if (response.isSuccessful()) {
                        try {
                            // A null body or missing content throws here and is caught below,
                            // which shows the API error text.
                            if (reportsResponse.getStatus().equals("success")) {
                                if (reportsResponse.getContent().getData().size() > 0) {
                                    for (int i = 0; i < reportsResponse.getContent().getData().size(); i++) {
                                        rasilReportsItem = new RasilReportsItem();
                                        rasilReportsItem.setId(reportsResponse.getContent().getData().get(i).getId());
                                        rasilReportsItem.setSignature(reportsResponse.getContent().getData().get(i).getSignature());
                                        rasilReportsItem.setTotalReceivers(reportsResponse.getContent().getData().get(i).getTotalReceivers());
                                        rasilReportsItem.setStatus(reportsResponse.getContent().getData().get(i).getStatus());
                                        rasilReportsItem.setTitle(reportsResponse.getContent().getData().get(i).getTitle());
                                        rasilReportsItem.setBody(reportsResponse.getContent().getData().get(i).getBody());
                                        rasilReportsItem.setType(reportsResponse.getContent().getData().get(i).getType());
                                        rasilReportsItem.setDate(reportsResponse.getContent().getData().get(i).getDate());
                                        rasilReportsItems.add(rasilReportsItem);
                                    }
                                } else {
                                    // An empty first page shows the error text, but an empty later
                                    // page is ignored.
                                    if (!SendNotificationReportsFragment.this.loadmore) {
                                        noData.setVisibility(View.VISIBLE);
                                        noData.setText(R.string.apiError);
                                    }
                                }
                                // For example, if the list held 25 rows and this page added 25,
                                // the insert below covers positions 25 to 49. totalpage is then
                                // compared with pagenum in onLoadMore.
                                totalpage = reportsResponse.getContent().getTotal();
                                // Only the rows of this page are reported as inserted.
                                sendNotificationReportsAdapter.notifyItemRangeInserted(rasilReportsItems.size() - reportsResponse.getContent().getData().size(), reportsResponse.getContent().getData().size());
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } catch (Exception e) {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                            e.printStackTrace();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }

                @Override
                public void onFailure(Call<RasilReportsResponse> call, Throwable t) {
                    t.printStackTrace();
                    // Network failures also show the try-again button, which re-attaches the
                    // fragment to retry.
                    if (SendNotificationReportsFragment.this.loadmore) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        loadingimage.setVisibility(View.INVISIBLE);
                    }
                    noData.setVisibility(View.VISIBLE);
                    tryagainbtn.setVisibility(View.VISIBLE);
                    noData.setText(R.string.connectionerror);
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * onSuccess fires only for a successful, non-empty map. An empty map, a non-success HTTP
     * code or a failed request calls onError instead.
     */
    void getStatuses(ReportStatusListCallbacks reportStatusListCallbacks) {
        // Each outcome below hides this spinner again before the callback runs.
        loadingimage.setVisibility(View.VISIBLE);
        ApiInterface apiService =
                ApiClient.getClientNotificationServer().create(ApiInterface.class);
        apiService.getRasilStatuses(PrefManager.readLanguage(getActivity())).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // The status request passes no body message to the token check.
                new Utils().checkTokenValidation(response.code(), null);
                loadingimage.setVisibility(View.GONE);
                Map<String, String> reportsResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // A null body with a success code throws here and is routed to onError by
                        // the catch.
                        if (reportsResponse.size() > 0) {
                            reportStatusListCallbacks.onSuccess(reportsResponse);
                        } else {
                            reportStatusListCallbacks.onError(new Exception("empty status map"));
                        }
                    } catch (Exception e) {
                        loadingimage.setVisibility(View.GONE);
                        e.printStackTrace();
                        reportStatusListCallbacks.onError(e);
                    }
                } else {
                    // response.message() carries the HTTP reason phrase into the error handed to
                    // the callback.
                    reportStatusListCallbacks.onError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.GONE);
                reportStatusListCallbacks.onError(t);
            }
        });
    }
}
