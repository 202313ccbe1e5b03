/*
 * Lets the user search people on the notification server by typing in a field and pressing Done,
 * then shows the matches in a list and saves the selection as JSON in preferences when the menu's
 * done item is tapped. The sender id and isDept flag come from the arguments bundle and are sent
 * with each search, together with a type taken from the stored message type. Results are appended
 * to the people list that the adapter wraps, and setCheckedPeople then marks rows already checked
 * in the saved selection. Each new search replaces both people and the adapter, so
 * setupRecyclerView always runs after people is reassigned.
 */
package uqu.edu.sa.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.SocietySearch;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NotificationsSocietyAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SendNotifSocietyFragmnet extends Fragment {
    // Store instance variables
    public static final String ARG_PAGE = "SenderID";
    /**
     * Filled by ButterKnife.bind in onCreateView; these fields must stay non-private because the
     * binding class assigns them directly.
     */
    @BindView(R.id.loadingimage)
    ProgressBar loadingimage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Found with findViewById in onCreateView rather than through ButterKnife.
     */
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments in onCreate and sent unchanged with every search; both stay 0 when
     * no arguments were set.
     */
    int isDept;
    int senderID;
    /**
     * Assigned and filled only inside removeDub.
     */
    private ArrayList<SocietySearch.Data> peopleAfterDub;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * The action_done menu item, hidden when the menu is created and handed to each new adapter.
     */
    private MenuItem filterIcon;
    /**
     * True when the saved selection held something other than "--" at the last setupRecyclerView;
     * savePeople uses it to pick the main or the temp preference.
     */
    private boolean cachedBefore;
    /**
     * Backing list of the adapter. Reassigning it has no effect on the list on screen until
     * setupRecyclerView builds a new adapter around it.
     */
    private ArrayList<SocietySearch.Data> people = new ArrayList<>();
    private NotificationsSocietyAdapter notificationsSocietyAdapter;
    /**
     * Set to the activity in onCreateView and used only to build layout managers.
     */
    private static Context mContext;


    public SendNotifSocietyFragmnet() {
        // Empty constructor is required for Fragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * Stores both values in the arguments bundle under the keys onCreate reads back; arguments
     * survive fragment recreation, whereas constructor parameters would not.
     */
    public static SendNotifSocietyFragmnet newInstance(int senderID, int isDept) {
        SendNotifSocietyFragmnet FragmentFirst = new SendNotifSocietyFragmnet();
        Bundle args = new Bundle();
        args.putInt("senderID", senderID);
        args.putInt("isDept", isDept);
        FragmentFirst.setArguments(args);
        return FragmentFirst;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its people list and ids, across configuration changes instead
        // of recreating it.
        setRetainInstance(true);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            senderID = getArguments().getInt("senderID");
            isDept = getArguments().getInt("isDept");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notif_society_fragment, container, false);
        // Must run before etSearch is used below, since binding is what assigns it.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and re-attaching the same fragment tears down its view and builds it
                // again through onCreateView.
                getFragmentManager().beginTransaction()
                        .detach(SendNotifSocietyFragmnet.this)
                        .attach(SendNotifSocietyFragmnet.this)
                        .commit();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action starts a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (Utils.isNetworkConnected()) {
                        // Clears the old rows, then gives people a new empty list and builds a new
                        // adapter around it, so results from the previous query are not kept.
                        mRecyclerView.removeAllViewsInLayout();
                        notificationsSocietyAdapter.notifyDataSetChanged();
                        people = new ArrayList<>();
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        setupRecyclerView(mLayoutManager);
                        getSearchResult(etSearch.getText().toString().trim());
                    } else {
                        // Offline: no request is sent; the error text and retry button are shown
                        // instead.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filters_society_menu, menu);
        // Starts hidden; this item is also passed to the adapter by setupRecyclerView.
        filterIcon = menu.findItem(R.id.action_done);
        filterIcon.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_done) {
            // The screen is left only when savePeople wrote something; with an empty or null list
            // the fragment stays open.
            if (savePeople())
                getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Serializes the adapter's getPeople list with Gson into the main preference when no selection
     * was cached at setup, or into the temp preference otherwise. Returns false without writing
     * when that list is null or empty, for example before any search has returned rows.
     */
    private boolean savePeople() {
        if (notificationsSocietyAdapter.getPeople() != null && !notificationsSocietyAdapter.getPeople().isEmpty()) {
            Gson gson = new Gson();
            String json;
            if (!cachedBefore) {
                json = gson.toJson(notificationsSocietyAdapter.getPeople());
                PrefManager.setNotifSociety(getActivity(), json);
            } else {
                json = gson.toJson(notificationsSocietyAdapter.getPeople());
                PrefManager.setNotifSocietyTemp(getActivity(), json);
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //////////////////People RecyclerView////////////////
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Initial setup around the empty people list; nothing is fetched until the user presses
        // Done in the search field.
        setupRecyclerView(mLayoutManager);
    }


    /**
     * Builds a fresh adapter on the current people list every call and re-reads cachedBefore from
     * preferences.
     */
    public void setupRecyclerView(RecyclerView.LayoutManager mLayoutManager) {
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // "--" is the value this code treats as no saved selection.
        cachedBefore = !PrefManager.getNotifSociety(getActivity()).equals("--");
        notificationsSocietyAdapter = new NotificationsSocietyAdapter(people, getActivity(), filterIcon);
        mRecyclerView.setAdapter(notificationsSocietyAdapter);
    }

    /**
     * Sends one search with senderID, isDept, the message type and the given text; Retrofit runs
     * the callback on the main thread, where results are appended to people and the rows are
     * marked checked.
     */
    private void getSearchResult(String searchText) {
        String msgType = PrefManager.getMsgType(getActivity());

        // Without a stored message type an error toast is shown and the screen is closed.
        if (msgType.isEmpty()) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }
        // "push" maps to 1; any other stored value maps to 0.
        int type = (msgType.equals("push") ? 1 : 0);

        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface apiService =
                ApiClient.getClientNotificationServer().create(ApiInterface.class);
        Call<SocietySearch> getSearchResult = apiService.getSocietySearch(senderID, isDept, type, searchText);
        getSearchResult.enqueue(new Callback<SocietySearch>() {
            @Override
            public void onResponse(Call<SocietySearch> call, Response<SocietySearch> response) {
                // The status code goes to the token check before anything else is handled; no
                // message is passed here.
                new Utils().checkTokenValidation(response.code(), null);
                loadingimage.setVisibility(View.INVISIBLE);

                SocietySearch societySearch = response.body();
                // A 2xx response whose body or status is null throws inside the try and ends in
                // the catch, which shows the apiError text.
                if (response.isSuccessful()) {
                    try {
                        if (societySearch.getStatus().equals("success")) {
                            // Example: with 0 rows before and 4 returned, start is 0 and the
                            // insert covers positions 0 to 3.
                            int start = people.size();
                            if (societySearch.getData() != null) {
                                people.addAll(societySearch.getData());
                                // Walks the whole people list, not only the new rows, applying the
                                // saved checked state.
                                setCheckedPeople();
                            }
                            // The adapter wraps people, so getItemCount already includes the rows
                            // just added. The insert range therefore starts at the size before
                            // the append and covers only the new rows.
                            notificationsSocietyAdapter.notifyItemRangeInserted(start, people.size() - start);
                            // A successful response with no rows still shows the apiError text.
                            if (people.isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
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
                    try {
                        // The error body is read as JSON and the first element of its "message"
                        // array is shown; a body that is not JSON or has no such array gives the
                        // apiError text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError.optJSONArray("message") != null) {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(jObjError.optJSONArray("message").getString(0));
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SocietySearch> call, Throwable t) {
                t.printStackTrace();
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Decodes the saved selection as a Data array and sets checkStatus 1 on each people row whose
     * id matches a saved entry with checkStatus 1; no row is unchecked here. Example: saved
     * entries id 7 with status 1 and id 9 with status 0 mark only the row with id 7. A saved
     * string that fails to parse ends in the catch before any row is changed.
     */
    private void setCheckedPeople() {
        try {
            String notifDoctor = PrefManager.getNotifSociety(getActivity());
            if (!notifDoctor.equals("--")) {
                List<SocietySearch.Data> notifPeopleSociety = Arrays.asList(new Gson().fromJson(notifDoctor, SocietySearch.Data[].class));
                ArrayList<SocietySearch.Data> dummyInitList = new ArrayList<>();
                dummyInitList.addAll(notifPeopleSociety);

                for (int current = 0; current < people.size(); current++) {
                    for (int outer = 0; outer < notifPeopleSociety.size(); outer++) {
                        if (notifPeopleSociety.get(outer).getId() == people.get(current).getId() && notifPeopleSociety.get(outer).getCheckStatus() == 1) {
                            people.get(current).setCheckStatus(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs every saved entry with every adapter row and adds the row to peopleAfterDub when the
     * ids differ, or when they match but the check states differ. Example: saved id 7 with status
     * 1 against row id 7 with status 0 adds that row, while row id 7 with status 1 is not added
     * for that entry.
     */
    private void removeDub() {
        try {
            String notifPeopleSociety = PrefManager.getNotifSociety(getActivity());
            if (!notifPeopleSociety.equals("--")) {
                List<SocietySearch.Data> initList = Arrays.asList(new Gson().fromJson(notifPeopleSociety, SocietySearch.Data[].class));
                ArrayList<SocietySearch.Data> dummyInitList = new ArrayList<>();
                dummyInitList.addAll(initList);
                peopleAfterDub = new ArrayList<>();
                for (int x = 0; x < dummyInitList.size(); x++) {
                    for (int y = 0; y < notificationsSocietyAdapter.getPeople().size(); y++) {
                        boolean repeated = false;
                        if (dummyInitList.get(x).getId() != notificationsSocietyAdapter.getPeople().get(y).getId() ||
                                ((dummyInitList.get(x).getId() == notificationsSocietyAdapter.getPeople().get(y).getId()) &&
                                        (notificationsSocietyAdapter.getPeople().get(y).getCheckStatus() != dummyInitList.get(x).getCheckStatus()))) {
                            repeated = true;
                        }
                        if (repeated) {
                            peopleAfterDub.add(notificationsSocietyAdapter.getPeople().get(y));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
