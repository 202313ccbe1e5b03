/*
 * Shows an informational page in a WebView. Once the activity is ready and the network is up, it
 * requests page 50479 through the shared ApiClient. It wraps the returned HTML fragment in a
 * document whose language, direction and font follow the saved language, and loads it against the
 * asset folder. When that page finishes loading, injectCSS fetches an extra stylesheet as plain
 * text and inserts it into the page head with JavaScript. The spinner, message and retry button
 * are switched on each path, and retry rebuilds the fragment's view so the whole sequence runs
 * again.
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
import android.widget.RelativeLayout;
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

public class AboutAppFragment extends Fragment {

    /**
     * Receives the composed HTML; JavaScript is enabled on it in onCreateView because injectCSS
     * adds its stylesheet through a javascript: URL.
     */
    WebView web;
    RelativeLayout frameLayout;
    /**
     * Status views: the spinner shows while the page request is in flight, and noData with
     * tryagainbtn report errors; the retry button appears only when there is no connection, when
     * the call fails, and when an error response has no readable body.
     */
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    private TextView noData;

    /**
     * Builds an OkHttpClient with default settings; each injectCSS call gets a new client from
     * here.
     */
    private static OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    /**
     * Takes no arguments because the page ID is fixed inside onActivityCreated, so no Bundle is
     * needed.
     */
    public static AboutAppFragment newInstance() {
        AboutAppFragment fragment = new AboutAppFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes; onCreate is then skipped on
        // recreation, while onResume, where the title is set, still runs each time.
        setRetainInstance(true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast can fail and getSupportActionBar may return null, so any exception is logged
        // and the title is left unchanged.
        try {
            //**set title page
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(R.string.about_app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_app_fragment, container, false);
        frameLayout = view.findViewById(R.id.framelayout);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching the same fragment destroys and recreates its view, so
                // onCreateView and onActivityCreated run again and the network check and request
                // repeat with fresh views.
                getFragmentManager().beginTransaction().detach(AboutAppFragment.this).attach(AboutAppFragment.this).commit();

            }
        });

        web = view.findViewById(R.id.webview);
        // LocaleHelper.setLocale is called only on API 24 and newer and only when the stored
        // language is exactly "ar"; other values leave the locale alone here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (PrefManager.readLanguage(getActivity()).equals("ar")) {
                LocaleHelper.setLocale(getActivity(), "ar");
            }
        }
        // Needed by injectCSS, whose stylesheet is added by running a javascript: URL in this
        // WebView.
        web.getSettings().setJavaScriptEnabled(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a connection no request is made; the connection error and retry button are shown
        // at once instead.
        if (Utils.isNetworkConnected()) {
            getAboutApp(50479);
        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }

    /**
     * Resets the status views before enqueueing so a retry starts from a clean screen; Retrofit
     * delivers the callbacks on the main thread, so they update views directly.
     */
    private void getAboutApp(int pageID) {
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
                loadingimage.setVisibility(View.GONE);
                AboutUQUDetailsResponse aboutUQUDetailsResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // A null body, status or data throws here and the catch shows the API
                        // error text without the retry button; a status other than "success" shows
                        // the same text.
                        if (aboutUQUDetailsResponse.getStatus().equals("success")) {

                            // When page content is null, nothing is loaded and no message is
                            // shown; the spinner is already hidden.
                            if (aboutUQUDetailsResponse.getData().getPageContent() != null) {
                                // The client is set before loading so that onPageFinished for this
                                // document calls injectCSS, after the head that the stylesheet is
                                // appended to exists.
                                web.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                        injectCSS();
                                    }
                                });
                                String lang = "en";
                                String direction = "ltr";
                                String fontName = "ElMessiri-Medium.ttf";
                                // Any stored language other than exactly "en" selects the Arabic
                                // settings: for "fr" the page gets lang="ar", dir="rtl" and the
                                // DroidKufi font, just as for "ar".
                                if (!(PrefManager.readLanguage(getContext()).equals("en"))) {
                                    fontName = "DroidKufi-Regular.ttf";
                                    direction = "rtl";
                                    lang = "ar";
                                }
                                // The head turns off text selection and sizes iframes, objects and
                                // embeds to full viewport width at 56.24vw high, close to a 16:9
                                // frame (9/16 = 0.5625). It also stretches images to full width
                                // with natural height and fixes the viewport scale at 1.0, so the
                                // user cannot zoom.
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
                                // Declares the chosen asset font as MyFont, applies it to body
                                // text at 0.9rem, and sets link colour and square list bullets.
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
                                // The server's HTML goes between <body> and </body> unescaped, so
                                // its markup renders as part of the page.
                                String myFinaHtml = head +
                                        pish +
                                        mid +
                                        aboutUQUDetailsResponse.getData().getPageContent().getValue() +
                                        after;
                                web.loadDataWithBaseURL("file:///android_asset/", myFinaHtml, "text/html; charset=UTF-8", "utf-8", null);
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
                    try {
                        // If an error response has no parsed body, this throws and the catch shows
                        // the API error text with the retry button.
                        if (aboutUQUDetailsResponse.getMessage() != null) {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(aboutUQUDetailsResponse.getMessage().toString() + "");
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        tryagainbtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Network or conversion failures end here: the spinner goes away and the connection
            // error shows with the retry button.
            @Override
            public void onFailure(Call<AboutUQUDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }

    /**
     * Builds a separate Retrofit instance with the scalars converter so the body comes back as a
     * raw String, fetches a stylesheet from a fixed base URL through getStringResponse, and
     * appends it to the loaded page. Within this class the WebView is made visible only in these
     * callbacks. An exception while building the request is only logged.
     */
    private void injectCSS() {
        try {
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

                    // On a non-2xx reply nothing is injected and the WebView's visibility is left
                    // unchanged.
                    if (response.isSuccessful()) {
                        try {
                            byte[] data = response.body().getBytes();
                            // NO_WRAP keeps the Base64 text on one line of letters, digits, '+',
                            // '/' and '=', so the CSS's own quotes and newlines cannot end the
                            // single-quoted JavaScript string; 10 bytes of CSS encode to 16
                            // characters.
                            String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                            // The script runs inside the current document, finds its head and
                            // appends a new style element holding the decoded CSS, so these rules
                            // come after the inline ones and can override them.
                            web.loadUrl("javascript:(function() {" +
                                    "var parent = document.getElementsByTagName('head').item(0);" +
                                    "var style = document.createElement('style');" +
                                    "style.type = 'text/css';" +
                                    // Let the browser BASE64-decode the stylesheet
                                    "style.innerHTML = window.atob('" + base64 + "');" +
                                    "parent.appendChild(style)" +
                                    "})()");
                            // The WebView is shown whether injection succeeded or threw.
                            web.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            web.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                            // The reply can arrive after the fragment has left its activity;
                            // checking getActivity and isAdded stops getResources from throwing on
                            // a detached fragment.
                            if (getActivity() != null && isAdded()) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    web.setVisibility(View.VISIBLE);
                    t.printStackTrace();
                    if (getActivity() != null && isAdded()) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
