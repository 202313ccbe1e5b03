/*
 * Shows news as one tab per category. onCreateView inflates the shared main_fragment layout,
 * mirrors the pager for Arabic and links the tab strip to it. onActivityCreated then either shows
 * a connection error with retry or calls getNewsCats. That request fetches the categories from the
 * general API client with no user parameters, turns each into a ViewPagerCategory, sorts them with
 * CatsComparator and hands the list to NewsFragmentPagerAdapter. The views bound in onCreateView
 * are read later by the asynchronous callback.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.NewsCatsResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.NewsFragmentPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MainNewsFragment extends Fragment {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar loadingimage;
    private TextView noData;
    private Button tryagainbtn;
    /**
     * Written to the saved state under the key "list" in onSaveInstanceState.
     */
    ArrayList<String> NewsTabTitles = new ArrayList<String>();
    String paramText;
    public static String ARG_PARAM = "News";


    public MainNewsFragment() {
    }

    public static MainNewsFragment newInstance() {
        MainNewsFragment fragment = new MainNewsFragment();
        return fragment;
    }

    /**
     * Puts param into the argument bundle under the current value of ARG_PARAM.
     */
    public static MainNewsFragment newInstance(String param) {
        MainNewsFragment fragment = new MainNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        ARG_PARAM = param;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the host is not an AppCompatActivity or has no action bar; the error is only
        // logged.
        try {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.news);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeated here so the news title is set again each time the fragment returns to the
        // foreground, after another screen may have changed it.
        try {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.news);
        }catch (Exception e){
            e.printStackTrace();

        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!Utils.isNetworkConnected()){
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }else {
            getNewsCats();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An ArrayList of strings is Serializable, so it can go straight into the Bundle.
        outState.putSerializable("list",NewsTabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        // For Arabic the whole pager is rotated 180 degrees about its vertical axis, which mirrors
        // its layout and swipe direction; the category list itself is not reversed, unlike on the
        // semester screens.
        if(PrefManager.readLanguage(getActivity()).equals("ar")){
            viewPager.setRotationY(180);
        }
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-attaching rebuilds this fragment's view and reruns onCreateView and
                // onActivityCreated, and so the request. The cast requires that main_content holds
                // a MainNewsFragment.
                MainNewsFragment frag = (MainNewsFragment) getFragmentManager().findFragmentById(R.id.main_content);
                getFragmentManager().beginTransaction().detach(frag).attach(frag).commit();
            }
        });
        // Giving the TabLayout the ViewPager
        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }


    private void getNewsCats() {
        loadingimage.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        // Uses the general client rather than the Oracle one, and the call takes no arguments, so
        // the categories do not depend on user or language.
        Call<NewsCatsResponse> newsCatsResponseCall = ApiClient.getClient().create(ApiInterface.class).getNewsCats();
        newsCatsResponseCall.enqueue(new Callback<NewsCatsResponse>() {
            @Override
            public void onResponse(Call<NewsCatsResponse> call, Response<NewsCatsResponse> response) {
                // Token validation sees every response first; the null branch keeps getMessage
                // from being called on a missing body.
                if(response.body() == null || response.body().getMessage() == null){
                    new Utils().checkTokenValidation(response.code(), null);
                }else {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }
                loadingimage.setVisibility(View.INVISIBLE);
                ArrayList<ViewPagerCategory> viewPagerCategoryList = new ArrayList<>();
                NewsCatsResponse newsCatsResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // A null body, status or data throws here and lands in the catch below.
                        if (newsCatsResponse.getStatus().equals("success")) {
                            // Maps each category's id, value and ordering. An empty list still
                            // sets an adapter, which leaves an empty pager with no error text.
                            for (int i = 0; i < newsCatsResponse.getData().getCats().size(); i++) {

                                ViewPagerCategory  viewPagerCategory = new ViewPagerCategory();
                                viewPagerCategory.setId(newsCatsResponse.getData().getCats().get(i).getId());
                                viewPagerCategory.setValue(newsCatsResponse.getData().getCats().get(i).getValue());
                                viewPagerCategory.setOrdering(newsCatsResponse.getData().getCats().get(i).getOrdering());
                                viewPagerCategoryList.add(viewPagerCategory);
                            }
                            // Sorted only; Arabic order is handled by the rotation set in
                            // onCreateView.
                            Collections.sort(viewPagerCategoryList, new CatsComparator());
                            // viewPagerAdapter
                            viewPager.setAdapter(new NewsFragmentPagerAdapter(getChildFragmentManager(), getActivity(), viewPagerCategoryList));
                            // change tab font
                            Utils.setCustomFont(getActivity(),tabLayout);
                            
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        // Unlike a non-success status, an exception here is reported as a
                        // connection error and offers retry.
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                        e.printStackTrace();
                    }
                } else {
                    // For a non-2xx code retry is always offered. The server message is shown when
                    // present; otherwise, or if the body is null and the lookup throws, the
                    // connection error text is shown.
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        if (newsCatsResponse.getMessage() != null) {
                            noData.setText(newsCatsResponse.getMessage().toString());
                        } else {
                            noData.setText(R.string.connectionerror);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setText(R.string.connectionerror);

                    }
                }
            }

            @Override
            public void onFailure(Call<NewsCatsResponse> call, Throwable t) {
                // Transport or parsing failure: the spinner is hidden, and the connection error
                // and retry button are shown.
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
            }
        });
    }



}
