/*
 * Loads the study plan levels for the stored user id from the Oracle API client and shows each
 * level as a page of a ViewPager whose tabs come from a linked TabLayout. onCreateView inflates
 * the shared main_fragment layout and keeps its views in fields. onActivityCreated then checks the
 * network and either starts getStudyPlanLevels or shows a connection error with a retry button.
 * The asynchronous callback turns the levels into ViewPagerCategory items, sorts them, reverses
 * them for Arabic and gives them to StudentStudyPlanFragmentPagerAdapter; any error shows a
 * message in noData.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.StudentStudyPlanResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentStudyPlanFragmentPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/*
*
* @The fragment which holds the slide capabilities and tabs capabilities of student
* study plan UI
* */
public class MainStudyPlanFragment extends Fragment {

    /**
     * Creates the fragment without arguments; nothing in this class reads getArguments.
     */
    public static MainStudyPlanFragment newInstance(){
        return new MainStudyPlanFragment();
    }

    /**
     * One view serves the offline, empty-result, API-error and connection-error messages.
     */
    private TextView noData;
    ViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    private int offset = 0;
    /**
     * Shown in place of the tab strip when the plan has only one level.
     */
    private TextView tv_oneTab;

    public MainStudyPlanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /*
     *
     * @set the page title
     * */
    @Override
    public void onResume() {
        // The title is set again on every resume, so it comes back after another screen has
        // changed it.
        super.onResume();
        // Any exception from a missing activity or action bar is printed and swallowed, so
        // resuming goes on without a title.
        try {
            ((AppCompatActivity)getActivity()).getSupportActionBar()
                    .setTitle(getResources()
                            .getString(R.string.study_plan));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the views used below and in getStudyPlanLevels are already
        // found.
        super.onActivityCreated(savedInstanceState);

        // calling the student levels method to fill the tab layout
        if (Utils.isNetworkConnected())
            getStudyPlanLevels();
        else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }



    /**
     * Only finds and wires views; the pager gets its adapter once the levels request answers.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =inflater.inflate(R.layout.main_fragment, container, false);

        // Initialize no data found textView
        noData = (TextView) v.findViewById(R.id.tv_no_data);

        // Find the viewPager which holds the fragments of each tab layout item
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        loadingimage = (ProgressBar) v.findViewById(R.id.loadingimage);
        tryagainbtn = (Button) v.findViewById(R.id.tryagainbtn);

        // tryAgain function to be called when connection error happen
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaches and reattaches the fragment in the main_content container in one
                // transaction, which recreates its view so the network check and the request run
                // again.
                MainStudyPlanFragment frg = null;
                frg = (MainStudyPlanFragment) getFragmentManager().findFragmentById(R.id.main_content);
                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
            }
        });

        // Must be found before any response arrives, because the single-level case writes to it.
        tv_oneTab =(TextView ) v.findViewById(R.id.tv_oneTab);
        // Find the tab layout and link it to the viewPager
        tabLayout = (TabLayout) v.findViewById(R.id.sliding_tabs);
        // Tab titles come from the pager's adapter, so the strip stays empty until the callback
        // sets one.
        tabLayout.setupWithViewPager(viewPager);

        return v;
    }


    /*
    * @getStudyPlanLevels Method which loads the student study plan levels from oracle
    */
    private void getStudyPlanLevels() {
        // Clears the previous error and the retry button before each request and shows the
        // spinner.
        loadingimage.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        // A new ApiInterface is made from the Oracle Retrofit client on every call; the request
        // takes the stored user id and the stored language.
        Retrofit oracleRetro= ApiClient.getClientOracle();
        ApiInterface oracleApi = oracleRetro.create(ApiInterface.class);
        Call<StudentStudyPlanResponse> call = oracleApi.getStudentsStudyPlan(
                PrefManager.getUserId(getActivity()), PrefManager.readLanguage(getActivity()));

        // Retrofit on Android runs these callbacks on the main thread, so they may change the
        // views directly.
        call.enqueue(new Callback<StudentStudyPlanResponse>() {
            @Override
            public void onResponse(Call<StudentStudyPlanResponse> call, Response<StudentStudyPlanResponse> response) {

                // The token check runs for every HTTP response before anything else, with the
                // server message only when the body and its message are both non-null.
                if (response.body() != null && response.body().getMessage()!= null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);

                loadingimage.setVisibility(View.INVISIBLE);
                ArrayList<ViewPagerCategory> fragments = new ArrayList<ViewPagerCategory>();
                // On a successful response, a null body or status throws inside the try below and
                // is shown as apiError by the catch.
                StudentStudyPlanResponse studentStudyPlanResponse = response.body();
                if (response.isSuccessful()) {
                    try {
                        // Only an exact, case-sensitive "success" status builds tabs; other
                        // statuses show apiError.
                        if (studentStudyPlanResponse.getStatus().equals("success")){
                            // Hides a message left from an earlier state once the status is good.
                            noData.setVisibility(View.GONE);
                            // A null or empty data list shows apiError instead of an empty pager.
                            if(studentStudyPlanResponse.getData()!=null && !studentStudyPlanResponse.getData().isEmpty()){
                                for (int i = 0; i < studentStudyPlanResponse.getData().size(); i++) {

                                        // Each level becomes one tab, with levelCode as id,
                                        // levelDesc as title and rowNum as ordering.
                                        ViewPagerCategory viewPagerTabModel = new ViewPagerCategory();
                                        viewPagerTabModel.setId(studentStudyPlanResponse.getData().get(i).getLevelCode());
                                        viewPagerTabModel.setValue(studentStudyPlanResponse.getData().get(i).getLevelDesc());
                                        viewPagerTabModel.setOrdering(studentStudyPlanResponse.getData().get(i).getRowNum());
                                        fragments.add(viewPagerTabModel);

                                }

                                // At least one item exists here. With exactly one, the tab strip
                                // is hidden, the level title moves to tv_oneTab, and the pager
                                // still shows its single page.
                                if(fragments.size()<2){
                                    tabLayout.setVisibility(View.INVISIBLE);
                                    tv_oneTab.setVisibility(View.VISIBLE);
                                    tv_oneTab.setText(fragments.get(0).getValue());
                                }
                                // Sort the categories fragments according to the ordering
                                Collections.sort(fragments, new CatsComparator());
                                // For Arabic the sorted list is reversed and its last index is
                                // selected. For example, levels sorted as L1, L2, L3, L4 become
                                // L4, L3, L2, L1, and setCurrentItem(3) opens L1.
                                if ( PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar")){
                                    Collections.reverse(fragments);
                                }

                                // Pages are nested fragments, so they are managed by this
                                // fragment's child fragment manager.
                                viewPager.setAdapter(new StudentStudyPlanFragmentPagerAdapter(getChildFragmentManager(), getActivity(), fragments));

                                if ( PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar")){
                                    viewPager.setCurrentItem(fragments.size() - 1);
                                }

                                // Set the font for the categories names in the tab layout
                                Utils.setCustomFont(getActivity(), tabLayout);
                            }else {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        }else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e){
                        // An exception while building the tabs is printed and shown as apiError.
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                } else {
                    // Shows apiError, then replaces it with the server message when the body has
                    // one. Unlike the supervising report screen, an exception here leaves whatever
                    // text was already set.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    try {
                        if (studentStudyPlanResponse.getMessage()!=null){
                            noData.setText(studentStudyPlanResponse.getMessage().toString());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<StudentStudyPlanResponse> call, Throwable e) {
                // Reached on a network or conversion failure. This path and the offline check in
                // onActivityCreated are the only ones that show the retry button.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                e.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);

            }
        });

    }
}
