/*
 * Loads the "about" categories from the API and shows each one as a tab of a view pager.
 * onCreateView binds the views and links the tabs to the pager; onActivityCreated, which runs
 * after it, checks the network and calls getAboutUQUCats. That method's Retrofit callback turns
 * the response items into ViewPagerCategory objects, sorts them with CatsComparator and hands them
 * to AboutUQUFragmentPagerAdapter. Errors show a message and, for most failures, a button that
 * rebuilds the fragment to retry.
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
import uqu.edu.sa.APIHandler.Response.AboutUQUCatsResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.AboutUQUFragmentPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MainAboutUQUFragment extends Fragment {
    private static final String ARG_PARAM = "MainAboutUQUFragment";
    ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView noData;
    private Button tryagainbtn;
    private ProgressBar loadingimage;
    String paramText;


    public MainAboutUQUFragment() {
    }


    public static MainAboutUQUFragment newInstance() {
        MainAboutUQUFragment fragment = new MainAboutUQUFragment();
        return fragment;
    }


    public static MainAboutUQUFragment newInstance(String param) {
        MainAboutUQUFragment fragment = new MainAboutUQUFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
        // getSupportActionBar can return null, and the cast fails if the host is not an
        // AppCompatActivity; the error is printed and the title stays unchanged.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.about_UQU);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run at this point, so noData and tryagainbtn are bound before
        // either branch uses them.
        if (Utils.isNetworkConnected())           // make sure network is connected to get Categories List From API
            getAboutUQUCats();
        else {                                   // network is disconnected so show "Try again button" and "connection error message"
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);           // connection error message
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);      //save fragment contents
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout and continue
        View view = inflater.inflate(R.layout.main_fragment, container, false);      //initiate and render layout fragment

        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds this fragment in the main_content container and detaches and re-attaches
                // it, which rebuilds the view and runs onActivityCreated again; it depends on the
                // fragment being hosted in that container.
                MainAboutUQUFragment currentFragment = (MainAboutUQUFragment) getFragmentManager().findFragmentById(R.id.main_content);
                getFragmentManager().beginTransaction().detach(currentFragment).attach(currentFragment).commit();
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);              //initiate Views
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        // Linking before any adapter exists means the tabs appear once getAboutUQUCats sets the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);                        //associate tab layout with view pager

        String lang = PrefManager.readLanguage(getActivity());          //rotate view pager to support RTL app

        // Only the "ar" language setting mirrors the pager horizontally; any other value leaves it
        // unchanged.
        if (lang.equals("ar")) {
            viewPager.setRotationY(180);
        }


        return view;
    }

    private void getAboutUQUCats() {
        loadingimage.setVisibility(View.VISIBLE);           //show loading progress bar
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<AboutUQUCatsResponse> call = apiService.getAboutUQUCats();             //call API end point
        call.enqueue(new Callback<AboutUQUCatsResponse>() {

            @Override
            public void onResponse(Call<AboutUQUCatsResponse> call, Response<AboutUQUCatsResponse> response) {
                // The status code and the body's message, or null when there is no body or
                // message, go to the token check before the result is handled.
                if (response.body() != null && response.body().getMessage() != null) {                  //Check API Response
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), response.body().getMessage());                          //check token validity
                } else {
                    Utils utils = new Utils();
                    utils.checkTokenValidation(response.code(), null);
                }


                // The progress bar is hidden on every response; onFailure hides it too.
                loadingimage.setVisibility(View.INVISIBLE);

                ArrayList<ViewPagerCategory> viewPagerCategoryList = new ArrayList<>();
                AboutUQUCatsResponse aboutUQUCatsResponse = response.body();
                if (response.isSuccessful()) {              //check if response was successful
                    try {
                        if (aboutUQUCatsResponse.getStatus().equals("success")) {           // check if API resturn success response
                            // Each response item becomes one category holding its id, title and
                            // ordering; an empty list gives a pager with no tabs.
                            for (int i = 0; i < aboutUQUCatsResponse.getData().size(); i++) {               // loop to retrieve data in list
                                ViewPagerCategory viewPagerCategory = new ViewPagerCategory();
                                viewPagerCategory.setId(aboutUQUCatsResponse.getData().get(i).getId());
                                viewPagerCategory.setValue(aboutUQUCatsResponse.getData().get(i).getTitle());
                                viewPagerCategory.setOrdering(aboutUQUCatsResponse.getData().get(i).getOrdering());
                                viewPagerCategoryList.add(viewPagerCategory);
                            }
                            // Sorting happens before the adapter is built, so tab order follows
                            // CatsComparator rather than response order.
                            Collections.sort(viewPagerCategoryList, new CatsComparator());          //sort categories
                            AboutUQUFragmentPagerAdapter aboutUQUFragmentPagerAdapter = new AboutUQUFragmentPagerAdapter(getChildFragmentManager(), getActivity(), viewPagerCategoryList);  //add them to adapter end render view pager
                            viewPager.setAdapter(aboutUQUFragmentPagerAdapter);
                            // The custom font is applied after the adapter is set, once the tabs
                            // for the categories exist.
                            Utils.setCustomFont(getActivity(), tabLayout);      //set custom font
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        // Any exception here, such as a null body or status, is shown as a
                        // connection error with the retry button.
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        noData.setText(R.string.connectionerror);
                    }
                } else {
                    try {
                        noData.setVisibility(View.VISIBLE);
                        tryagainbtn.setVisibility(View.VISIBLE);
                        // For a non-2xx reply the server message is shown when present; if reading
                        // it throws, the catch falls back to the connection error.
                        if (aboutUQUCatsResponse.getMessage() != null)
                            noData.setText(aboutUQUCatsResponse.getMessage().toString());
                        else
                            noData.setText(R.string.connectionerror);
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setText(R.string.connectionerror);
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUQUCatsResponse> call, Throwable t) {
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }

}
