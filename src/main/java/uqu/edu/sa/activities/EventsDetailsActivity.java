/*
 * Shows the details of one event that the server returns for an id: title, dates, times, an HTML
 * description, an optional main image, per-day agenda lists, and calendar, share and registration
 * actions. The id goes from start() into the static field and the intent. onCreate reads it back,
 * binds the views and calls getEventsDetails only when a network is connected. That callback fills
 * the views and sets the imgurl, startdate, enddate and title fields that the image popup and
 * calendar button later read. Once the description page finishes loading, injectCSS downloads a
 * stylesheet and appends it to the page head, and only then is the description shown.
 */
package uqu.edu.sa.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.EventsDetailsResponse;
import uqu.edu.sa.Model.AgendaItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AgendaAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class EventsDetailsActivity extends AppCompatActivity {
    /**
     * Card holding the title, dates and times; it is made visible only as the last step of a fully
     * successful response.
     */
    private CardView card;
    /**
     * Static so that start() can hand the id to the new instance; it is also put in the intent
     * extras and restored from them in onCreate, so a recreated process gets it back.
     */
    private static long eventID;
    private TextView startdatetext,enddatetext,texttitle,starttimetext,endtimetext;
    private ImageButton addevent,shareevent,register;
    /**
     * Stay null until the details response arrives, which is why the calendar button checks
     * startdate before calling addtoCalendar.
     */
    String startdate,enddate,title,location;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Spinner for the main image; the Glide listener hides it whether the image loads or fails.
     */
    ProgressBar progressBar;
    private AgendaAdapter mAgendaAdapter;
    /**
     * Scratch object reused for each agenda row while building the lists; each row gets a new
     * instance before being wrapped by createRow.
     */
    private AgendaItem mAgendaItem;
    LinearLayout mEventlayout;
    /**
     * Indicator shown while injectCSS fetches the stylesheet and hidden when that request ends.
     */
    ProgressBar loadingimage;
    /**
     * Description view; it is made visible only from the injectCSS callbacks, so it appears after
     * the stylesheet step.
     */
    @BindView(R.id.newsdesc)
    WebView newsdesc;
    @BindView(R.id.newsmainimg)
    ImageView newsmainimg;
    @BindView(R.id.newsmainimglayout)
    RelativeLayout newsmainimglayout;
    /**
     * Main image address from the response, with "https:" prepended when it lacks that prefix;
     * popUpPic and getImage read it later.
     */
    private String imgurl;
    /**
     * Image popup; getBitmapFromURL also dismisses it when the download throws an IOException.
     */
    Dialog resultDialog;
    /**
     * Screen size in pixels, captured in onCreate and used to size the popup and to scale the
     * popup bitmap.
     */
    private int width, height;
    private SubsamplingScaleImageView img_popup;
    private ProgressBar popup_progress;
    /**
     * Sets the shared event id before launching and also puts it in the intent, so this must be
     * called instead of starting the activity directly.
     */
    public static void start(Context context, long ID) {
        Intent intent = new Intent(context, EventsDetailsActivity.class);
        eventID=ID;
        intent.putExtra("eventID", ID);
        context.startActivity(intent);
    }
    /**
     * Builds a new client with default settings on each call; only injectCSS's Retrofit instance
     * uses it.
     */
    private static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current static value is the default, so if the intent has no extra, the id from the
        // last start() call is used.
        eventID = getIntent().getLongExtra("eventID", eventID);
        // The layout must be inflated before ButterKnife.bind and the findViewById calls below,
        // which look up views in it.
        setContentView(R.layout.event_details_activity);
        App.setLocal(this);
        App.setLanguage(this);
        ButterKnife.bind(this);
        // On API 24 and above, an Arabic language preference is reapplied through LocaleHelper in
        // addition to App.setLocal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (PrefManager.readLanguage(this).equals("ar")) {
                LocaleHelper.setLocale(this, "ar");
            }
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.progressBar = findViewById(R.id.progress);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mEventlayout=findViewById(R.id.eventlayout);
        loadingimage=findViewById(R.id.loadingimage);
        noData=findViewById(R.id.tv_no_data);
        card=findViewById(R.id.card);
        addevent=findViewById(R.id.addevent);
        shareevent=findViewById(R.id.shareevent);
        register=findViewById(R.id.img_eventRegistration);
        addevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the details response has stored startdate.
                if(startdate!=null)
                addtoCalendar( startdate,  enddate,  title,  location);
            }
        });
        shareevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text made of a fixed prefix followed by the event id, through the
                // system chooser.
                ShareCompat.IntentBuilder.from(EventsDetailsActivity.this)
                        .setType("text/plain")
                        .setChooserTitle("Share Event")
                        .setText("https://uqu.edu.sa/App/Events/"+eventID)
                        .startChooser();
            }
        });
        texttitle=findViewById(R.id.title);
        startdatetext=findViewById(R.id.startdate);
        enddatetext=findViewById(R.id.enddate);
        starttimetext=findViewById(R.id.starttime);
        endtimetext=findViewById(R.id.endtime);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry finishes this instance and starts a fresh one with the same id, so the
                // whole onCreate sequence, including the network check, runs again.
                finish();
                start(EventsDetailsActivity.this,eventID);
            }
        });

        // The display's full pixel size is read here so that popUpPic and getImage can size the
        // dialog and the bitmap.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        newsmainimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpPic();
            }
        });

        // When offline, no request is made; the connection error text and the retry button are
        // shown instead.
        if (Utils.isNetworkConnected())
            getEventsDetails(eventID);
        else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

        // Chooses the default font by language preference and installs it as the process-wide
        // ViewPump configuration, which contexts wrapped in attachBaseContext consult when
        // inflating views.
        if (PrefManager.readLanguage(this).equals("en")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        } else {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through the ViewPump
        // interceptors configured in onCreate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // getSupportActionBar may return null, so the call is guarded by catching any
            // exception.
            getSupportActionBar().setTitle(R.string.activity_events_details);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the back button, returning to the
        // previous screen.
        onBackPressed();
        return true;
    }
    /**
     * Only the leading yyyy-MM-dd part is parsed, because SimpleDateFormat.parse does not require
     * the whole string to match. A server value in the yyyy-MM-dd HH:mm:ss form therefore becomes
     * midnight of that day in the default time zone.
     */
    private void addtoCalendar(String startdate, String enddate, String title, String location) {
        // parse the event's start and end dates into milliseconds
        long startDate = 0;
        long endDate = 0;
        try {
            Date dateStart = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(startdate);
            Date dateEnd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(enddate);
            // Both longs are assigned only after both parses succeed, so a failure in either one,
            // including a null enddate, leaves both at 0.
            startDate = dateStart.getTime();
            endDate = dateEnd.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar civilDate = Calendar.getInstance();


        // open the calendar app's event editor prefilled with this event
        final Intent intent = new Intent(Intent.ACTION_EDIT);
        // This MIME type marks the intent as a single calendar event, so a calendar app's editor
        // handles it with the extras below.
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate);
        // the event spans whole days rather than specific times
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        startActivity(intent);
    }
    private void getEventsDetails(long news_id) {
        // Any earlier error text and retry button are hidden before the new request starts.
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<EventsDetailsResponse> call = apiService.getEventDetails(news_id);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<EventsDetailsResponse>() {
            @Override
            public void onResponse(Call<EventsDetailsResponse> call, Response<EventsDetailsResponse> response) {
                // Token validation runs for every response, successful or not, and receives the
                // body's message only when the body and its message are both present.
                if (response.body() != null && response.body().getMessage() != null) {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else
                    new Utils().checkTokenValidation(response.code(), null);
                // Three layers report R.string.apiError: a non-2xx status, a status other than
                // "success", and any exception such as a null body or null data. None of these
                // shows the retry button, which appears only in onFailure.
                if (response.isSuccessful()) {
                    try {
                        EventsDetailsResponse response1 = response.body();
                        if (response1.getStatus().equals("success")) {

                            if (response1.getData().getMain_image() != null) {
                                imgurl=response1.getData().getMain_image();
                                if(!imgurl.startsWith("https:"))
                                    imgurl="https:"+imgurl;
                                // Both listener methods return false, so Glide still applies its
                                // default handling (setting the image or an error drawable) after
                                // the spinner is hidden.
                                Glide.with(EventsDetailsActivity.this).load(imgurl)
                                        .listener(new RequestListener<String, GlideDrawable>() {
                                            @Override
                                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                progressBar.setVisibility(View.GONE);
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                progressBar.setVisibility(View.GONE);
                                                return false;
                                            }
                                        }).into(newsmainimg);
                                // The image area is shown only when the response carries a main
                                // image address.
                                newsmainimglayout.setVisibility(View.VISIBLE);
                            }
                            // Phrases are matched by key name: "eventsDesc" fills the WebView and
                            // "eventsTitle" fills the title, and all other keys are ignored. If a
                            // key repeats, the last match wins.
                            for (int i = 0; i < response1.getData().getPhrases().size(); i++) {

                                if (response1.getData().getPhrases().get(i).getKey_name().equals("eventsDesc")) {
                                    // The client is set before loading so that onPageFinished
                                    // fires for this document. injectCSS then runs only after the
                                    // page, and the head element its script looks up, exist.
                                    newsdesc.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            super.onPageFinished(view, url);
                                            injectCSS();
                                        }
                                    });
                                    // The language preference picks the bundled font file, the
                                    // html lang attribute and the text direction together.
                                    String font, lang, dir;
                                    if (PrefManager.readLanguage(EventsDetailsActivity.this).equals("en")) {
                                        lang = "en";
                                        font = "ElMessiri-Medium.ttf";
                                        dir = "ltr";
                                    }
                                    else {
                                        lang = "ar";
                                        font = "DroidKufi-Regular.ttf";
                                        dir = "rtl";
                                    }
                                    // The opening markup disables text selection and stretches
                                    // images and embedded media to the full width. Iframes get a
                                    // height of 56.24vw against a width of 100vw, which is about
                                    // 16:9; scaling is locked through the viewport meta tag.
                                    String start = "<html lang=\""+lang+"\" dir=\""+dir+"\" >\n<head>\n<style type='text/css'> *{-webkit-user-select: none;} iframe,object,embed{ margin-top: 1rem ; width: 100vw !important; height: 56.24vw !important;  max-width: 100%; } \n img{ margin-top: 1rem ; width: 100vw !important; height: auto !important;  max-width: 100% !important; } \n</style> \n<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no, minimal-ui' /> \n</head>";
                                    // The @font-face source points into the app's asset folder and
                                    // loads the font chosen above as MyFont for the body text.
                                    String style = "<style type=\"text/css\">\n" +
                                            "@font-face {\n" +
                                            "font-family: MyFont;\n" +
                                            "src: url(\"file:///android_asset/" + font + "\")\n" +
                                            "}\n" +
                                            "body {\n" +
                                            "    font-family: MyFont;\n" +
                                            "    font-size: " + "0.9" + "rem;\n" +
                                            "text-justify:none}a {color:#ed7a37;text-decoration:none;}ul{" +

                                            "list-style-type:square;" +

                                            "color:#236f6b;" +
                                            "margin:0;" +
                                            "padding:" + "10px" + " " + "25px" + " " + "10px" + " " + "0px" + "}" +
                                            " </style>";
                                    String body_start = "<body>\n";
                                    // The phrase value is inserted as raw HTML between the body
                                    // tags without escaping.
                                    String data = response1.getData().getPhrases().get(i).getValue();
                                    String body_end = "\n</body>\n</html>";
                                    String head = start + style + body_start + data + body_end;
                                    // The asset-folder base URL lets the font reference and any
                                    // relative references in the description resolve against
                                    // bundled assets.
                                    newsdesc.loadDataWithBaseURL("file:///android_asset/", head, "text/html; charset=UTF-8", "utf-8", null);
                                }
                                else if (response1.getData().getPhrases().get(i).getKey_name().equals("eventsTitle")){
                                    // Html.fromHtml strips markup and decodes entities. The plain
                                    // text is kept in title for the calendar intent and also shown
                                    // in the header.
                                    title=String.valueOf( Html.fromHtml(response1.getData().getPhrases().get(i).getValue()));
                                    texttitle.setText(String.valueOf( Html.fromHtml(response1.getData().getPhrases().get(i).getValue())));
                                }
                            }
                            try {
                                // The registration button is shown only when the enroll object
                                // exists and has a non-empty URL. The click listener reads that
                                // URL from response1 at click time.
                                if (response1.getData().getEnroll() != null && response1.getData().getEnroll().getUrl() != null && !response1.getData().getEnroll().getUrl().isEmpty()) {
                                    register.setVisibility(View.VISIBLE);
                                }
                                register.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventsRegistrationActivity.start(EventsDetailsActivity.this,response1.getData().getEnroll().getUrl());
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Any failure from here on shows R.string.apiError. Because card is
                            // made visible only at the end of this block, the card then stays
                            // hidden.
                            try {
                                if(response1.getData().getDates().size() > 0) {
                                    // Each date that has a non-empty agenda gets its own
                                    // RecyclerView appended to mEventlayout, with a header row
                                    // followed by one row per agenda entry. Dates without an
                                    // agenda are skipped.
                                    for (int i = 0; i < response1.getData().getDates().size(); i++) {
                                        if (response1.getData().getDates().get(i).getAgenda() != null && response1.getData().getDates().get(i).getAgenda().size() > 0) {
                                            ArrayList<AgendaItem> items = new ArrayList<>();
                                            SimpleDateFormat sdf;
                                            // With the "EEE, dd MMM yyyy" pattern the header shows
                                            // an abbreviated day name, a two-digit day, an
                                            // abbreviated month and a four-digit year. An Arabic
                                            // preference uses an Arabic locale for the names.
                                            if (PrefManager.readLanguage(EventsDetailsActivity.this).equals("ar")) {
                                                Locale loc = new Locale("ar");
                                                sdf = new SimpleDateFormat("EEE, dd MMM yyyy", loc);
                                                items.add(AgendaItem.createHeader(sdf.format(getDatewithdayname(response1.getData().getDates().get(i).getStart()))));
                                            } else {
                                                sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
                                                items.add(AgendaItem.createHeader(sdf.format(getDatewithdayname(response1.getData().getDates().get(i).getStart()))));
                                            }
                                            // Each agenda entry is copied into a fresh AgendaItem:
                                            // its id, from and to values, and the text of its crud
                                            // phrase.
                                            for (int k = 0; k < response1.getData().getDates().get(i).getAgenda().size(); k++) {
                                                mAgendaItem = new AgendaItem();
                                                mAgendaItem.setId(response1.getData().getDates().get(i).getAgenda().get(k).getId());
                                                mAgendaItem.setFromdate(response1.getData().getDates().get(i).getAgenda().get(k).getFrom());
                                                mAgendaItem.setTodate(response1.getData().getDates().get(i).getAgenda().get(k).getTo());
                                                mAgendaItem.setValue(response1.getData().getDates().get(i).getAgenda().get(k).getCrud_phrase().getValue());
                                                items.add(AgendaItem.createRow(mAgendaItem));
                                            }

                                            // A new adapter is created for every date, so the
                                            // field ends up holding only the adapter of the last
                                            // date processed.
                                            mAgendaAdapter = new AgendaAdapter(EventsDetailsActivity.this, items);
                                            final RecyclerView mRecyclerView = new RecyclerView(EventsDetailsActivity.this);
                                            mRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                                            mRecyclerView.setLayoutManager(new LinearLayoutManager(EventsDetailsActivity.this));
                                            mEventlayout.addView(mRecyclerView);
                                            mRecyclerView.setAdapter(mAgendaAdapter);

                                            mAgendaAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // The raw start and end strings are kept for addtoCalendar, which
                                // reads only their date part.
                                startdate=response1.getData().getStart();
                                enddate=response1.getData().getEnd();
                                // The displayed dates go through getDateTime, which expects
                                // yyyy-MM-dd HH:mm:ss. A value it cannot parse falls back to the
                                // current moment.
                                if (PrefManager.readLanguage(EventsDetailsActivity.this).equals("ar")) {
                                    Locale loc = new Locale("ar");
                                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", loc);
                                    String EventDate = sdf.format(getDateTime(response1.getData().getStart()));
                                    startdatetext.setText(EventDate);
                                    EventDate = sdf.format(getDateTime(response1.getData().getEnd()));
                                    enddatetext.setText(EventDate);
                                } else {

                                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                                    String EventDate = sdf.format(getDateTime(response1.getData().getStart()));
                                    startdatetext.setText(EventDate);
                                    EventDate = sdf.format(getDateTime(response1.getData().getEnd()));
                                    enddatetext.setText(EventDate);
                                }
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                String EventDate_start = sdf1.format(getDateTime(response1.getData().getStart()));
                                // HH:mm gives 24-hour times, so a start of "... 14:30:00" is shown
                                // as "14:30".
                                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                                String EventTime_start = sdf2.format(getDateTime(response1.getData().getStart()));
                                sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                String EventDate_end = sdf1.format(getDateTime(response1.getData().getEnd()));
                                sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
                                String EventTime_end = sdf2.format(getDateTime(response1.getData().getEnd()));
                                starttimetext.setText(EventTime_start);
                                endtimetext.setText(EventTime_end);
                               // Reached only when every step above succeeded, so a visible card
                               // means titles, dates and times were all filled.
                               card.setVisibility(View.VISIBLE);
                            }
                            catch (Exception e){
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                                e.printStackTrace();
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
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<EventsDetailsResponse> call, Throwable t) {
                // Log error here since request failed
                t.printStackTrace();
                // A network-level failure is the only path here that offers the retry button,
                // matching the offline case in onCreate.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }
    /**
     * Parses only the leading yyyy-MM-dd part, so any trailing time is ignored. If parsing fails,
     * it returns the current date and time instead of throwing.
     */
    private Date getDatewithdayname(String inputString) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = new Date();
        try {
            date = format.parse(inputString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Needs the full yyyy-MM-dd HH:mm:ss form. A date-only string such as "yyyy-MM-dd" fails to
     * parse and yields the current moment, because the initial new Date() is returned unchanged.
     */
    private Date getDateTime(String inputString) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = new Date();
        try {
            date = format.parse(inputString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Shows the loading indicator and fetches a stylesheet as a plain string, then runs JavaScript
     * in the page that appends it to the head as a style element. The description becomes visible
     * on success, on an exception while injecting, and on request failure. For a non-2xx status,
     * only the loading indicator is hidden.
     */
    private void injectCSS() {
        try {
            loadingimage.setVisibility(View.VISIBLE);
            // A separate Retrofit instance is used because the stylesheet comes from a different
            // base URL than ApiClient's. The scalars converter delivers the response body as a raw
            // String.
            Retrofit retrofit2 = new Retrofit.Builder()
                    .baseUrl("https://static.uqu.edu.sa/UQU-UI/ar/")
                    .addConverterFactory(ScalarsConverterFactory.create()).client(getOkHttpClient())
                    .build();
            ApiInterface user2 = retrofit2.create(ApiInterface.class);
            Call<String> call2 = user2.getStringResponse();
            call2.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call,final Response<String> response) {
                    new Utils().checkTokenValidation(response.code(), null);
                    loadingimage.setVisibility(View.INVISIBLE);
                    if (response.isSuccessful()) {

                        try {
                            byte[] data = response.body().getBytes();
                            // NO_WRAP keeps the encoded text on one line, and the base64 alphabet
                            // contains no quotes or newlines. Quotes or line breaks in the CSS
                            // therefore cannot break the single-quoted JavaScript string literal.
                            String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                            newsdesc.loadUrl("javascript:(function() {" +
                                    "var parent = document.getElementsByTagName('head').item(0);" +
                                    "var style = document.createElement('style');" +
                                    "style.type = 'text/css';" +
                                    // the stylesheet is passed base64-encoded and decoded in the page
                                    "style.innerHTML = window.atob('" + base64 + "');" +
                                    "parent.appendChild(style)" +
                                    "})()");
                            newsdesc.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            newsdesc.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    newsdesc.setVisibility(View.VISIBLE);
                    t.printStackTrace();
                    loadingimage.setVisibility(View.INVISIBLE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void popUpPic() {
        // A new dialog is built on every tap and sized to the full screen width and height
        // captured in onCreate.
        resultDialog = new Dialog(this);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(true);
        resultDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.oval_black));
        resultDialog.setContentView(R.layout.image_popup);
        resultDialog.setCancelable(true);
        resultDialog.getWindow().setLayout(width, height);
        // The close icon dismisses the dialog; setCancelable(true) also lets back or an outside
        // touch dismiss it.
        ImageView close = resultDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });

        img_popup = resultDialog.findViewById(R.id.img_popup);
        popup_progress = resultDialog.findViewById(R.id.popup_progress);

        // The download starts only when the response supplied an image address; each open starts a
        // new task.
        if (imgurl != null)
            new getImage().execute();
        resultDialog.show();
    }

    /**
     * onPreExecute shows the popup spinner, doInBackground downloads the image off the main
     * thread, and onPostExecute runs on the main thread to show or abandon the result.
     */
    private class getImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            return getBitmapFromURL(imgurl);

        }

        @Override
        protected void onPostExecute(Bitmap bimg) {
            popup_progress.setVisibility(View.GONE);
            if (bimg != null) {
                // The bitmap is stretched to the screen width and two thirds of the screen height,
                // regardless of its aspect ratio. For example, a 1080x1920 screen gives a
                // 1080x1280 bitmap.
                Bitmap bitmap = Bitmap.createScaledBitmap(bimg,
                        width, (int) (height / 1.5), false);
                ImageSource imageSource = ImageSource.bitmap(bitmap);
                img_popup.setImage(imageSource);
                img_popup.setVisibility(View.VISIBLE);
            } else {
                // A null bitmap, from a failed download or undecodable data, closes the popup
                // instead of leaving an empty dialog.
                resultDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            popup_progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {


        }
    }

    /**
     * Performs a blocking HTTP request, so it must run off the main thread, as getImage does.
     * decodeStream returns null when the data is not a decodable image. An IOException dismisses
     * the popup and returns null.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bimg = BitmapFactory.decodeStream(input);
            return bimg;

        } catch (IOException e) {
            e.printStackTrace();
            resultDialog.dismiss();
            return null;

        }
    }
}
