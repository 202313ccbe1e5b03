/*
 * Shows the logged-in student's scientific messages as a list fetched from a remote API.
 * onCreateView inflates the layout and wires the retry button. If the device is online it calls
 * getScMessages; otherwise it shows a connection-error text and the retry button. getScMessages
 * sends an asynchronous Retrofit request keyed by the stored user id, and its callback either
 * fills the RecyclerView through ScientificMessagesAdapter or writes an error into noData. Retry
 * detaches and reattaches the fragment, which recreates the view and runs the whole flow again.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentScientificMessagesResponse;
import uqu.edu.sa.Model.TransactionsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.ScientificMessagesAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class ScientificMessagesFragment extends Fragment {



    EditText transactionedittext;

    AwesomeValidation mAwesomeValidation;
    String paramText;
    RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter. getScMessages swaps in a fresh list before each request, so a
     * reload starts from an empty list instead of adding to the old entries.
     */
    ArrayList<StudentScientificMessagesResponse.Data> mTransactionsItems = new ArrayList<>();
    private ScientificMessagesAdapter mTransactionsAdapter;
    private TransactionsItem mTransactionsItem;
    private Snackbar snackbar;
    private TextView noData;
    private Button tryagainbtn;
    ProgressBar loadingimage;

    public ScientificMessagesFragment() {
        // Required empty public constructor
    }


    public static ScientificMessagesFragment newInstance() {
        return new ScientificMessagesFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The validator shows its errors under the field label in the platform's dark red. It gets
        // the activity as its context so it can resolve resources.
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        mAwesomeValidation.setContext(getActivity());
        mAwesomeValidation.setUnderlabelColorByResource(android.R.color.holo_red_dark);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Setting the title in onResume reapplies it each time the fragment returns to the
        // foreground. The cast or getSupportActionBar can fail, for example when there is no
        // action bar; the exception is caught and logged, so the title is skipped rather than the
        // app crashing.
        try{((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.scientific_messages);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.scientific_messages_list_fragment, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        loadingimage = rootView.findViewById(R.id.loadingimage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        noData = rootView.findViewById(R.id.tv_no_data);
        // A detach followed by an attach in one transaction tears down and rebuilds the fragment's
        // view. That reruns onCreateView, and with it the connectivity check and the request.
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager()
                        .beginTransaction()
                        .detach(ScientificMessagesFragment.this)
                        .attach(ScientificMessagesFragment.this)
                        .commit();
            }
        });
        // Connectivity is checked once per view creation. When offline, no request is sent, and
        // the only way to load is the retry button.
        if (Utils.isNetworkConnected()) {

            getScMessages();

        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);

            noData.setText(R.string.connectionerror);

        }

        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }





    private void getScMessages() {
        // Clears the rows already drawn and starts a new backing list before the loading indicator
        // appears, so stale messages are not shown beside new ones.
        mRecyclerView.removeAllViewsInLayout();
        mTransactionsItems = new ArrayList<>();

        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface mApiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // The user id saved in preferences is sent as a string argument of getScMessages.
        Call<StudentScientificMessagesResponse> call = mApiService.getScMessages(String.valueOf(PrefManager.getUserId(getActivity())));
        call.enqueue(new Callback<StudentScientificMessagesResponse>() {
            @Override
            public void onResponse(Call<StudentScientificMessagesResponse> call, Response<StudentScientificMessagesResponse> response) {
                // Token validation runs on every response before anything else. It gets the server
                // message when both the body and its message exist, and null otherwise, for
                // example when an error status leaves the body empty.
                if (response.body()!= null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                // The loading indicator is hidden for every response outcome, and onFailure hides
                // it as well.
                loadingimage.setVisibility(View.INVISIBLE);
                StudentScientificMessagesResponse mRs = response.body();


                // isSuccessful means an HTTP status in the 200s. Even then, the list appears only
                // when the body's status equals "success" and its data is non-empty; either other
                // case shows apiError.
                if (response.isSuccessful()) {

                    // A null body, status or data makes a call below throw. The catch turns that
                    // into the generic apiError text instead of a crash.
                    try {
                        if (mRs.getStatus().equals("success")) {
                            if (!mRs.getData().isEmpty()) {//check msg list not equal empty

                                mTransactionsItems.addAll(mRs.getData());

                                // A new adapter is built over the list that was just filled and
                                // attached, replacing any earlier adapter.
                                mTransactionsAdapter = new ScientificMessagesAdapter(getActivity(), mTransactionsItems);
                                mRecyclerView.setAdapter(mTransactionsAdapter);
                                mTransactionsAdapter.notifyDataSetChanged();




                            } else {
                                noData.setVisibility(View.VISIBLE);

                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);

                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);

                    }
                } else {
                    // For a non-2xx status, the server's message is shown when the parsed body
                    // carries one. If mRs is null, the catch falls back to apiError. The retry
                    // button stays hidden on this path.
                    noData.setVisibility(View.VISIBLE);

                    try {
                        if (mRs.getMessage() != null) {
                            noData.setText(mRs.getMessage().toString());
                        } else {
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setText(R.string.apiError);
                    }


                }

            }

            @Override
            public void onFailure(Call<StudentScientificMessagesResponse> call, Throwable t) {
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
            }
        });
    }
}
