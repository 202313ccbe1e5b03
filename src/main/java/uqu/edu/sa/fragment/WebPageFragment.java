/*
 * Gives subclasses a ready web page screen: they supply only the address and the title.
 * onCreateView inflates the layout and prepares the WebView, and onResume sets the title.
 * onActivityCreated runs after the view exists and either loads the address or shows the offline
 * message. The retry button rebuilds the view by detaching and attaching the fragment, which
 * repeats the network check and the load.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * A page of the university website in a WebView, like the travel permissions screen, or a connection
 * error with a retry button when offline. The drawer's web services that have nothing else to go on
 * (clearance request, courses evaluation, definition certificates) are such pages.
 */
public abstract class WebPageFragment extends Fragment {
    /**
     * Not private; it is created anew with every view, so it is valid only while that view exists.
     */
    WebView web;
    private TextView noData;
    private Button tryagainbtn;

    /** The page's address. */
    protected abstract String getPageUrl();

    /** The screen's title. */
    protected abstract int getPageTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its fields survive configuration changes, but the view and the WebView
        // are still re-created and the page is loaded again.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getPageTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about_app_fragment, container, false);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and attaching destroys and re-creates this fragment's view, so the
                // whole onCreateView and onActivityCreated path runs again.
                getFragmentManager().beginTransaction().detach(WebPageFragment.this).attach(WebPageFragment.this).commit();
            }
        });
        web = rootView.findViewById(R.id.webview);
        // Reapplies Arabic to the activity only on API 24 and later, and only after the WebView
        // has been inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PrefManager.readLanguage(getActivity()).equals("ar")) {
            LocaleHelper.setLocale(getActivity(), "ar");
        }
        web.getSettings().setJavaScriptEnabled(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Utils.isNetworkConnected()) {
            web.getSettings().setLoadsImagesAutomatically(true);
            web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning false lets the WebView load followed links itself instead of
                    // handing them to another app; this overload is called only on API 24 and
                    // later.
                    return false;
                }
            });
            web.loadUrl(getPageUrl());
        } else {
            // When offline, the WebView loads nothing, and only the message and the retry button
            // show.
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }
}
