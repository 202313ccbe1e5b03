/*
 * Shows a contact screen: it fetches the main contact data and a list of sub-contacts, and lets
 * the user call, email, open social links, share details and drill into one sub-contact. onCreate
 * stores the host activity in the static currentContext, and onCreateView binds views into fields,
 * many of them static, before the fetch starts. The fetch in getContactDataCat hands a success
 * reply to setContactData, which fills the main card and stores the sub-contact list. The static
 * onContactSelected looks a name up in that list and fetches its details into the sub card through
 * getContactDetails and setContactDetailsData. makeCall, requestForCallPermission and
 * onRequestPermissionsResult share pendingCallNumber so that a call held back for the permission
 * prompt is dialled after a grant.
 */
package uqu.edu.sa.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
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
import uqu.edu.sa.APIHandler.Response.ContactDetailsResponse;
import uqu.edu.sa.APIHandler.Response.ContactUsResponse;
import uqu.edu.sa.Model.ShareItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.SendMessageActivity;
import uqu.edu.sa.activities.ShareContactsActivity;
import uqu.edu.sa.adapters.ContactsFilterAdapter;
import uqu.edu.sa.adapters.ContactsPhonesAdapter;
import uqu.edu.sa.utils.SimpleDividerItemDecoration;
import uqu.edu.sa.utils.Utils;

public class ContantUsFragment extends Fragment {
    /**
     * Bundle key that newInstance(String) stores its argument under.
     */
    private static final String ARG_PARAM = "Contact Us";
    /**
     * Sub-contact entries from the last successful main fetch; onContactSelected searches it, so a
     * selection before setContactData has run has nothing to match.
     */
    private static List<ContactUsResponse.OrgList> contactsList;
    private static ImageButton subShareButton;
    private static ProgressBar progressBar;
    /**
     * Holds the most recently opened popup; each popup's background tap dismisses whatever this
     * field points to at that moment.
     */
    public static Dialog dialog;
    /**
     * Host activity, set in onCreate; every static method uses it for toasts, resources, dialogs,
     * activity starts and permission checks.
     */
    static AppCompatActivity currentContext;
    private static ContactsPhonesAdapter contactsPhonesAdapter;
    /**
     * Rebuilt from scratch on each tap of a "more phones/mails" label, so each popup lists only
     * the entries of the contact it was opened for.
     */
    private static ArrayList<String> phonesMailsText;
    private static ImageButton mainShareButton;
    static ImageView facebook, insta, twitter;
    static ImageView subTwitter, subFB, subInsta;
    String paramText;
    private Button tryagainbtn;
    private ScrollView scrlMain;
    private TextView noData;
    RelativeLayout contactsFilter;
    TextView tv_phones, tv_mails;
    static TextView tv_subPhones, tv_subMail;
    ContactsFilterAdapter adapter;
    private ArrayList<String> contactsNames;
    TextView univMail, univMailTitle, univPhone, univPhoneTitle, univWebsite;
    public static TextView subPhone, subPhoneTitle, subWebSite, SubEmailText, SubEmailTextTitle, filter4txt;
    private CardView filterCard;
    /**
     * Title passed to the sub-contact share screen; it is set on selection, or to the generic
     * share string on first use if still null, and it is kept across selections.
     */
    static public String shareactivitytext;
    static LinearLayout restOfCard;
    /**
     * Request code sent with the CALL_PHONE request and checked in onRequestPermissionsResult to
     * recognise that reply.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Number held while the CALL_PHONE prompt is open; cleared as soon as the grant handler takes
     * it.
     */
    private static String pendingCallNumber;

    public static ContantUsFragment newInstance() {
        return new ContantUsFragment();
    }

