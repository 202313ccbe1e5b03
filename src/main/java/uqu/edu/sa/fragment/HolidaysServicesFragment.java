/*
 * Shows a fixed web page in a WebView with JavaScript on, or a connection message with a retry
 * button when offline. onCreateView inflates the layout, finds the views and, on Android 7.0 and
 * later, switches the locale to Arabic when that is the stored language. onActivityCreated, which
 * runs after it, loads the page when the network is up. The retry button detaches and reattaches
 * the fragment, so both steps run again and the page load is retried.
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

public class HolidaysServicesFragment extends Fragment {

    RelativeLayout frameLayout;
    private Button tryagainbtn;
    private ProgressBar loadingimage;
    private TextView noData;
    WebView web;

    public static HolidaysServicesFragment newInstance() {
        return new HolidaysServicesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on each resume; a missing action bar or an activity that is not an
        // AppCompatActivity throws here and is only printed.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.electronic_holidays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.about_app_fragment, container, false);

        frameLayout = view.findViewById(R.id.framelayout);
        loadingimage = view.findViewById(R.id.loadingimage);
        noData = view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().detach(HolidaysServicesFragment.this).attach(HolidaysServicesFragment.this).commit();
            }
        });

        web = view.findViewById(R.id.webview);
        // VERSION_CODES.N is API level 24; on older devices the locale is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PrefManager.readLanguage(getActivity()).equals("ar"))
            LocaleHelper.setLocale(getActivity(), "ar");
        web.getSettings().setJavaScriptEnabled(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Utils.isNetworkConnected()) {
            web.getSettings().setLoadsImagesAutomatically(true);
            web.getSettings().setJavaScriptEnabled(true);
            web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            web.loadUrl("https://uqu.edu.sa/dsfaculty/82493");
            // From Lollipop on, a client is set that loads each requested link in this same
            // WebView; on older versions no client is set.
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
            // Offline, no page is loaded and only the message and retry button are shown.
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }
}
