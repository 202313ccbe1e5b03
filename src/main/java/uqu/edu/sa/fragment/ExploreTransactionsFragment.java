/*
 * Searches by a typed number and lists the matching records in a RecyclerView. The search button
 * trims the input and calls getTransaction, which clears the list, starts one request and keeps it
 * in pendingCall; only the callback for that same call updates the screen. The reply's string is
 * parsed with Gson into TransactionsItem objects, which TransactionsAdapter shows from the shared
 * transactions list.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.TransactionResponse;
import uqu.edu.sa.Model.TransactionsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.TransactionsAdapter;
import uqu.edu.sa.utils.Utils;

/**
 * Looks up a transaction by its number: the service answers an XML string element whose text is the
 * JSON list of the transaction's records (number, mobile, status), shown through TransactionsAdapter.
 */
public class ExploreTransactionsFragment extends Fragment {

    private EditText number;
    private ProgressBar loadingimage;
    private TextView noData;
    private final List<TransactionsItem> transactions = new ArrayList<>();
    private TransactionsAdapter adapter;
    /**
     * The only request allowed to update the views; null while none is outstanding.
     */
    private Call<TransactionResponse> pendingCall;

    public ExploreTransactionsFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any failure to set the title, such as a host without an action bar, is printed and
        // ignored.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.Explore_transactions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_by_number_fragment, container, false);
        number = view.findViewById(R.id.et_number);
        number.setHint(R.string.transaction_number);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TransactionsAdapter(getActivity(), transactions);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only marks the field with an error, and nothing is sent.
                if (number.getText().toString().trim().isEmpty()) {
                    number.setError(getString(R.string.empty_field));
                } else {
                    getTransaction(number.getText().toString().trim());
                }
            }
        });
        return view;
    }

    private void getTransaction(String transactionNumber) {
        // The older search is cancelled; its callback then finds a different pendingCall and
        // returns.
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        transactions.clear();
        adapter.notifyDataSetChanged();
        // When offline, the cleared list is shown with a connection message and no request starts.
        if (!Utils.isNetworkConnected()) {
            loadingimage.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);
        pendingCall = ApiClient.getClient().create(ApiInterface.class).getTransaction(transactionNumber);
        pendingCall.enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                // Checked for every reply, including stale ones, because it runs before the
                // pendingCall test.
                new Utils().checkTokenValidation(response.code(), null);
                if (call != pendingCall) {
                    return;
                }
                pendingCall = null;
                loadingimage.setVisibility(View.GONE);
                // The status code is not checked here. An unsuccessful reply has no body, so the
                // call on it throws and the catch shows apiError. A string that is not a JSON list
                // fails the same way.
                try {
                    // The anonymous TypeToken subclass keeps the List element type at runtime, so
                    // Gson builds TransactionsItem objects.
                    List<TransactionsItem> found = new Gson().fromJson(response.body().get_string(),
                            new TypeToken<List<TransactionsItem>>() {
                            }.getType());
                    // If Gson returns null for a null string, addAll throws and the catch shows
                    // apiError.
                    transactions.addAll(found);
                    adapter.notifyDataSetChanged();
                    // An empty JSON array gives the no data message.
                    if (transactions.isEmpty()) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.no_data_available);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                t.printStackTrace();
                // A cancelled call lands here as well and is skipped, because pendingCall no
                // longer refers to it.
                if (call != pendingCall) {
                    return;
                }
                pendingCall = null;
                loadingimage.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }
}
