/*
 * Requests a page's HTML content by id from the app's API, wraps it in a full HTML document with
 * language direction, fonts and layout styles, and shows it in a WebView, with a spinner, error
 * text and a retry button around the request. The view fields are set in onCreateView and then
 * used by onActivityCreated and by the asynchronous Retrofit callbacks. The WebViewClient is
 * installed before the document is loaded so that onPageFinished fires injectCSS. That call
 * downloads a separate stylesheet as plain text and appends it to the page's head through
 * JavaScript.
 */
package uqu.edu.sa.fragment;

import android.annotation.SuppressLint;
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

public class LeavingFragment extends Fragment {
    private TextView noData;
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    /**
     * Used from both network callbacks: first loaded with the wrapped page, then given the extra
     * stylesheet.
     */
    WebView web;
    RelativeLayout frameLayout;
    /**
     * Takes no arguments; the page id is fixed inside onActivityCreated.
     */
    public static LeavingFragment newInstance() {
        LeavingFragment fragment = new LeavingFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is kept across configuration changes, so onCreate is not called
        // again and the fields stay on the same object.
        setRetainInstance(true);
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_app_fragment, container, false);
        frameLayout = (RelativeLayout) view.findViewById(R.id.framelayout);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Detaching and reattaching the fragment destroys and rebuilds its view, so
                // onCreateView and onActivityCreated run again and repeat the connectivity check
                // and the request.
                getFragmentManager().beginTransaction().detach(LeavingFragment.this).attach(LeavingFragment.this).commit();
            }
        });

        web = view.findViewById(R.id.webview);
        String current = null;
        // The saved language is read and applied only on API 24 and above; below that, current
        // stays null and is never used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = PrefManager.readLanguage(getActivity());
            // Only "ar" changes the locale here; any other saved value leaves the activity's
            // locale as it is.
            if (current.equals("ar"))
                LocaleHelper.setLocale(getActivity(), "ar");
        }
        // Required for the "javascript:" URL that injectCSS loads; without it the extra stylesheet
        // would not be applied.
        web.getSettings().setJavaScriptEnabled(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When offline, the retry button and error text are shown and no request is made.
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText((R.string.connectionerror));
        } else {
            getAboutApp(50479);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The cast or the action bar lookup can fail if the host has no support action bar; the
        // exception is printed and the title is skipped.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.electronic_disclaimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getAboutApp(int id) {

        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<AboutUQUDetailsResponse> call = apiService.getAboutUQUDetails(id);
        call.enqueue(new Callback<AboutUQUDetailsResponse>() {
            @Override
            public void onResponse(Call<AboutUQUDetailsResponse> call, Response<AboutUQUDetailsResponse> response) {
                // The token check gets the HTTP code plus the body's message, or null when the
                // body or its message is missing.
                if(response.body()!=null && response.body().getMessage()!=null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);
                // The spinner is hidden before any branch runs, so it goes away on every parsed
                // response.
                loadingimage.setVisibility(View.GONE);
                AboutUQUDetailsResponse responselist = response.body();
                if (response.isSuccessful()) {
                    // Any exception here, such as a null body or null data, shows the generic API
                    // error text.
                    try {
                        if (responselist.getStatus().equals("success")) {
                            // When the page content is null, nothing is loaded and no message is
                            // shown.
                            if (responselist.getData().getPageContent() != null) {
                                web.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                        injectCSS();
                                    }
                                });
                                String lang = "en";
                                String dir = "ltr";
                                String fontFile="ElMessiri-Medium.ttf";
                                // The defaults match the English branch; any saved value other
                                // than "en" gives lang "ar", dir "rtl" and the DroidKufi font. For
                                // example, "en" gives ltr with ElMessiri.
                                if (PrefManager.readLanguage(getContext()).equals("en")) {
                                     lang = "en";
                                     dir = "ltr";
                                     fontFile="ElMessiri-Medium.ttf";
                                }else {
                                     lang = "ar";
                                     dir = "rtl";
                                     fontFile="DroidKufi-Regular.ttf";
                                }
                                // This head blocks text selection, stretches images and embedded
                                // frames to the viewport width with a height tied to that width,
                                // and locks the viewport scale so the user cannot zoom.
                                String head =    "<html lang=\""+lang+"\" dir=\""+dir+"\" >\n" +
                                                "<head>\n" +
                                                "<style type='text/css'> *{-webkit-user-select: none;} iframe,object,embed{ margin-top: 1rem ; width: 100vw !important; height: 56.24vw !important;  max-width: 100%; } \n img{ margin-top: 1rem ; width: 100vw !important; height: auto !important;  max-width: 100% !important; } \n" +
                                                "</style> \n" +
                                                "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no, minimal-ui' /> \n" +
                                                "</head>";
                                // The font is loaded from the app's assets by an absolute file
                                // URL; this style block is placed after the head, before the body.
                                String style_CSS = "<style type=\"text/css\">\n" +
                                                    "@font-face {\n" +
                                                    "font-family: MyFont;\n" +
                                                    "src: url(\"file:///android_asset/"+ fontFile +"\")\n" +
                                                    "}\n" +
                                                    "body {\n" +
                                                    "    font-family: MyFont;\n" +
                                                    "    font-size: 0.9rem;\n" +
                                                    "text-justify:none"+
                                                    "}" +
                                                    "a {color:#ed7a37;text-decoration:none;}" +
                                                    "ul{list-style-type:square;color:#236f6b;margin:0;padding:10px 25px 10px 0px}"+
                                                    " </style>";
                                String htmlText = "";
                                htmlText = head + style_CSS+
                                        "<body>\n" +(responselist.getData().getPageContent().getValue())+"\n" +
                                        "</body>\n" +
                                        "</html>";
                                // With the asset base URL, relative references in the server HTML
                                // resolve against the app's assets; the history URL is null.
                                web.loadDataWithBaseURL("file:///android_asset/", htmlText,
                                        "text/html; charset=UTF-8", "utf-8", null);
                            }
                        }else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    // For a non-2xx response, the body's message is shown when present, otherwise
                    // the generic API error; the retry button stays hidden here.
                    try {
                        if(responselist!=null && responselist.getMessage()!=null){
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(String.valueOf(responselist.getMessage().toString()));
                        }else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onFailure(Call<AboutUQUDetailsResponse> call, Throwable t) {
                // Log error here since request failed
                t.printStackTrace();
                // Called for transport or parsing failures; unlike the error paths above, it also
                // reveals the retry button.
                loadingimage.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText((R.string.connectionerror));
            }
        });
    }

    /**
     * Runs each time a page finishes loading, building a new Retrofit and OkHttpClient on every
     * call. The scalars converter returns the response body as a raw String instead of a parsed
     * object.
     */
    private void injectCSS() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://static.campus.example/web-ui/ar/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(new OkHttpClient())
                    .build();
            ApiInterface cssInterface = retrofit.create(ApiInterface.class);

            // The relative path of this request comes from ApiInterface, resolved against the base
            // URL above.
            Call<String> call = cssInterface.getStringResponse();

            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    new Utils().checkTokenValidation(response.code(),null);
                    if (response.isSuccessful()) {

                        try {

                            // Base64 turns the CSS into characters that can sit inside a
                            // single-quoted JavaScript literal without escaping; window.atob
                            // decodes it again inside the page.
                            String encoded = Base64.encodeToString(response.body().getBytes(), Base64.NO_WRAP);

                            // The script creates a style element, fills it with the decoded CSS
                            // and appends it to the head, so these rules come after the inline
                            // styles.
                            String javaScriptCode = "(function() {" + "var parent = document.getElementsByTagName('head').item(0);" + "var style = document.createElement('style');" + "style.type = 'text/css';" + "style.innerHTML = window.atob('" + encoded + "');" + "parent.appendChild(style)" + "})()";
                            web.loadUrl("javascript:" + javaScriptCode);
                            // The WebView is made visible here and in both failure paths, so the
                            // page shows even without the extra styles; a non-2xx response leaves
                            // visibility unchanged.
                            web.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            web.setVisibility(View.VISIBLE);

                            e.printStackTrace();

                            // The response can arrive after the fragment is detached, when
                            // getResources would throw, so the toast is shown only while attached.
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

                        Toast.makeText(getActivity(),getResources().getString(R.string.connectionerror), Toast.LENGTH_SHORT).show();

                    }

                }

            });

        } catch (Exception ex) {
            // Catches failures while building the Retrofit instance or enqueuing the call; the
            // page stays as loaded.
            ex.printStackTrace();
        }
    }


}
