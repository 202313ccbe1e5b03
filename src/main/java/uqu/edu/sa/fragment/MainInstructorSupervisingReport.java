/*
 * Shows the signed-in instructor's supervising report as one tab per semester. onCreateView
 * inflates the shared main_fragment layout and links the tab strip to the pager. onActivityCreated
 * then either shows a connection error with a retry button or calls getSemesters. The callback of
 * that request turns each semester into a ViewPagerCategory, sorts the list, reverses it for
 * Arabic, and hands it to InstructorStudentSupervisingReportPagerAdapter. The view fields are
 * bound in onCreateView and read later by the asynchronous callback, so the request has to start
 * after the view exists.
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
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingResponse;
import uqu.edu.sa.Model.ViewPagerCategory;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.InstructorStudentSupervisingReportPagerAdapter;
import uqu.edu.sa.utils.CatsComparator;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class MainInstructorSupervisingReport extends Fragment {


    private TabLayout tabLayout;
    private ProgressBar loadingimage;
    private TextView noData, tv_oneTab;
    private Button tryagainbtn;
    ViewPager viewPager;
    String paramText;


    public MainInstructorSupervisingReport() {
    }

    /**
     * Takes no arguments; everything shown is fetched at runtime from the stored user id and
     * language.
     */
    public static MainInstructorSupervisingReport newInstance() {
        MainInstructorSupervisingReport fragment = new MainInstructorSupervisingReport();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the host is not an AppCompatActivity or has no support action bar; the
        // exception is only logged, so the screen still opens, just without this title.
        try {

            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.supervising_report));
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
        // Offline, no request is sent; the retry button lets the user start again once a
        // connection is back.
        if (!Utils.isNetworkConnected()) {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        } else {
            getSemesters();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        noData = (TextView) view.findViewById(R.id.tv_no_data);
        tryagainbtn = (Button) view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching and re-attaching the fragment in main_content rebuilds its view, so
                // onCreateView and onActivityCreated run again and repeat the connection check and
                // request. The cast requires that the fragment in main_content is this class.
                MainInstructorSupervisingReport frag = (MainInstructorSupervisingReport) getFragmentManager().findFragmentById(R.id.main_content);
                getFragmentManager().beginTransaction().detach(frag).attach(frag).commit();
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        loadingimage = (ProgressBar) view.findViewById(R.id.loadingimage);
        tv_oneTab = (TextView) view.findViewById(R.id.tv_oneTab);
        // Giving the TabLayout the ViewPager
        tabLayout = view.findViewById(R.id.sliding_tabs);
        // Tab titles come from the pager's adapter, which is set only after the semester request
        // succeeds, so the strip stays empty until then.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }


    /**
     * Shows the spinner and hides any earlier error or retry button, then sends the request
     * asynchronously; Retrofit runs the callback on the main thread, so it can touch the views
     * directly.
     */
    private void getSemesters() {
        loadingimage.setVisibility(View.VISIBLE);
        tryagainbtn.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);

        // Arguments, in order: the stored user id, the literal 25, an offset of 0 and the stored
        // language code.
        Call<InstructorsSupervisingResponse> call = ApiClient.getClientOracle().create(ApiInterface.class).getInstructorsSupervising(PrefManager.getUserId(getActivity()),25,0, PrefManager.readLanguage(getActivity()));

        call.enqueue(new Callback<InstructorsSupervisingResponse>() {
            @Override
            public void onResponse(Call<InstructorsSupervisingResponse> call, Response<InstructorsSupervisingResponse> response) {
                // Token validation runs on every response before success is checked; the null
                // branch avoids calling getMessage on a missing body.
                if (response.body() == null || response.body().getMessage() == null) {
                    new Utils().checkTokenValidation(response.code(), null);
                } else {
                    new Utils().checkTokenValidation(response.code(), response.body().getMessage());
                }

                loadingimage.setVisibility(View.INVISIBLE);
                ArrayList<ViewPagerCategory> viewPagerCategoryList = new ArrayList<>();
                InstructorsSupervisingResponse instructorsSupervisingResponse = response.body();

                if (response.isSuccessful()) {
                    try {
                        // A 2xx code is not enough: the body's status must also equal "success". A
                        // null body or status throws here, and the catch shows apiError.
                        if (instructorsSupervisingResponse.getStatus().equals("success")) {
                            // An empty semester list returns early, before any adapter is set, so
                            // the pager stays empty under the error text.
                            if (instructorsSupervisingResponse.getData().isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                                return;
                            }
                            // Reached only with exactly one semester, since empty returned above.
                            // The tab strip is hidden but keeps its space, and that semester's
                            // description is shown as a plain label instead.
                            if (instructorsSupervisingResponse.getData().size() < 2) {
                                tabLayout.setVisibility(View.INVISIBLE);
                                tv_oneTab.setVisibility(View.VISIBLE);
                                tv_oneTab.setText(instructorsSupervisingResponse.getData().get(0).getSemester_desc());
                            }
                            for (int i = 0; i < instructorsSupervisingResponse.getData().size(); i++) {
                                ViewPagerCategory viewPagerCategory = new ViewPagerCategory();
                                // Each entry maps the semester code to the id, its description to
                                // the tab title and its row number to the ordering.
                                viewPagerCategory.setId(instructorsSupervisingResponse.getData().get(i).getSemester());
                                viewPagerCategory.setValue(instructorsSupervisingResponse.getData().get(i).getSemester_desc());
                                viewPagerCategory.setOrdering(instructorsSupervisingResponse.getData().get(i).getRow_num());
                                viewPagerCategoryList.add(viewPagerCategory);
                            }
                            Collections.sort(viewPagerCategoryList, new CatsComparator());
                            // For Arabic the sorted list is reversed and the pager then jumps to
                            // the last index. For example, sorted [A, B, C] becomes [C, B, A], and
                            // index 2 is A, so the first sorted semester is still the page shown
                            // first.
                            if (PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar")) {
                                Collections.reverse(viewPagerCategoryList);
                            }
                            viewPager.setAdapter(new InstructorStudentSupervisingReportPagerAdapter(getChildFragmentManager(), getActivity(), viewPagerCategoryList));
                            if (PrefManager.readLanguage(getActivity()).equalsIgnoreCase("ar")) {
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
                    // For a non-2xx code, apiError is shown first and then replaced by the server
                    // message when one can be read. If the body is null, the lookup throws and
                    // apiError stays; no retry button is shown on this path.
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);

                    try {
                        if (instructorsSupervisingResponse.getMessage() != null) {
                            noData.setText(instructorsSupervisingResponse.getMessage().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<InstructorsSupervisingResponse> call, Throwable t) {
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
