/*
 * Shows a fixed remote evaluation results page in a WebView with JavaScript enabled, titled
 * through the action bar on each resume. onCreateView inflates the layout, wires the retry button
 * and may switch the locale. onActivityCreated then loads the page only if the network check
 * passes. Otherwise it shows a connection error text and the retry button. Retrying detaches and
 * reattaches the fragment, so the view is rebuilt and the network check and load run again.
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

public class InstructorsEvaluationFragment extends Fragment {
    WebView web;
    RelativeLayout frameLayout;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;


    public static InstructorsEvaluationFragment newInstance() {
        InstructorsEvaluationFragment fragment = new InstructorsEvaluationFragment();
        return fragment;
    }

    public InstructorsEvaluationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so onCreate is not repeated, but
        // onCreateView and onActivityCreated still run for each new view.
        setRetainInstance(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Any failure here, such as a null activity, a host that is not an AppCompatActivity or a
        // missing action bar, is caught and printed, and the title is left as it was.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.instructors_evaluation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.about_app_fragment, container, false);
        frameLayout = rootView.findViewById(R.id.framelayout);
        loadingimage = rootView.findViewById(R.id.loadingimage);
        noData = rootView.findViewById(R.id.tv_no_data);
        tryagainbtn = rootView.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching destroys this fragment's view and attaching builds it again in one
                // transaction, which repeats the network check and page load.
                getFragmentManager().beginTransaction().detach(InstructorsEvaluationFragment.this).attach(InstructorsEvaluationFragment.this).commit();
            }
        });
        web = rootView.findViewById(R.id.webview);


        // The locale is changed only on API 24 and newer and only when the stored language is
        // "ar"; any other value leaves it alone here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PrefManager.readLanguage(getActivity()).equals("ar")) {
            LocaleHelper.setLocale(getActivity(), "ar");
        }
        web.getSettings().setJavaScriptEnabled(true);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load happens after the view exists, so web is already set from onCreateView.
        if (Utils.isNetworkConnected()) {
            web.getSettings().setLoadsImagesAutomatically(true);
            web.getSettings().setJavaScriptEnabled(true);
            web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            web.loadUrl("https://uqu.edu.sa/App/Evaluation/Result");


            // The client is installed only on Lollipop and newer, after loadUrl has been called;
            // on older versions links follow the WebView's default handling. The override reloads
            // each requested URL in this same WebView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        view.loadUrl(request.getUrl().toString());
                        return false;
                    }
                });
            }


        }else {
            // The error text and retry button are shown only on this branch; nothing is loaded.
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }


    }


}