    /**
     * Stores param1 in the arguments bundle under ARG_PARAM so it survives the fragment being
     * recreated.
     */
    public static ContantUsFragment newInstance(String param1) {
        ContantUsFragment fragment = new ContantUsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Compares contact to each stored entry's display value, ignoring case. Each match sets the
     * share title and starts its own details request. With two entries named "Library" and
     * "library", two requests run and whichever reply arrives last fills the sub card. The spinner
     * shown here is hidden again in getContactDetails' callbacks.
     */
    public static void onContactSelected(String contact, int position) {

        progressBar.setVisibility(View.VISIBLE);
        for (int i = 0; i < contactsList.size(); i++) {
            if (contactsList.get(i).getCrudPhrase().getValue().equalsIgnoreCase(contact)) {
                shareactivitytext = contact;
                getContactDetails(contactsList.get(i).getCrudPhrase().getRowId());
            }
        }
    }
    /**
     * Entry point for a tapped phone number; the permission handling happens in makeCall.
     */
    public static void onPhoneSelected(String phoneNo) {

        makeCall(phoneNo);

    }


    /**
     * Requests one sub-contact's details by row id. The call is enqueued, so the callbacks run
     * later; by then the static views may belong to a newer view than the one on screen when the
     * request started.
     */
    private static void getContactDetails(int rowId) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ContactDetailsResponse> call = apiService.getContactDetails(rowId);
        call.enqueue(new Callback<ContactDetailsResponse>() {
            @Override
            public void onResponse(Call<ContactDetailsResponse> call, Response<ContactDetailsResponse> response) {
                // The HTTP code and, when present, the body's message go to checkTokenValidation
                // before the body is looked at.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                ContactDetailsResponse contactApiResponse = response.body();
                // Hides the spinner on every reply, successful or not.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Any exception while reading or applying the body, including a null body or
                    // missing fields, is caught here and only logged.
                    try {
                        // A 2xx reply still counts as an error unless its status string equals
                        // "success"; otherwise only a generic error toast appears.
                        if (contactApiResponse.getStatus().equals("success")) {
                            setContactDetailsData(contactApiResponse);
                        } else {
                            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The server's own message is shown when present; otherwise a generic
                        // error toast is shown.
                        if (contactApiResponse.getMessage() != null) {
                            Toast.makeText(currentContext, contactApiResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(currentContext, currentContext.getResources().getString(R.string.apiError), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the sub-contact card from a details reply. Only the first phone and first email are
     * shown inline, the "more" labels stay visible only when a list has two or more entries, and
     * the social icons get links chosen by category id. The share button and the "more" labels
     * capture this reply, so later taps use it until another selection replaces it.
     */
    private static void setContactDetailsData(ContactDetailsResponse contactDetailsResponse) {
        // The website text and its click target are fixed and do not come from the reply.
        subWebSite.setText("https://uqu.edu.sa");
        subWebSite.setMovementMethod(LinkMovementMethod.getInstance());
        subWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://uqu.edu.sa"));
                currentContext.startActivity(i);
            }
        });
        // Both "more" labels are made visible and the inline texts cleared first, so nothing from
        // the previous selection survives a reply that lacks phones or emails.
        tv_subPhones.setVisibility(View.VISIBLE);
        tv_subMail.setVisibility(View.VISIBLE);
        subPhone.setText("");
        subPhoneTitle.setText("");
        SubEmailTextTitle.setText("");
        SubEmailText.setText("");
        if (contactDetailsResponse.getData().getContactsinfo().getPhonenumbers() != null) {
            subPhoneTitle.setText(contactDetailsResponse.getData().getContactsinfo().getPhonenumbers().get(0).getCrud_phrase().getValue());
            subPhone.setText(contactDetailsResponse.getData().getContactsinfo().getPhonenumbers().get(0).getData());
            // For example, one phone number hides the "more phones" label and three keep it; a
            // null list hides it too.
            if (contactDetailsResponse.getData().getContactsinfo().getPhonenumbers().size() < 2)
                tv_subPhones.setVisibility(View.GONE);
        } else {
            tv_subPhones.setVisibility(View.GONE);
        }
        if (contactDetailsResponse.getData().getContactsinfo().getEmail() != null) {
            SubEmailTextTitle.setText(contactDetailsResponse.getData().getContactsinfo().getEmail().get(0).getCrud_phrase().getValue());
            SubEmailText.setText(contactDetailsResponse.getData().getContactsinfo().getEmail().get(0).getData());
            if (contactDetailsResponse.getData().getContactsinfo().getEmail().size() < 2)
                tv_subMail.setVisibility(View.GONE);
        } else {
            tv_subMail.setVisibility(View.GONE);
        }
        // Empty strings mean no link; the icon handlers below test for empty and show the
        // no-account toast instead of opening a browser.
        String twitterURL = "";
        String fBURL = "";
        String instastURL = "";
        if (contactDetailsResponse.getData().getContactsinfo().getSocialnetworks() != null) {
            // If the list has several entries with the same category id, the later one overwrites
            // the earlier one.
            for (int i = 0; i < contactDetailsResponse.getData().getContactsinfo().getSocialnetworks().size(); i++) {
                // the category id tells which network the link belongs to
                int sosialMedia = contactDetailsResponse.getData().getContactsinfo().getSocialnetworks().get(i).getTypeCatId();
                switch (sosialMedia) {
                    case 29:
                        fBURL = contactDetailsResponse.getData().getContactsinfo().getSocialnetworks().get(i).getData();
                        break;
                    case 31:
                        twitterURL = contactDetailsResponse.getData().getContactsinfo().getSocialnetworks().get(i).getData();
                        break;
                    case 33:
                        instastURL = contactDetailsResponse.getData().getContactsinfo().getSocialnetworks().get(i).getData();
                        break;
                    default:
                        break;
                }
            }
        }
        // Copied into a final local because the anonymous click listener can only capture
        // effectively final variables.
        String finalTwitterURL = twitterURL;
        subTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A URL that cannot be opened, for example because no app handles it, is caught
                // and reported with the same no-account toast.
                try {
                    if (!finalTwitterURL.isEmpty()) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalTwitterURL));
                        currentContext.startActivity(browserIntent);
                    } else {
                        Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();

                }
            }
        });
        String finalInstaURL = instastURL;
        subInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!finalInstaURL.isEmpty()) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalInstaURL));
                        currentContext.startActivity(browserIntent);
                    } else {
                        Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                }
            }
        });
        String finalFBURL = fBURL;
        subFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!finalFBURL.isEmpty()) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalFBURL));
                        currentContext.startActivity(browserIntent);
                    } else {
                        Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The rest of the card and its share button appear only once a details reply has been
        // applied.
        restOfCard.setVisibility(View.VISIBLE);
        subShareButton.setVisibility(View.VISIBLE);
        subShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the reply captured by this listener, so sharing always matches the details
                // on the card at the time of the tap.
                startShareActivity(contactDetailsResponse.getData().getContactsinfo());
            }
        });


        // Builds "label: number" lines for every phone of this contact and shows them in the
        // shared popup layout with its search box hidden.
        tv_subPhones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonesMailsText = new ArrayList<>();
                if (contactDetailsResponse.getData().getContactsinfo().getPhonenumbers() != null)
                    for (int i = 0; i < contactDetailsResponse.getData().getContactsinfo().getPhonenumbers().size(); i++) {
                        phonesMailsText.add(contactDetailsResponse.getData().getContactsinfo().getPhonenumbers().get(i).getCrud_phrase().getValue() + ": " + contactDetailsResponse.getData().getContactsinfo().getPhonenumbers().get(i).getData());
                    }
                // A new Dialog is built on each tap and stored in the static field, so the
                // background-tap listener below dismisses this popup.
                dialog = new Dialog(currentContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filterView = dialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                EditText editText = dialog.findViewById(R.id.search_box);
                editText.setVisibility(View.GONE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
                // The item click listener does nothing.
                recyclerView.setAdapter(new ContactsPhonesAdapter(phonesMailsText, new ContactsPhonesAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                    }
                }));
                dialog.show();
            }
        });
        // The same popup as for phones, but listing emails through the adapter's three-argument
        // constructor. This listener is reached only while tv_subMail is visible, which
        // setContactDetailsData allows only for a non-null email list with two or more entries.
        tv_subMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonesMailsText = new ArrayList<>();
                // The list is walked without a null check; see the visibility rule above.
                for (int i = 0; i < contactDetailsResponse.getData().getContactsinfo().getEmail().size(); i++) {
                    phonesMailsText.add(contactDetailsResponse.getData().getContactsinfo().getEmail().get(i).getCrud_phrase().getValue() + ": " + contactDetailsResponse.getData().getContactsinfo().getEmail().get(i).getData());
                }
                dialog = new Dialog(currentContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filterView = dialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                EditText editText = dialog.findViewById(R.id.search_box);
                editText.setVisibility(View.GONE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
                contactsPhonesAdapter = new ContactsPhonesAdapter(phonesMailsText, true, currentContext);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(currentContext));
                recyclerView.setAdapter(contactsPhonesAdapter);
                dialog.show();
            }
        });
    }

    /**
     * Places a call straight away if CALL_PHONE is granted. Otherwise it keeps the number and
     * asks for the permission.
     */
    public static void makeCall(String number) {
        // The intent is built first but started only when CALL_PHONE is already granted, because
        // ACTION_CALL dials without asking the user.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(currentContext,
                Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            // Storing the number before the request lets onRequestPermissionsResult dial it after
            // a grant; a second tap while the prompt is open replaces it.
            pendingCallNumber = number;
            requestForCallPermission();
        } else {
            currentContext.startActivity(callIntent);
        }
    }

    /**
     * Sets the action bar title from resources on every resume; a host that is not an
     * AppCompatActivity or has no action bar throws, and the exception is caught and logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.contact_us);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the main contact: every phone and email becomes a ShareItem holding its label and
     * value, and the title is the fixed university-name string. A null list gives an empty share
     * list rather than an error.
     */
    private static void startShareActivity(ContactUsResponse.Uqucontactinfo uqucontactinfo) {
        ArrayList<ShareItem> phoneNums = new ArrayList<>();
        if (uqucontactinfo.getPhonenumbers() != null) {
            for (int i = 0; i < uqucontactinfo.getPhonenumbers().size(); i++) {
                ShareItem shareItem = new ShareItem();
                shareItem.setName(uqucontactinfo.getPhonenumbers().get(i).getCrud_phrase().getValue());
                shareItem.setData(uqucontactinfo.getPhonenumbers().get(i).getData());
                phoneNums.add(shareItem);
            }
        }

        ArrayList<ShareItem> mailsArray = new ArrayList<>();
        if (uqucontactinfo.getEmail() != null) {
            for (int i = 0; i < uqucontactinfo.getEmail().size(); i++) {
                ShareItem shareItem = new ShareItem();
                shareItem.setName(uqucontactinfo.getEmail().get(i).getCrud_phrase().getValue());
                shareItem.setData(uqucontactinfo.getEmail().get(i).getData());
                mailsArray.add(shareItem);
            }
        }
        ShareContactsActivity.start(currentContext, currentContext.getResources().getString(R.string.umm_al_qura_university), phoneNums, mailsArray);
    }

    /**
     * Shares the selected sub-contact in the same way, titled with shareactivitytext. That value
     * falls back to the generic share string only when no contact has been selected yet.
     */
    private static void startShareActivity(ContactDetailsResponse.Contactsinfo uqucontactinfo) {

        ArrayList<ShareItem> phoneNums = new ArrayList<>();
        if (uqucontactinfo.getPhonenumbers() != null) {
            for (int i = 0; i < uqucontactinfo.getPhonenumbers().size(); i++) {
                ShareItem shareItem = new ShareItem();
                shareItem.setName(uqucontactinfo.getPhonenumbers().get(i).getCrud_phrase().getValue());
                shareItem.setData(uqucontactinfo.getPhonenumbers().get(i).getData());
                phoneNums.add(shareItem);
            }
        }

        ArrayList<ShareItem> mailsArray = new ArrayList<>();
        if (uqucontactinfo.getEmail() != null) {
            for (int i = 0; i < uqucontactinfo.getEmail().size(); i++) {
                ShareItem shareItem = new ShareItem();
                shareItem.setName(uqucontactinfo.getEmail().get(i).getCrud_phrase().getValue());
                shareItem.setData(uqucontactinfo.getEmail().get(i).getData());
                mailsArray.add(shareItem);
            }
        }

        // Once set, this fallback stays in the static field until onContactSelected overwrites it.
        if (shareactivitytext == null) {
            shareactivitytext = currentContext.getResources().getString(R.string.share);
        }
        ShareContactsActivity.start(currentContext, shareactivitytext, phoneNums, mailsArray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every lookup result goes into a field, and many of them are static, so the static
        // methods work on the view inflated most recently.
        View view = inflater.inflate(R.layout.contact_us_fragment_v2, container, false);
        RelativeLayout mailscard = view.findViewById(R.id.main_email_layout);
        RelativeLayout submailscard = view.findViewById(R.id.sub_email_layout);
        univMail = view.findViewById(R.id.uniMail);
        univMailTitle = view.findViewById(R.id.uniMail_title);
        univPhone = view.findViewById(R.id.uniPhone);
        univPhoneTitle = view.findViewById(R.id.uniPhone_title);
        univWebsite = view.findViewById(R.id.univWebsite);
        subPhone = view.findViewById(R.id.subPhone);
        subPhoneTitle = view.findViewById(R.id.subPhone_title);
        subWebSite = view.findViewById(R.id.subWebSite);
        SubEmailText = view.findViewById(R.id.sub_email_text);
        SubEmailTextTitle = view.findViewById(R.id.sub_email_text_title);
        facebook = view.findViewById(R.id.uniFB);
        twitter = view.findViewById(R.id.uniTwitter);
        insta = view.findViewById(R.id.uniInsta);
        progressBar = view.findViewById(R.id.progress);
        mainShareButton = view.findViewById(R.id.mainSharebtn);
        subShareButton = view.findViewById(R.id.sharebtn);
        scrlMain = view.findViewById(R.id.scrl_main);
        subTwitter = view.findViewById(R.id.subTwitter);
        subFB = view.findViewById(R.id.subFB);
        subInsta = view.findViewById(R.id.subInsta);
        contactsFilter = view.findViewById(R.id.contacts_filter);
        restOfCard = view.findViewById(R.id.restOfCard);
        filter4txt = view.findViewById(R.id.filter4txt);
        filterCard = view.findViewById(R.id.card);
        tv_phones = view.findViewById(R.id.tv_contact_phones);
        tv_mails = view.findViewById(R.id.tv_contact_mails);
        tv_subPhones = view.findViewById(R.id.tv_contact_sub_phones);
        tv_subMail = view.findViewById(R.id.tv_contact_sub_mails);
        // Opens the message screen addressed to whatever the main email text shows when the card
        // is tapped, so before data loads it gets the layout's placeholder text.
        mailscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SendMessageActivity.start(getActivity(), univMail.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, getResources().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same for the sub card, using the sub email text set by setContactDetailsData.
        submailscard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    SendMessageActivity.start(getActivity(), SubEmailText.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, getResources().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            }
        });
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaching and re-attaching the fragment tears down and rebuilds its view, which
                // runs onCreateView again and with it the connectivity check and the fetch.
                getFragmentManager().beginTransaction().detach(ContantUsFragment.this).attach(ContantUsFragment.this).commit();
            }
        });
        // Without a connection no request is made; the error text and retry button are shown
        // instead of the scroll view.
        if (Utils.isNetworkConnected()) {
            getContactDataCat();
        } else {
            progressBar.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
            scrlMain.setVisibility(View.GONE);

        }

        return view;
    }

    /**
     * Fetches the main contact data and the sub-contact list. The error text and retry button are
     * hidden before the call so a retry starts from a clean state.
     */
    private void getContactDataCat() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ContactUsResponse> call = apiService.getContactUsDataCateg();
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        call.enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                // As with the details request, the code and message go to checkTokenValidation
                // before the body is examined.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new Utils().checkTokenValidation(response.code(), null);
                }
                ContactUsResponse contactApiResponse = response.body();
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // Only a reply whose status string is "success" shows the scroll view and
                        // fills it; any other status shows the API error text.
                        if (contactApiResponse.getStatus().equals("success")) {
                            scrlMain.setVisibility(View.VISIBLE);
                            setContactData(contactApiResponse);
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                            scrlMain.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        scrlMain.setVisibility(View.GONE);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    scrlMain.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                scrlMain.setVisibility(View.GONE);
                tryagainbtn.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Both branches send the same request; the result arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    public static void requestForCallPermission() {
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(currentContext, Manifest.permission.CALL_PHONE);

        // Request the permission. The result will be received in onRequestPermissionsResult().
        if (showRationale) {
            ActivityCompat.requestPermissions(currentContext, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(currentContext, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Keeps the names that contain text, ignoring case, in their original order, and passes them
     * to the adapter. For example, "lib" keeps "Library" and "Central Library". An empty string
     * keeps every name, because every string contains "". It needs adapter and contactsNames,
     * which setContactData sets before the search box exists.
     */
    private void filter(String text) {

        ArrayList<String> filteredNames = new ArrayList<>();
        for (String s : this.contactsNames)
            if (s.toLowerCase().contains(text.toLowerCase())) {
                filteredNames.add(s);
            }
        adapter.filterList(filteredNames);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Contact Us");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the title attempt, so a failed title update does not stop the static context
        // from being stored.
        currentContext = (AppCompatActivity) getActivity();
    }

    /**
     * Fills the main card from a successful reply and prepares the sub-contact picker. It reads
     * index 0 of the phone and email lists directly; a null or empty list throws, and
     * getContactDataCat's catch turns that into the API error text. Listeners capture this reply,
     * so later taps use its data.
     */
    private void setContactData(ContactUsResponse contactApiResponse) {
        univWebsite.setText("https://uqu.edu.sa");
        univWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        univWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://uqu.edu.sa"));
                startActivity(i);
            }
        });
        univPhoneTitle.setText(contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().get(0).getCrud_phrase().getValue());
        univPhone.setText(contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().get(0).getData());
        // The tap-to-call listener is attached only when the first number's value is not null.
        if (contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().get(0).getData() != null) {
            univPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeCall(contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().get(0).getData());

                }
            });
        }
        // For example, one phone number hides the "more phones" label; two or more keep it
        // visible.
        if (contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().size() < 2)
            tv_phones.setVisibility(View.GONE);

        univMailTitle.setText(contactApiResponse.getData().getUqucontactinfo().getEmail().get(0).getCrud_phrase().getValue());
        univMail.setText(contactApiResponse.getData().getUqucontactinfo().getEmail().get(0).getData());
        if (contactApiResponse.getData().getUqucontactinfo().getEmail().size() < 2)
            tv_mails.setVisibility(View.GONE);

        // The Facebook icon always shows the no-account toast and never opens a link.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
            }
        });
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the first social network entry. A null list or a missing entry throws,
                    // and the catch shows the no-account toast.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactApiResponse.getData().getUqucontactinfo().getSocialnetworks().get(0).getData()));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                }
            }
        });
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Opens the social network entry at index 2, so a list with fewer than three
                    // entries leads to the no-account toast through the catch.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactApiResponse.getData().getUqucontactinfo().getSocialnetworks().get(2).getData()));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(currentContext, currentContext.getResources().getString(R.string.no_social_account), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // contactsNames is built in the same order as contactsList; onContactSelected matches
        // picked names back against contactsList by value, not by position.
        contactsList = contactApiResponse.getData().getOrglist();
        contactsNames = new ArrayList<>();
        for (int i = 0; i < contactApiResponse.getData().getOrglist().size(); i++) {
            contactsNames.add(contactApiResponse.getData().getOrglist().get(i).getCrudPhrase().getValue());
        }
        contactsFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new picker whose adapter holds the full name list, so an
                // earlier search does not carry over.
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filterView = dialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                EditText editText = dialog.findViewById(R.id.search_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new ContactsFilterAdapter(contactsNames);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(adapter);
                // Only afterTextChanged is used; each edit refilters the full name list from
                // scratch.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        filter(s.toString());
                    }
                });
                dialog.show();
            }
        });
        // The picker card becomes visible only after a successful main reply.
        filterCard.setVisibility(View.VISIBLE);

        // Lists every main phone as "label: number" in the shared popup layout with its search box
        // hidden. The item click listener does nothing.
        tv_phones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonesMailsText = new ArrayList<>();

                // The list is not null-checked here, but the index-0 read above would already have
                // thrown for a null list before this listener was attached.
                for (int i = 0; i < contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().size(); i++) {
                    phonesMailsText.add(contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().get(i).getCrud_phrase().getValue() + ": " + contactApiResponse.getData().getUqucontactinfo().getPhonenumbers().get(i).getData());
                }
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filterView = dialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                EditText editText = dialog.findViewById(R.id.search_box);
                editText.setVisibility(View.GONE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(new ContactsPhonesAdapter(phonesMailsText, new ContactsPhonesAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                    }
                }));

                dialog.show();
            }
        });

        // Lists every main email in the same popup, through the three-argument adapter
        // constructor.
        tv_mails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonesMailsText = new ArrayList<>();
                for (int i = 0; i < contactApiResponse.getData().getUqucontactinfo().getEmail().size(); i++) {
                    phonesMailsText.add(contactApiResponse.getData().getUqucontactinfo().getEmail().get(i).getCrud_phrase().getValue() + ": " + contactApiResponse.getData().getUqucontactinfo().getEmail().get(i).getData());
                }
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.filter_popup_layout);
                RelativeLayout filterView = dialog.findViewById(R.id.filter_view);
                filterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                RecyclerView recyclerView = dialog.findViewById(R.id.item_list);
                EditText editText = dialog.findViewById(R.id.search_box);
                editText.setVisibility(View.GONE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                contactsPhonesAdapter = new ContactsPhonesAdapter(phonesMailsText, true, currentContext);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
                recyclerView.setAdapter(contactsPhonesAdapter);

                dialog.show();
            }
        });

        mainShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShareActivity(contactApiResponse.getData().getUqucontactinfo());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty results array, which the platform uses when the request was cancelled, is
        // ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // A grant dials the number the user tapped before the prompt.
                if (pendingCallNumber != null) {
                    // The field is cleared before makeCall runs, so a single grant dials the
                    // number once, and makeCall can store a new number if the permission is gone
                    // again.
                    String number = pendingCallNumber;
                    pendingCallNumber = null;
                    makeCall(number);
                }
            }
        }
    }
}
