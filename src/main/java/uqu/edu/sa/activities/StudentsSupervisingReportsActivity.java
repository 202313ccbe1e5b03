/*
 * Shows a supervising report in a card, either taken whole from the intent or fetched from the
 * Oracle API by semester. onCreate picks the path: a report extra goes straight to setData.
 * Otherwise getReport shows the progress bar and requests the reports for the saved user, semester
 * and language, then passes the first entry to setData. Any failed or empty answer ends in
 * showMessage, which hides the progress bar and shows a text instead of the card.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.StudentsSupervisingReportsDetailsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * One supervisor's report on the HE student's thesis: the supervisor, the remarks and the expected semester
 * of completion. Opened with the report itself, or with a semester whose first report is loaded.
 */
public class StudentsSupervisingReportsActivity extends AppCompatActivity {

    /**
     * Each start overload sets only one of these two extras.
     */
    private static final String EXTRA_REPORT = "report";
    private static final String EXTRA_SEMESTER = "semester";

    public static void start(Context context, StudentsSupervisingReportsDetailsResponse.Data report) {
        context.startActivity(new Intent(context, StudentsSupervisingReportsActivity.class).putExtra(EXTRA_REPORT, report));
    }

    public static void start(Context context, int semesterId) {
        context.startActivity(new Intent(context, StudentsSupervisingReportsActivity.class).putExtra(EXTRA_SEMESTER, semesterId));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so the view inflation of this screen goes through
        // that wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.students_supervising_report_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.supervising_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A report extra takes precedence; without one, the semester extra is read, and it
        // defaults to 0 when absent.
        StudentsSupervisingReportsDetailsResponse.Data report =
                (StudentsSupervisingReportsDetailsResponse.Data) getIntent().getSerializableExtra(EXTRA_REPORT);
        if (report != null) {
            setData(report);
        } else {
            getReport(getIntent().getIntExtra(EXTRA_SEMESTER, 0));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void setData(StudentsSupervisingReportsDetailsResponse.Data report) {
        ((TextView) findViewById(R.id.name)).setText(report.getInstructor_name());
        ((TextView) findViewById(R.id.notes)).setText(report.getRemarks());
        ((TextView) findViewById(R.id.expected_completion)).setText(report.getExpected_semester());
        // The card stays hidden until a report is set, and each load calls only one of setData and
        // showMessage.
        findViewById(R.id.card).setVisibility(View.VISIBLE);
    }

    /**
     * Takes a string resource id, not text.
     */
    private void showMessage(int text) {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        TextView noData = findViewById(R.id.tv_no_data);
        noData.setVisibility(View.VISIBLE);
        noData.setText(text);
    }

    private void getReport(int semesterId) {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // The user id and language are read from the saved preferences at call time; the other two
        // numbers are passed as they stand.
        Call<StudentsSupervisingReportsDetailsResponse> call = ApiClient.getClientOracle().create(ApiInterface.class)
                .getStudentsSupervisingReportsDetails(PrefManager.getUserId(this), semesterId, 25, 0, PrefManager.readLanguage(this));
        call.enqueue(new Callback<StudentsSupervisingReportsDetailsResponse>() {
            @Override
            public void onResponse(Call<StudentsSupervisingReportsDetailsResponse> call, Response<StudentsSupervisingReportsDetailsResponse> response) {
                StudentsSupervisingReportsDetailsResponse body = response.body();
                // Token validity is checked on every response, including unsuccessful ones, before
                // the body is used.
                new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                // A report is shown only for a "success" status with at least one entry, and only
                // the first entry is shown even when more arrive.
                if (body != null && "success".equals(body.getStatus()) && body.getData() != null && !body.getData().isEmpty()) {
                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                    setData(body.getData().get(0));
                } else {
                    // A success with no entries shows the no-data text; any other status, or a
                    // missing body, shows the API error text.
                    showMessage(body != null && "success".equals(body.getStatus()) ? R.string.no_data_available : R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<StudentsSupervisingReportsDetailsResponse> call, Throwable t) {
                // A network failure, or a body that could not be read, ends here with the
                // connection error text.
                showMessage(R.string.connectionerror);
            }
        });
    }
}
