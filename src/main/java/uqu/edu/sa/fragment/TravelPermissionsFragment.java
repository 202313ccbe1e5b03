/*
 * Shows the university's travel request web page inside a WebView, reusing the about-app layout
 * for the loading, no-data and retry views. onCreateView looks up the views, wires the retry
 * button, switches to the Arabic locale when that language is saved and enables JavaScript.
 * onActivityCreated then checks the network. When online it loads the page and installs a client
 * that keeps links inside the WebView. Otherwise it shows the connection error and the retry
 * button.
 */
package uqu.edu.sa.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class TravelPermissionsFragment extends Fragment {

    WebView web;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    RelativeLayout frameLayout;


    public TravelPermissionsFragment() {
        // Required empty public constructor
    }

    public static TravelPermissionsFragment newInstance() {

        TravelPermissionsFragment sportsCategoriesFragment = new TravelPermissionsFragment();
        return sportsCategoriesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across activity recreation such as rotation, although its
        // views are still rebuilt through onCreateView.
        setRetainInstance(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // An error from the cast or from the action bar here only logs a stack trace and leaves
        // the title unchanged.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.travel_permissions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.about_app_fragment, container, false);
        frameLayout = v.findViewById(R.id.framelayout);
        loadingimage = v.findViewById(R.id.loadingimage);
        noData = v.findViewById(R.id.tv_no_data);
        tryagainbtn = v.findViewById(R.id.tryagainbtn);

        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and reattaching rebuilds the view, so the network check and page load
                // in onActivityCreated run again.
                TravelPermissionsFragment.this.getFragmentManager().beginTransaction().detach(TravelPermissionsFragment.this).attach(TravelPermissionsFragment.this).commit();
            }
        });
        web = v.findViewById(R.id.webview);
        // Applies only from Android N onward and only when the saved language is "ar"; otherwise
        // the locale is left untouched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            if (PrefManager.readLanguage(getActivity()).equals("ar"))
                LocaleHelper.setLocale(getActivity(), "ar");


        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (Utils.isNetworkConnected()) {
            web.getSettings().setLoadsImagesAutomatically(true);
            web.getSettings().setJavaScriptEnabled(true);
            web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            web.loadUrl("https://uqu.edu.sa/App/TravelRequest");

            // The client is installed only on Lollipop or later; on older versions no
            // WebViewClient is set here.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Loads each requested link inside this WebView instead of handing it to
                        // another app.
                        view.loadUrl(request.getUrl().toString());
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
