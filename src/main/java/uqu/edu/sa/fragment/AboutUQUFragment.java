/*
 * Displays one page, chosen by the ARG_PAGE argument, in a WebView. It fetches the page through
 * the shared ApiClient, wraps its HTML in a language-aware document and loads it, then fetches and
 * injects an extra stylesheet when loading finishes. The page ID enters through newInstance(int)
 * and is read in onActivityCreated, so an instance made with the no-argument factory never
 * requests anything. The spinner is hidden with INVISIBLE, which keeps its space, and is shown
 * again while the stylesheet loads. When the stored language is "ar", the content, message and
 * button views are mirrored with setRotationY.
 */
package uqu.edu.sa.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.AboutUQUDetailsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class AboutUQUFragment extends Fragment {
    /**
     * Bundle key under which newInstance(int) stores the page ID and onActivityCreated reads it
     * back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Page ID read from the arguments; stays 0 when there are no arguments.
     */
    private int catID = 0;
    private WebView aboutuqudetailstxt;
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    private TextView noData;

    /**
     * Sets no arguments, so onActivityCreated skips loading entirely and the screen stays empty.
     */
    public static AboutUQUFragment newInstance() {
        AboutUQUFragment fragment = new AboutUQUFragment();
        return fragment;
    }

    /**
     * Stores the page ID in the arguments Bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static AboutUQUFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        AboutUQUFragment pageFragment = new AboutUQUFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    /**
     * Default OkHttpClient, created anew for each stylesheet request.
     */
    private static OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast can fail and getSupportActionBar may return null; either failure is only logged
        // and the title stays as it was.
        try {
            //**set title page
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(R.string.about_UQU);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_uqu_fragment, container, false);
        aboutuqudetailstxt = view.findViewById(R.id.about_uqu_details);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        // Only the exact value "ar" mirrors these three views by rotating them 180 degrees about
        // the vertical axis, while the HTML below picks Arabic for any value other than "en".
        if (PrefManager.readLanguage(getActivity()).equals("ar")) {
            aboutuqudetailstxt.setRotationY(180);
            noData.setRotationY(180);
            tryagainbtn.setRotationY(180);
        }
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detach and attach recreate the view, so onCreateView and onActivityCreated run
                // again with the same arguments and the request repeats.
                getFragmentManager().beginTransaction().detach(AboutUQUFragment.this).attach(AboutUQUFragment.this).commit();

            }
        });
        // injectCSS needs JavaScript to add its stylesheet through a javascript: URL.
        aboutuqudetailstxt.getSettings().setJavaScriptEnabled(true);
        // LocaleHelper.setLocale is called only on API 24 and newer, and only with stored language
        // "ar".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (PrefManager.readLanguage(getActivity()).equals("ar")) {
                LocaleHelper.setLocale(getActivity(), "ar");
            }
        }
        loadingimage = view.findViewById(R.id.loadingimage);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 when the Bundle lacks ARG_PAGE, so such a Bundle requests page 0.
        if (getArguments() != null) {
            catID = getArguments().getInt(ARG_PAGE);
            if (Utils.isNetworkConnected()) {
                getAboutUQUDetails(catID);
            } else {
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        }
    }

    /**
     * Resets the status views, then enqueues the page request; Retrofit delivers callbacks on the
     * main thread, so they update views directly.
     */
    private void getAboutUQUDetails(int pageID) {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AboutUQUDetailsResponse> aboutUQU = apiService.getAboutUQUDetails(pageID);
        aboutUQU.enqueue(new Callback<AboutUQUDetailsResponse>() {
            @Override
            public void onResponse(Call<AboutUQUDetailsResponse> call, Response<AboutUQUDetailsResponse> response) {
                //------------------------------------------Token Validation-----------------------------------------------------
                if (response.body() != null && response.body().getMessage() != null) {
                new  Utils().checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    new  Utils().checkTokenValidation(response.code(), null);
                }
                // INVISIBLE hides the spinner but keeps its place in the layout.
                loadingimage.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    try {
                        AboutUQUDetailsResponse aboutUQUDetailsResponse = response.body();
                        // A null body, status or data, or a status other than "success", leads to
                        // the API error text; neither path shows the retry button.
                        if (aboutUQUDetailsResponse.getStatus().equals("success")) {

                            if (aboutUQUDetailsResponse.getData().getPageContent() != null) {
                                // Setting the client before loading makes onPageFinished for this
                                // document call injectCSS once the head it appends to exists.
                                aboutuqudetailstxt.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                        injectCSS();
                                    }
                                });
                                // The WebView is shown here, before its content loads, and again
                                // after the stylesheet step.
                                aboutuqudetailstxt.setVisibility(View.VISIBLE);
                                String lang = "en";
                                String direction = "ltr";
                                String fontName = "ElMessiri-Medium.ttf";
                                // Any stored language except "en" gives lang "ar", dir "rtl" and
                                // the DroidKufi font, while "en" keeps ltr and ElMessiri.
                                if (!(PrefManager.readLanguage(getContext()).equals("en"))) {
                                    fontName = "DroidKufi-Regular.ttf";
                                    direction = "rtl";
                                    lang = "ar";
                                }
                                // No text selection, embeds at full width and 56.24vw high (about
                                // 16:9), full-width images with natural height, and a viewport
                                // fixed at scale 1.0.
                                String head = "<html lang=\"" + lang + "\" dir=\"" + direction + "\" >\n" +
                                        "<head>\n" +
                                        "<style type='text/css'> *{-webkit-user-select: none;} " +
                                        "iframe," +
                                        "object," +
                                        "embed{" +
                                        " margin-top: 1rem ; " +
                                        "width: 100vw !important; " +
                                        "height: 56.24vw !important; " +
                                        " max-width: 100%; } \n " +
                                        "img{ margin-top: 1rem ; width: 100vw !important; " +
                                        "height: auto !important; " +
                                        " max-width: 100% !important; } \n" +
                                        "</style> \n" +
                                        "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no, minimal-ui' /> \n" +
                                        "</head>";
                                // Declares the chosen asset font as MyFont and applies it to body
                                // text, with link colour and square list bullets.
                                String pish = "<style type=\"text/css\">\n" +
                                        "@font-face {\n" +
                                        "font-family: MyFont;\n" +
                                        "src: url(\"file:///android_asset/" + fontName + "\")\n" +
                                        "}\n" +
                                        "body {\n" +
                                        "    font-family: MyFont;\n" +
                                        "    font-size: 0.9rem;\n" +
                                        "text-justify:none}" +
                                        "a {color:#ed7a37;text-decoration:none;}" +
                                        "ul{list-style-type:square;color:#236f6b;margin:0;padding:10px 25px 10px 0px} " +
                                        "</style>";
                                String mid = "<body>\n";
                                String after = "\n</body>\n" +
                                        "</html>";
                                // Server HTML is placed unescaped inside the body.
                                String myFinaHtml = head +
                                        pish +
                                        mid +
                                        aboutUQUDetailsResponse.getData().getPageContent().getValue() +
                                        after;
                                // The base URL is the asset folder, where the @font-face rule
                                // finds its font; the content is declared UTF-8.
                                aboutuqudetailstxt.loadDataWithBaseURL("file:///android_asset/", myFinaHtml, "text/html; charset=UTF-8", "utf-8", null);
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
                    // Any non-2xx status shows the API error text without reading the body and
                    // without the retry button.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            // Transport or conversion failure: connection error plus retry button.
            @Override
            public void onFailure(Call<AboutUQUDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }


    /**
     * Fetches a stylesheet as a raw String through a separate Retrofit built with the scalars
     * converter, Base64-encodes it and appends it to the page head with JavaScript. The spinner
     * shows while this runs and is hidden in both callbacks.
     */
    private void injectCSS() {
        try {
            loadingimage.setVisibility(View.VISIBLE);
            Retrofit API_ENDPOINT = new Retrofit.Builder()
                    .baseUrl("https://static.campus.example/ui/ar/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(getHttpClient())
                    .build();
            ApiInterface apiService = API_ENDPOINT.create(ApiInterface.class);
            Call<String> aboutUQU = apiService.getStringResponse();
            aboutUQU.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    //------------------------------------------Token Validation-----------------------------------------------------
                    new Utils().checkTokenValidation(response.code(), null);

                    // The spinner is hidden for any HTTP status; on a non-2xx status nothing is
                    // injected.
                    loadingimage.setVisibility(View.INVISIBLE);
                    if (response.isSuccessful()) {
                        try {
                            byte[] data = response.body().getBytes();
                            // NO_WRAP yields one line of letters, digits, '+', '/' and '=', which
                            // cannot close the single-quoted script string; 10 bytes of CSS become
                            // 16 characters.
                            String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                            // Appends a style element holding the decoded CSS to the current
                            // document's head, after the inline rules, so it can override them.
                            aboutuqudetailstxt.loadUrl("javascript:(function() {" +
                                    "var parent = document.getElementsByTagName('head').item(0);" +
                                    "var style = document.createElement('style');" +
                                    "style.type = 'text/css';" +
                                    // Let the browser BASE64-decode the stylesheet
                                    "style.innerHTML = window.atob('" + base64 + "');" +
                                    "parent.appendChild(style)" +
                                    "})()");
                            aboutuqudetailstxt.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            aboutuqudetailstxt.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                            // After detachment getActivity is null and getResources would throw,
                            // so the Toast is shown only while the fragment is added.
                            if (getActivity() != null && isAdded())
                                Toast.makeText(getActivity(), getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    aboutuqudetailstxt.setVisibility(View.VISIBLE);
                    t.printStackTrace();
                    loadingimage.setVisibility(View.INVISIBLE);
                    if (getActivity() != null && isAdded())
                        Toast.makeText(getActivity(), getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
