/*
 * Looks up who sent a message: the user picks a channel (mail, SMS or push) from a popup list,
 * enters a signature and a receiver, and the fragment posts them through Retrofit, then fills a
 * card with the sender's name, time and message or shows an error text. onCreateView binds the
 * views and wires the type popup, the search button and the retry button. Several views, the
 * dialog and the validator are static, so the static onTypeSelected can reveal and clear the
 * inputs and record selectedType for postWhoSender to read. The network is checked once when the
 * activity is created and again before each request.
 */
package uqu.edu.sa.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.WhoSenderResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.WhoSenderTypeFilterAdapter;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class WhoSenderFragment extends Fragment {

    public static final String ARG_PARAM = "";
    TextView sendernametext;
    TextView senderTime, senderOrganization;
    TextView senderMessage;
    static LinearLayout linSignature;
    /**
     * Static, so a chosen type outlives this instance; 100 matches no case in postWhoSender, which
     * then only shows a toast asking for a method.
     */
    private static int selectedType = 100;
    CardView senderCard;
    Button senderDiscover;
    public static EditText signature, receiver;
    String paramText;
    public static Dialog dialog;
    RelativeLayout typeFilter;
    public static TextView typeTxt;
    static TextInputLayout receiverTextInput;
    Unbinder unbinder;
    private Button tryagainbtn;

    private ProgressBar progressBar;
    private WhoSenderTypeFilterAdapter whoSenderTypeFilterAdapter;
    private TextView noData;
    public static AwesomeValidation mAwesomeValidation;
    LinearLayout whosenderlayout;
    private ArrayList<String> actions;


    public WhoSenderFragment() {
    }

    public static WhoSenderFragment newInstance() {
        WhoSenderFragment fragment = new WhoSenderFragment();
        return fragment;
    }

    public static WhoSenderFragment newInstance(String param1) {
        WhoSenderFragment fragment = new WhoSenderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts on the views stored by the latest onCreateView, so it must not run before a view
     * exists. It shows the receiver input and signature row, which start GONE, and empties both
     * fields so no text from an earlier type remains.
     */
    public static void onTypeSelected(String value, int selected) {
        selectedType = selected;
        receiverTextInput.setVisibility(View.VISIBLE);
        linSignature.setVisibility(View.VISIBLE);
        resetValidation();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the toolbar title; a host that is not an AppCompatActivity or has no action bar throws,
     * which is caught and only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.who_sender);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static void resetValidation() {
        signature.setText("");
        receiver.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.who_sender_fragment, container, false);

        signature = rootView.findViewById(R.id.et_senderSignature);
        receiver = rootView.findViewById(R.id.et_senderReceiver);
        progressBar = rootView.findViewById(R.id.progress);
        whosenderlayout = rootView.findViewById(R.id.whosender_layout);
        senderCard = rootView.findViewById(R.id.senderCard);
        sendernametext = rootView.findViewById(R.id.senderName);
        senderMessage = rootView.findViewById(R.id.senderMessage);
        senderTime = rootView.findViewById(R.id.senderTime);
        senderOrganization = rootView.findViewById(R.id.senderOrganization);
        typeFilter = rootView.findViewById(R.id.type_filter);
        typeTxt = rootView.findViewById(R.id.type_txt);
        linSignature = rootView.findViewById(R.id.lin_signature);
        receiverTextInput = rootView.findViewById(R.id.receiverTextInput);
        // The input rows stay hidden until onTypeSelected shows them.
        linSignature.setVisibility(View.GONE);
        receiverTextInput.setVisibility(View.GONE);

        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and attaching the same fragment tears down and rebuilds its view, so
                // onCreateView and onActivityCreated run again and the connection check repeats.
                getFragmentManager()
                        .beginTransaction()
                        .detach(WhoSenderFragment.this)
                        .attach(WhoSenderFragment.this)
                        .commit();
            }
        });


        senderDiscover = rootView.findViewById(R.id.senderDiscover);
        senderDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search proceeds only once the type label no longer shows the "select type
                // required" text; otherwise a short toast asks the user to fill the field.
                if (!typeTxt.getText().equals(getResources().getString(R.string.select_type_required))) {
                    // Trimmed values are written back into the fields so that validation and the
                    // request both see them without surrounding spaces.
                    receiver.setText(receiver.getText().toString().trim());
                    signature.setText(signature.getText().toString().trim());
                    if (mAwesomeValidation.validate()) {
                        // The previous result card is hidden before a new lookup so stale data is
                        // not shown beside an error.
                        senderCard.setVisibility(View.GONE);
                        if (Utils.isNetworkConnected()) {
                            postWhoSender();
                        }else {
                            noData.setVisibility(View.VISIBLE);
                            tryagainbtn.setVisibility(View.VISIBLE);
                            whosenderlayout.setVisibility(View.GONE);
                            noData.setText(R.string.connectionerror);
                        }
                    }
                }else {
                    Toast.makeText(getActivity(),getString(R.string.empty_field),Toast.LENGTH_SHORT).show();
                }

            }
        });
        receiver.setHint(getString(R.string.emailexalmple));
        // Errors are drawn under each field's label in dark red; the validator is rebuilt with
        // each new view, and the static field is replaced each time.
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
        mAwesomeValidation.setContext(getActivity());
        mAwesomeValidation.setUnderlabelColorByResource(android.R.color.holo_red_dark);
        setTypeFilterData();

        // The binder is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * When offline at start, the form is hidden and the error text with the retry button is shown
     * instead.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            whosenderlayout.setVisibility(View.GONE);
            noData.setText(R.string.connectionerror);
        }
    }

    /**
     * Fills the card from the response; any null in the data chain throws, and the caller catches
     * it and shows the API error text. Html.fromHtml renders markup in the message content after
     * trimming.
     */
    private void setSenderData(WhoSenderResponse whoSenderResponse) {
        sendernametext.setText(whoSenderResponse.getData().getBy().getName());
        senderTime.setText(whoSenderResponse.getData().getCreated_at());
        senderMessage.setText(Html.fromHtml(whoSenderResponse.getData().getMessage_content().trim()));
        senderCard.setVisibility(View.VISIBLE);

    }

    private boolean validateFields() {
        if (signature.getText().toString().isEmpty() || receiver.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The three labels are added in the order mail, SMS, push, the same order as codes 0, 1 and 2
     * in postWhoSender's switch.
     */
    void setTypeFilterData() {
        actions = new ArrayList<>();
        actions.add(getString(R.string.sender_mail));
        actions.add(getString(R.string.sender_sms));
        actions.add(getString(R.string.sender_push));
        typeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and stored in the static field, replacing the
                // previous one.
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                final Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);

                // Tapping the popup's background view closes it.
                RelativeLayout backGraundLay = dialog.findViewById(R.id.filter_view);
                backGraundLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // RecyclerView init.
                final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.item_list);
                final EditText searchBox = (EditText) dialog.findViewById(R.id.search_box);
                // The search box is hidden for this short list; its listener still filters if text
                // ever reaches it.
                searchBox.setVisibility(View.GONE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new adapter is made for each popup and kept in the field so filterTypeDept
                // updates the list on screen.
                whoSenderTypeFilterAdapter = new WhoSenderTypeFilterAdapter(getActivity(), actions);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(whoSenderTypeFilterAdapter);
                searchBox.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        filterTypeDept(s.toString());
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Keeps each label that contains the typed text, ignoring case, and hands the result to the
     * adapter; empty text keeps all three labels.
     */
    private void filterTypeDept(String text) {
        ArrayList<String> filterdNames = new ArrayList<String>();
        //looping through existing elements
        for (String s : actions) {
            //if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        whoSenderTypeFilterAdapter.filterList(filterdNames);
    }

    private void postWhoSender() {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        String method = "";
        // Maps the chosen index to the method name sent to the server; for example index 1 sends
        // "sms". Any other value shows a toast and returns before the spinner appears.
        switch (selectedType) {
            case 0:
                method = "email";
                break;
            case 1:
                method = "sms";
                break;
            case 2:
                method = "push";
                break;
            default:
                Toast.makeText(getActivity(), R.string.choose_search_methode, Toast.LENGTH_LONG).show();
                return;
        }

        progressBar.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        String signatureText = signature.getText().toString();
        try {
            // Strips every leading '#', so "##abc" becomes "#abc" and then "abc". When the text is
            // empty or made only of '#', charAt(0) throws, the catch hides the spinner, and no
            // request is sent.
            while (signatureText.charAt(0) == '#') {
                signatureText = signatureText.substring(1, signatureText.length());
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
            return;
        }
        Call<WhoSenderResponse> call = apiService.postWhoSender(method, signatureText, receiver.getText().toString());
        call.enqueue(new Callback<WhoSenderResponse>() {
            @Override
            public void onResponse(Call<WhoSenderResponse> call, Response<WhoSenderResponse> response) {
                // The response code and any server message go to the shared token check first,
                // whatever the outcome.
                if (response.body()!=null && response.body().getMessage()!=null){
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                }else {
                    new Utils().checkTokenValidation(response.code(),null);
                }
                WhoSenderResponse whoSenderResponse = response.body();
                progressBar.setVisibility(View.GONE);
                // The card is filled only for an HTTP success whose status field equals "success",
                // compared without regard to case.
                if (response.isSuccessful() && whoSenderResponse.getStatus().equalsIgnoreCase("success")) {
                    try {
                        setSenderData(whoSenderResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    try {
                        // On failure the error body is read as JSON and its "message" value is
                        // shown; a missing body or bad JSON falls to the catch and the generic API
                        // error text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        if (jObjError.optString("message")!=null){
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(String.valueOf(jObjError.optString("message")));
                        }else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<WhoSenderResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
