/*
 * Shows a fixed remote page in a WebView, or an offline message with a retry button when there is
 * no network. onCreateView inflates the layout, finds the views and enables JavaScript.
 * onActivityCreated runs after it, checks connectivity, and either loads the page or shows the
 * error. The retry button detaches and reattaches the fragment, so both methods run again on a
 * fresh view.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.LocaleHelper;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class OrganizationsFragment extends Fragment {

    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    RelativeLayout frameLayout;
    WebView web;

    public static OrganizationsFragment newInstance() {
        return new OrganizationsFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes while the view is rebuilt, so the page
        // is loaded again through onActivityCreated.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast or a missing action bar would throw; the exception is logged and the title is
        // left unchanged.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.organizations);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.about_app_fragment, container, false);
        frameLayout = rootView.findViewById(R.id.framelayout);
        loadingimage = rootView.findViewById(R.id.loadingimage);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching then attaching destroys and recreates this fragment's view, so
                // onCreateView and onActivityCreated run again and the connectivity check is
                // retried.
                OrganizationsFragment.this.getFragmentManager().beginTransaction()
                        .detach(OrganizationsFragment.this).attach(OrganizationsFragment.this).commit();
            }
        });
        web = (WebView) rootView.findViewById(R.id.webview);
        // On Android N and later, LocaleHelper sets the locale to Arabic when the saved language
        // is "ar"; any other language leaves the locale as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (PrefManager.readLanguage(getActivity()).equals("ar"))
            LocaleHelper.setLocale(getActivity(), "ar");
        }
        web.getSettings().setJavaScriptEnabled(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Utils.isNetworkConnected()) {
            web.getSettings().setLoadsImagesAutomatically(true);
            web.getSettings().setJavaScriptEnabled(true);
            web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            web.loadUrl("https://uqu.edu.sa/App/Organizations");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        view.loadUrl(request.getUrl().toString());
                        return false;
                    }
                });
            }
        } else {
            // When offline, the WebView stays empty and the error text and retry button are shown.
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }

    }

}
