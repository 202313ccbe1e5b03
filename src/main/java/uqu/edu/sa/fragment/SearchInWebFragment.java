/*
 * Shows a fixed search page from the university website in a WebView inside a fragment.
 * onCreateView inflates the layout, finds the views, wires a retry button that detaches and
 * reattaches the fragment, may switch the locale to Arabic, and enables JavaScript.
 * onActivityCreated then loads the page when online, or shows a connection-error text and the
 * retry button when offline. setRetainInstance keeps the fragment object across configuration
 * changes, but its views are still rebuilt each time.
 */
package uqu.edu.sa.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class SearchInWebFragment extends Fragment {

    RelativeLayout frameLayout;
    WebView web;

    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;


    public SearchInWebFragment() {
        // Required empty public constructor
    }


    public static SearchInWebFragment newInstance() {
        return new SearchInWebFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a retained instance the fields outlive a configuration change. onCreateView still
        // runs again, so web and the other view fields are reassigned to the new views.
        setRetainInstance(true);

    }
    @Override
    public void onResume() {
        super.onResume();
        try{((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_in_university_website);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The about_app_fragment layout is reused here. It must contain the framelayout,
        // loadingimage, tv_no_data, tryagainbtn and webview ids used below.
        View rootView = inflater.inflate(R.layout.about_app_fragment, container, false);
        frameLayout = rootView.findViewById(R.id.framelayout);
        loadingimage = rootView.findViewById(R.id.loadingimage);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);

        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching rebuilds the view, so onCreateView and
                // onActivityCreated run again and repeat the connectivity check and page load.
                getFragmentManager()
                        .beginTransaction()
                        .detach(SearchInWebFragment.this)
                        .attach(SearchInWebFragment.this)
                        .commit();
            }
        });

        web = rootView.findViewById(R.id.webview);
        // The locale is forced to Arabic only on API 24 or higher, and only when the saved
        // language is "ar"; in every other case it is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&PrefManager.readLanguage(getActivity()).equals("ar")) {
            LocaleHelper.setLocale(getActivity(), "ar");

        }
        web.getSettings().setJavaScriptEnabled(true);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The page is loaded here, after onCreateView has assigned web. Connectivity is checked
        // only once; when offline, the retry button is the way to try again.
        if (Utils.isNetworkConnected()) {
            web.getSettings().setLoadsImagesAutomatically(true);
            web.getSettings().setJavaScriptEnabled(true);
            web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            web.loadUrl("https://uqu.edu.sa/App/Search");
            // Below Lollipop no WebViewClient is set, so link clicks are left to the WebView's
            // default handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                        // The requested URL is loaded into this same WebView, so links followed
                        // from the search page stay inside the fragment.
                        webView.loadUrl(request.getUrl().toString());
                        return false;
                    }
                });
            }

        } else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);

        }
    }
}
