/*
 * Searches claims by a typed number and lists them in a RecyclerView. The search button trims the
 * input and, if it is not blank, calls getClaims, which empties the list, starts one request and
 * records it in pendingCall. Only the callback whose call is still pendingCall touches the views,
 * so a newer search always wins over an older reply. The inner adapter reads the shared claims
 * list directly, so every change to that list is followed by notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.ClaimsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

/**
 * Shows the claims filed under an identity (or commercial register) number, each with its letter
 * number and date, description and status.
 */
public class ClaimsFragment extends Fragment {

    private EditText claimantId;
    private ProgressBar loadingimage;
    private TextView noData;
    private final List<ClaimsResponse.Data> claims = new ArrayList<>();
    private ClaimsAdapter adapter;
    /**
     * The request whose reply may still update the screen; null when none is outstanding.
     */
    private Call<ClaimsResponse> pendingCall;

    public ClaimsFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A host that is not an AppCompatActivity, or that has no action bar, throws here; the
        // exception is only printed and the title stays as it was.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.claims);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_by_number_fragment, container, false);
        claimantId = view.findViewById(R.id.et_number);
        claimantId.setHint(R.string.claimant_id);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ClaimsAdapter();
        recyclerView.setAdapter(adapter);
        // A blank or whitespace-only entry only sets an error on the field, and no request is
        // made.
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (claimantId.getText().toString().trim().isEmpty()) {
                    claimantId.setError(getString(R.string.empty_field));
                } else {
                    getClaims(claimantId.getText().toString().trim());
                }
            }
        });
        return view;
    }

    private void getClaims(String id) {
        // Cancelling drops the earlier search; its callback then sees a call that is no longer
        // pendingCall and returns without touching the views.
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        // Old results go away at once, so the list is empty while loading or after an offline
        // error.
        claims.clear();
        adapter.notifyDataSetChanged();
        if (!Utils.isNetworkConnected()) {
            loadingimage.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            return;
        }
        noData.setVisibility(View.GONE);
        loadingimage.setVisibility(View.VISIBLE);
        pendingCall = ApiClient.getClientOracle().create(ApiInterface.class).getClaims(id);
        pendingCall.enqueue(new Callback<ClaimsResponse>() {
            @Override
            public void onResponse(Call<ClaimsResponse> call, Response<ClaimsResponse> response) {
                // This runs for every reply, stale ones too, because it comes before the
                // pendingCall check.
                new Utils().checkTokenValidation(response.code(), null);
                if (call != pendingCall) {
                    return;
                }
                pendingCall = null;
                loadingimage.setVisibility(View.GONE);
                ClaimsResponse result = response.body();
                // All three must hold; a non-2xx code, a missing body or any status other than
                // "success" shows apiError.
                if (response.isSuccessful() && result != null && "success".equals(result.getStatus())) {
                    claims.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                    // A successful reply with zero claims gives the no data message rather than a
                    // blank screen.
                    if (claims.isEmpty()) {
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.no_data_available);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<ClaimsResponse> call, Throwable t) {
                t.printStackTrace();
                // A cancelled call reports here too; because pendingCall has already been replaced
                // or nulled, the call is ignored.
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

    /**
     * Binds rows straight from the fragment's claims list, one card per claim.
     */
    private class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return claims.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_item_card, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ClaimsResponse.Data claim = claims.get(position);
            holder.desc.setText(claim.getClaimDesc());
            // Builds one line from the book label, the book number and the book date reformatted
            // by parseDateToddMMyyyy, separated by two spaces.
            holder.book.setText(getString(R.string.book) + "  " + claim.getBookNo() + "  " + Utils.parseDateToddMMyyyy(claim.getBookDate()));
            holder.status.setText(getString(R.string.status) + "  " + claim.getClaimStatusDesc());
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView desc, book, status;

            ViewHolder(View itemView) {
                super(itemView);
                desc = itemView.findViewById(R.id.claim_desc);
                book = itemView.findViewById(R.id.claim_book);
                status = itemView.findViewById(R.id.claim_status);
            }
        }
    }
}
