/*
 * Loads semesters for the stored user id and shows each one as a ViewPager page with a tab strip.
 * onCreate sets the action-bar title, onCreateView binds the views and wires retry, and
 * onActivityCreated starts getInstructorsSemesters when a network is connected. The Retrofit
 * callback maps each semester to a ViewPagerCategory, sorts them and installs
 * InstructorAcademicProfileFragmentPagerAdapter. With fewer than two results, a single title text
 * replaces the tab strip. Errors set tv_no_data to apiError, a server message or connectionerror,
 * and only the offline and transport-failure paths show the retry button.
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
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSemestersResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorAcademicProfileFragmentPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MainInstructorAcademicProfileFragment extends Fragment {

    ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView tv_oneTab;


    private TextView noData;
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    /**
     * Passed as the offset argument of the semester request; nothing shown changes it from 0.
     */
    private int offset = 0;

    public static MainInstructorAcademicProfileFragment newInstance() {
        MainInstructorAcademicProfileFragment fragment = new MainInstructorAcademicProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed cast or a null action bar is printed and ignored, so creation continues without
        // the title.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.academic_profile));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (Utils.isNetworkConnected()) getInstructorsSemesters();
        else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }


    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout

        View rootview = inflater.inflate(R.layout.main_fragment, container, false);
        noData=rootview.findViewById(R.id.tv_no_data);
        tryagainbtn=rootview.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload the fragment by detaching and re-attaching it
                MainInstructorAcademicProfileFragment datailsFrag = (MainInstructorAcademicProfileFragment) getFragmentManager().findFragmentById(R.id.main_content);
                // Detach and attach rebuilds the view, rerunning onCreateView and
                // onActivityCreated, which repeats the connectivity check and request.
                getFragmentManager().beginTransaction().detach(datailsFrag)
                        .attach(datailsFrag)
                        .commit();
            }
        });
        viewPager = rootview.findViewById(R.id.viewpager);
        loadingimage = rootview.findViewById(R.id.loadingimage);
        tv_oneTab=rootview.findViewById(R.id.tv_oneTab);
        tabLayout = (TabLayout) rootview.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Mirrors the pager horizontally when the stored language is "ar".
        if(PrefManager.readLanguage(getActivity()).equals("ar"))
            viewPager.setRotationY(180);


        return rootview;
    }

    private void getInstructorsSemesters() {
        // Hides the error views on every call, so a retry starts with only the spinner showing.
        loadingimage.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getClientOracle().create(ApiInterface.class);

        // Sends the stored user id, the constant 25, the current offset and the stored language
        // code.
        Call<InstructorsSemestersResponse> call = apiService.getInstructorsSemesters(PrefManager.getUserId(getActivity()), 25, offset,PrefManager.readLanguage(getActivity()));

        call.enqueue(new Callback<InstructorsSemestersResponse>() {
            @Override
            public void onResponse(Call<InstructorsSemestersResponse> call, Response<InstructorsSemestersResponse> response) {


                // Token validation sees every response's HTTP code, plus the body message or null
                // when the body or its message is missing.
                if (response.body() != null && response.body().getMessage() != null)
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                else
                    new Utils().checkTokenValidation(response.code(), null);
                loadingimage.setVisibility(View.INVISIBLE);
                ArrayList<ViewPagerCategory> catList = new ArrayList<>();
                InstructorsSemestersResponse result = response.body();
                if (response.isSuccessful()) {
                    // Exceptions in this block show apiError, not the connection error, and leave
                    // the retry button hidden.
                    try {


                        if (result.getStatus().equals("success")) {

                            // Maps semester id, description and row number to the category's id,
                            // value and ordering.
                            for (int i = 0; i < result.getData().size(); i++) {
                                ViewPagerCategory viewPagerCategory = new ViewPagerCategory();
                                viewPagerCategory.setId(result.getData().get(i).getSemesterID());
                                viewPagerCategory.setValue(result.getData().get(i).getSem_desc());
                                viewPagerCategory.setOrdering(result.getData().get(i).getRow_num());
                                catList.add(viewPagerCategory);
                            }
                            // A single semester is shown as a plain title instead of tabs
                            if(catList.size()<2){tabLayout.setVisibility(View.INVISIBLE);
                            tv_oneTab.setVisibility(View.VISIBLE);
                            tv_oneTab.setText(catList.get(0).getValue());}

                            // Sorting happens after the single-title text is set and before the
                            // adapter, so tab order follows the comparator.
                            Collections.sort(catList, new CatsComparator());


                            viewPager.setAdapter(new InstructorAcademicProfileFragmentPagerAdapter(getChildFragmentManager(), getActivity(), catList));
                            Utils.setCustomFont(getActivity(), tabLayout);

                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {

                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);


                        e.printStackTrace();
                    }
                } else {
                    // apiError is the default, replaced by the server message when one exists. A
                    // null body, as Retrofit gives for non-2xx codes, throws in the try and leaves
                    // apiError in place.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                    try {

                        if (result.getMessage() != null)
                            noData.setText(result.getMessage().toString());


                    } catch (Exception e) {


                        e.printStackTrace();


                    }

                }

            }

            @Override
            public void onFailure(Call<InstructorsSemestersResponse> call, Throwable t) {
                // Transport or conversion failure is the only callback path that reveals the retry
                // button.
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });

    }


}
