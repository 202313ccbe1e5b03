/*
 * Shows the signed-in student's academic profile as one tab per semester. onCreateView inflates
 * the shared main_fragment layout and links the tab strip to the pager. onActivityCreated always
 * calls getStudentSemesters without checking the connection first, so when offline the request
 * ends in onFailure, which offers retry. The callback turns each semester into a
 * ViewPagerCategory, sorts the list, reverses it for Arabic, and hands it to
 * StudentAcademicProfileFragmentPagerAdapter.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import uqu.edu.sa.APIHandler.ResponseOracle.StudentSemesterResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.StudentAcademicProfileFragmentPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MainStudentAcademicProfileFragment extends Fragment {

    private TabLayout tabLayout;
    /**
     * Sent as the offset argument of the semester request; nothing in this class changes it from
     * 0.
     */
    private int offset = 0;
    private ProgressBar loadingimage;
    private TextView noData , tv_oneTab;
    private Button tryagainbtn;
    ViewPager viewPager;

    public MainStudentAcademicProfileFragment() {
    }

    public static MainStudentAcademicProfileFragment newInstance() {
        MainStudentAcademicProfileFragment fragment = new MainStudentAcademicProfileFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks skip the title quietly when there is no host or no action bar; a host
        // that is not an AppCompatActivity would still fail the cast.
        if (getActivity() != null) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null)
                supportActionBar.setTitle(getResources().getString(R.string.academic_profile));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

            // No connection check here: a failed connection reaches onFailure, which shows the
            // connection error and the retry button.
            getStudentSemesters();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-attaching rebuilds the view and reruns onCreateView and onActivityCreated, so
                // the request is sent again. The cast requires that main_content holds this
                // fragment class.
                MainStudentAcademicProfileFragment frag = (MainStudentAcademicProfileFragment) getFragmentManager().findFragmentById(R.id.main_content);
                getFragmentManager().beginTransaction().detach(frag).attach(frag).commit();
            }
        });
        // Label shown in place of the tab strip when only one semester comes back.
        tv_oneTab = (TextView) view.findViewById(R.id.tv_oneTab);
        // Giving the TabLayout the ViewPager
        tabLayout = view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }


    private void getStudentSemesters() {
        // Shows the spinner and clears any earlier error before the asynchronous request; the
        // callback reads the views bound in onCreateView.
        loadingimage.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        Call<StudentSemesterResponse> call = ApiClient.getClientOracle().create(ApiInterface.class)
                .getStudentSemesters(PrefManager.getUserId(getActivity()),25, offset,PrefManager.readLanguage(getActivity()));
        call.enqueue(new Callback<StudentSemesterResponse>() {
            @Override
            public void onResponse(Call<StudentSemesterResponse> call, Response<StudentSemesterResponse> response) {
                // Token validation sees every response first; the null branch keeps getMessage
                // from being called on a missing body.
                if (response.body() == null || response.body().getMessage() == null) {
                    new Utils().checkTokenValidation(response.code(), null);
                } else {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }

                loadingimage.setVisibility(View.INVISIBLE);
                ArrayList<ViewPagerCategory> viewPagerCategoryList = new ArrayList<>();

                StudentSemesterResponse myCoursesResponse = response.body();
                if (response.isSuccessful()) {

                    try {
                        // A 2xx code also needs a body status of "success". A null body, status or
                        // data throws and ends in the catch with apiError.
                        if (myCoursesResponse.getStatus().equals("success")) {

                            for (int i = 0; i < myCoursesResponse.getData().size(); i++) {
                                ViewPagerCategory viewPagerCategory = new ViewPagerCategory();
                                // Each entry maps the semester code to the id, its description to
                                // the tab title and its row number to the ordering.
                                viewPagerCategory.setId(myCoursesResponse.getData().get(i).getSemester());
                                viewPagerCategory.setValue(myCoursesResponse.getData().get(i).getSemesterDesc());
                                viewPagerCategory.setOrdering(myCoursesResponse.getData().get(i).getRowNum());
                                viewPagerCategoryList.add(viewPagerCategory);
                            }
                            // The check runs on the built list before sorting. With exactly one
                            // semester, the strip is hidden but keeps its space, and the
                            // description is shown as a label. With none, get(0) throws, so no
                            // adapter is set and the catch shows apiError.
                            if (viewPagerCategoryList.size() < 2) {
                                tabLayout.setVisibility(View.INVISIBLE);
                                tv_oneTab.setVisibility(View.VISIBLE);
                                tv_oneTab.setText(viewPagerCategoryList.get(0).getValue());
                            }
                            Collections.sort(viewPagerCategoryList, new CatsComparator());
                            // For Arabic the sorted list is reversed and the pager jumps to the
                            // last index. For example, [A, B, C] becomes [C, B, A], and index 2 is
                            // A, so the first sorted semester is still the page shown first.
                            if(PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar") ){
                                Collections.reverse(viewPagerCategoryList);
                            }
                            viewPager.setAdapter(new StudentAcademicProfileFragmentPagerAdapter(getChildFragmentManager(), getActivity(), viewPagerCategoryList));
                            if(PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar") ){
                                viewPager.setCurrentItem(viewPagerCategoryList.size() - 1);
                            }
                            // change tab font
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
                    // For a non-2xx code the server message is shown when one can be read.
                    // Otherwise, or if a null body makes the lookup throw, apiError is shown; no
                    // retry button is shown on this path.
                    noData.setVisibility(View.VISIBLE);

                    try {
                        if (myCoursesResponse.getMessage() != null)
                            noData.setText(myCoursesResponse.getMessage().toString());
                        else{
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setText(R.string.apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentSemesterResponse> call, Throwable t) {
                // Transport or parsing failure: the spinner is hidden and retry is offered with
                // the connection error text.
                t.printStackTrace();
                loadingimage.setVisibility(View.INVISIBLE);
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);

            }
        });
    }

}
