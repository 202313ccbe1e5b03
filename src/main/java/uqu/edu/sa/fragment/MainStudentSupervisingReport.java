/*
 * Loads the semesters for the stored user id from the Oracle API client and turns each one into a
 * page of a ViewPager whose tabs come from a linked TabLayout. onCreateView inflates the shared
 * main_fragment layout and keeps its views in fields. onActivityCreated runs after that and starts
 * getSemesters, which needs those fields to be set. The asynchronous callback builds
 * ViewPagerCategory items, sorts them, reverses them for Arabic and hands them to
 * StudentSupervisingReportPagerAdapter. Errors show a message in noData; a connection failure also
 * shows a retry button that rebuilds the fragment's view.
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
import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentSupervisingReportPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/*
*
* @The fragment which holds the slide capabilities and tabs capabilities of student
* supervising report UI
* */
public class MainStudentSupervisingReport extends Fragment {

    /**
     * Creates the fragment without arguments; nothing in this class reads getArguments.
     */
    public static MainStudentSupervisingReport newInstance(){
        return new MainStudentSupervisingReport();
    }


    String paramText;
    /**
     * One view serves the empty-result, API-error and connection-error messages; the branch of the
     * callback that runs decides which text it shows.
     */
    private TextView noData;
    ViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    /**
     * Shown in place of the tab strip when there is only one semester, holding that semester's
     * description.
     */
    private TextView tv_oneTab;

    public MainStudentSupervisingReport() {
    }
    /*
     *
     * @set the page title
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be an AppCompatActivity with a support action bar, because the cast and
        // the getSupportActionBar result are used without checks.
        super.onCreate(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.supervising_report));
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so every view that getSemesters touches has already been found.
        super.onActivityCreated(savedInstanceState);

        // calling the student semesters method to fill the tab layout
        getSemesters();

    }
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }



    /**
     * Only finds and wires views; the pager gets its adapter later, once the semester request
     * answers.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =inflater.inflate(R.layout.main_fragment, container, false);

        // Initialize no data found textView
        noData = (TextView) v.findViewById(R.id.tv_no_data);

        // Find the viewPager which holds the fragments of each tab layout item
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        loadingimage = (ProgressBar) v.findViewById(R.id.loadingimage);
        tryagainbtn = (Button) v.findViewById(R.id.tryagainbtn);

        tv_oneTab = (TextView) v.findViewById(R.id.tv_oneTab);

        // tryAgain function to be called when connection error happen
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the fragment in the main_content container and detaches then reattaches
                // it in one transaction, which tears down and recreates its view, so the views are
                // found again and the semesters are requested again.
                MainStudentSupervisingReport frg = null;
                frg = (MainStudentSupervisingReport) getFragmentManager().findFragmentById(R.id.main_content);
                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
            }
        });

        // Find the tab layout and link it to the viewPager
        tabLayout = (TabLayout) v.findViewById(R.id.sliding_tabs);
        // Tab titles come from the pager's adapter, so the strip stays empty until the callback
        // sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

        return v;
    }


    /*
     * @getSemesters Method which loads the student semesters from oracle
     */
    private void getSemesters() {
        // Resets all status views before each request, so a retry clears the previous error and
        // the retry button.
        loadingimage.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        // A new ApiInterface is made from the Oracle Retrofit client on every call; the request
        // takes the stored user id, the fixed values 25 and 0, and the stored language.
        Retrofit oracleRetro= ApiClient.getClientOracle();
        ApiInterface oracleApi = oracleRetro.create(ApiInterface.class);
        Call<StudentsSupervisingReportsResponse> call = oracleApi.getStudentsSupervisingReports(
                PrefManager.getUserId(getActivity()), 25, 0, PrefManager.readLanguage(getActivity()));

        // enqueue returns at once; Retrofit on Android delivers onResponse or onFailure on the
        // main thread, where the views below can be changed.
        call.enqueue(new Callback<StudentsSupervisingReportsResponse>() {
            @Override
            public void onResponse(Call<StudentsSupervisingReportsResponse> call, Response<StudentsSupervisingReportsResponse> response) {

                // The token check runs for every HTTP response, successful or not, before anything
                // else; it gets the server message only when both the body and its message are
                // non-null.
                if (response.body() != null && response.body().getMessage()!= null)
                    new Utils().checkTokenValidation(response.code(),response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(),null);

                loadingimage.setVisibility(View.INVISIBLE);
                ArrayList<ViewPagerCategory> fragments = new ArrayList<ViewPagerCategory>();
                // A null body, status or data list throws inside the try below and ends in the
                // catch, which shows apiError.
                StudentsSupervisingReportsResponse semesterResponse = response.body();;
                if (response.isSuccessful()) {
                    try {
                        // The status must equal "success" exactly, with matching case; any other
                        // value shows apiError.
                        if (semesterResponse.getStatus().equals("success")){
                            if(semesterResponse.getData().size()>0){
                                // Each data item becomes one tab, with the semester as id,
                                // semester_desc as title and row_num as ordering.
                                for (int i = 0; i < semesterResponse.getData().size(); i++) {
                                    ViewPagerCategory viewPagerTabModel = new ViewPagerCategory();
                                    viewPagerTabModel.setId(semesterResponse.getData().get(i).getSemester());
                                    viewPagerTabModel.setValue(semesterResponse.getData().get(i).getSemester_desc());
                                    viewPagerTabModel.setOrdering(semesterResponse.getData().get(i).getRow_num());
                                    fragments.add(viewPagerTabModel);
                                }
                                // The list holds at least one item here, so index 0 exists. With
                                // exactly one item the tab strip is hidden and its title is shown
                                // in tv_oneTab, while the pager still gets its single page.
                                if(fragments.size()<2){
                                    tabLayout.setVisibility(View.INVISIBLE);
                                    tv_oneTab.setVisibility(View.VISIBLE);
                                    tv_oneTab.setText(fragments.get(0).getValue());
                                }

                                // Sort the categories fragments according to the ordering
                                Collections.sort(fragments, new CatsComparator());
                                // For Arabic the sorted list is reversed, and the last index is
                                // then selected. For example, items sorted as A, B, C become C, B,
                                // A, and setCurrentItem(2) opens A, the first item in sort order.
                                if ( PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar")){
                                    Collections.reverse(fragments);
                                }

                                // The child fragment manager is used because the page fragments
                                // live inside this fragment.
                                viewPager.setAdapter(new StudentSupervisingReportPagerAdapter(getChildFragmentManager(), getActivity(), fragments));

                                if ( PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar")){
                                    viewPager.setCurrentItem(fragments.size() - 1);
                                }

                                // Set the font for the categories names in the tab layout
                                Utils.setCustomFont(getActivity(), tabLayout);
                            }else {
                                // A successful response with an empty list gets the same apiError
                                // text as a failed one.
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        }else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    }  catch (Exception e){
                        // Any exception while building the tabs, such as a null field in the
                        // response, shows apiError and is only printed.
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                        e.printStackTrace();
                    }
                } else {
                    // Shows apiError first, then replaces it with the server message when the body
                    // carries one; if reading the body throws, the text is set back to apiError.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    try {
                        if (semesterResponse.getMessage()!=null){
                            noData.setText(semesterResponse.getMessage().toString());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        noData.setText(R.string.apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentsSupervisingReportsResponse> call, Throwable t) {
                // Only a network or conversion failure reaches this path, and it is the only path
                // that shows the retry button.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);

            }
        });

    }
}
