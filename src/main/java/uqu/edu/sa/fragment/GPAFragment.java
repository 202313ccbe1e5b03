/*
 * Loads the current semester's courses and the grade list in one call, shows a card with a grade
 * picker for each course, and on Calculate sends every course with its chosen grade so the service
 * computes the GPA. getCourses fills courses, marklist and marklistMap and resets chosen through
 * setCourses. The adapter reports each picker change to onItemSelected, which writes chosen by
 * card index. calculate reads courses and chosen together, so both must come from the same load.
 * Errors show in noData while loading courses and in result while calculating, and both requests
 * share one spinner.
 */
package uqu.edu.sa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.GPAMarkListResponse;
import uqu.edu.sa.Model.GPACourseItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.CustomItemClickListener;
import uqu.edu.sa.adapters.GPACoursesAdapter;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Expected GPA: the current semester's courses, a grade picker on each, and the semester and cumulative GPA
 * the chosen grades would give, computed by the service.
 */
public class GPAFragment extends Fragment implements CustomItemClickListener {

    private View form;
    private RecyclerView recyclerView;
    private TextView result, noData;
    private ProgressBar loadingimage;
    private Button tryagainbtn;
    /**
     * setCourses replaces this list as a whole; chosen has the same length and the same indexes.
     */
    private List<GPACourseItem> courses = new ArrayList<>();
    /**
     * Picker entries: index 0 is the prompt and index n is the n-th key of marklistMap, so a
     * picker position maps straight back to a key.
     */
    private final ArrayList<String> marklist = new ArrayList<>();
    /**
     * Maps a grade label to the value sent to the service; calculate sends only these values,
     * never the labels.
     */
    private Map<String, String> marklistMap = new LinkedHashMap<>();
    /** The grade chosen for each course card, null while its picker shows the prompt. */
    private String[] chosen = new String[0];

    @Override
    public void onResume() {
        super.onResume();
        // Assumes an AppCompatActivity with a support action bar; if either is missing, the
        // exception is printed and the title stays as it was.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.expect_GPA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gpa_fragment, container, false);
        form = view.findViewById(R.id.gpa_form);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        result = view.findViewById(R.id.tv_gpa_result);
        noData = view.findViewById(R.id.tv_no_data);
        loadingimage = view.findViewById(R.id.loadingimage);
        tryagainbtn = view.findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCourses();
            }
        });
        view.findViewById(R.id.btn_calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        getCourses();
        return view;
    }

    /**
     * Builds a new service proxy from the shared client on every call.
     */
    private ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /**
     * Hides the spinner and shows the text in noData; the retry button appears only when retry is
     * true, which this class passes for connection errors and not for server answers.
     */
    private void showError(int text, boolean retry) {
        loadingimage.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noData.setText(text);
        tryagainbtn.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears any earlier error and retry button first, so a retry starts from a clean screen; when
     * offline it stops with a retryable message and does not call the service.
     */
    private void getCourses() {
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);
        if (!Utils.isNetworkConnected()) {
            showError(R.string.connectionerror, true);
            return;
        }
        loadingimage.setVisibility(View.VISIBLE);
        api().getstudentcoursesandmarklist(PrefManager.getUserToken(getActivity())).enqueue(new Callback<GPAMarkListResponse>() {
            @Override
            public void onResponse(Call<GPAMarkListResponse> call, Response<GPAMarkListResponse> response) {
                GPAMarkListResponse body = response.body();
                // The token check runs before the detached test, so it still runs if this screen
                // is gone by the time the answer arrives.
                new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                // A callback that outlives the fragment's attachment stops here, before getString
                // or any view is touched.
                if (getActivity() == null) {
                    return;
                }
                // A missing body, a status other than "success" or missing data counts as a server
                // error with no retry; an empty course list gets its own message.
                if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                    showError(R.string.apiError, false);
                } else if (body.getData().getCourses() == null || body.getData().getCourses().isEmpty()) {
                    showError(R.string.no_data_available, false);
                } else {
                    loadingimage.setVisibility(View.GONE);
                    setCourses(body.getData());
                }
            }

            @Override
            public void onFailure(Call<GPAMarkListResponse> call, Throwable t) {
                if (getActivity() != null) {
                    showError(R.string.connectionerror, true);
                }
            }
        });
    }

    private void setCourses(GPAMarkListResponse.Data data) {
        courses = data.getCourses();
        marklistMap = data.getMarks();
        marklist.clear();
        // The prompt goes first so that position 0 never names a grade; onItemSelected relies on
        // this.
        marklist.add(getString(R.string.gpa_choose_grade));
        // Keys follow the iteration order of the map in the service's answer.
        marklist.addAll(marklistMap.keySet());
        // Starts as all nulls, so after every load each course needs a new pick before calculate
        // will send anything.
        chosen = new String[courses.size()];
        // The adapter gets the lists themselves, and this fragment as the listener for picker
        // changes.
        recyclerView.setAdapter(new GPACoursesAdapter(getActivity(), courses, marklist, marklistMap, this));
        form.setVisibility(View.VISIBLE);
    }

    /**
     * Taps on a card do nothing; only picker selections feed the calculation.
     */
    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id, int whichSpinner) {
        // Example: with mark keys A and B, marklist is [prompt, A, B]; picking position 2 on card
        // 3 stores marklistMap.get("B") in chosen[3], and going back to position 0 clears it to
        // null.
        chosen[whichSpinner] = position == 0 ? null : marklistMap.get(marklist.get(position));
    }

    /** Sends courses[i] with marks[i] for every course once each has a grade, and shows the answer. */
    private void calculate() {
        // LinkedHashMap keeps the fields in the same index order as the loop adds them.
        Map<String, String> courseFields = new LinkedHashMap<>();
        Map<String, String> markFields = new LinkedHashMap<>();
        for (int i = 0; i < courses.size(); i++) {
            // The first course without a grade stops the whole send, so a partial list never
            // reaches the service.
            if (chosen[i] == null) {
                result.setText(R.string.gpa_choose_all);
                return;
            }
            courseFields.put("courses[" + i + "]", courses.get(i).getCourseNo());
            markFields.put("marks[" + i + "]", chosen[i]);
        }
        if (!Utils.isNetworkConnected()) {
            result.setText(R.string.connectionerror);
            return;
        }
        // Uses the same spinner as the course load; every path of the callback below hides it
        // again while the fragment is attached.
        loadingimage.setVisibility(View.VISIBLE);
        api().getstudentgpa(PrefManager.getUserToken(getActivity()), courseFields, markFields).enqueue(new Callback<GPAMarkListResponse>() {
            @Override
            public void onResponse(Call<GPAMarkListResponse> call, Response<GPAMarkListResponse> response) {
                GPAMarkListResponse body = response.body();
                new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                if (getActivity() == null) {
                    return;
                }
                loadingimage.setVisibility(View.GONE);
                if (body != null && "success".equals(body.getStatus()) && body.getData() != null) {
                    // Locale.US fixes locale-sensitive formatting of the two GPA values to US
                    // conventions, whatever language the app shows.
                    result.setText(String.format(Locale.US, getString(R.string.gpa_result),
                            body.getData().getSemesterGpa(), body.getData().getCumulativeGpa()));
                } else {
                    // Shows the service's own message when it has one, and the generic error
                    // otherwise.
                    result.setText(body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.apiError));
                }
            }

            @Override
            public void onFailure(Call<GPAMarkListResponse> call, Throwable t) {
                if (getActivity() != null) {
                    loadingimage.setVisibility(View.GONE);
                    result.setText(R.string.connectionerror);
                }
            }
        });
    }
}
