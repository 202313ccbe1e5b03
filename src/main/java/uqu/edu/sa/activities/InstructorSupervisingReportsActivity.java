/*
 * Shows one student's details record for a given semester: name, completion percentage, grades,
 * difficulties, expected completion, recommendations and remarks. start() passes the semester and
 * student ids in the Intent; onCreate restores them, sets locale and fonts, hides the card and
 * requests the details if the network is up. getStudentDetails fetches the record. On a success
 * status with at least one row, setData fills the text views from the first row and reveals the
 * card; every other outcome shows an error text instead.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.ResponseOracle.InstructorsSupervisingStudentDetailsResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

public class InstructorSupervisingReportsActivity extends AppCompatActivity {
    /**
     * Both ids are set by start() in static fields and in the Intent; onCreate restores them from
     * the Intent so a recreated screen keeps its own values.
     */
    private static int semesterid, student;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.extend)
    TextView extend;
    @BindView(R.id.difficulties)
    TextView difficulties;
    @BindView(R.id.contacting)
    TextView contacting;
    @BindView(R.id.expected_completion)
    TextView expectedCompletion;
    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.notes)
    TextView notes;
    /**
     * Hidden in onCreate and made visible only by setData, so a card without data stays out of
     * sight.
     */
    @BindView(R.id.card)
    CardView card;
    private TextView noData;
    private Button tryagainbtn;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_supervising_report_details_activity_v2);
        App.setLocal(this);
        App.setLanguage(this);
        // Binding must come before card is hidden and before getStudentDetails touches
        // progressBar.
        ButterKnife.bind(this);
        // The Intent extras win; the static values are used only when an extra is missing.
        semesterid = getIntent().getIntExtra("semesterid", semesterid);
        student = getIntent().getIntExtra("student", student);

        if (PrefManager.readLanguage(this).equals("en")) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("ElMessiri-Medium.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        } else {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("DroidKufi-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        card.setVisibility(View.GONE);
        noData = findViewById(R.id.tv_no_data);
        tryagainbtn = findViewById(R.id.tryagainbtn);
        tryagainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts the screen with the same two ids, so the request runs again from
                // onCreate.
                finish();
                InstructorSupervisingReportsActivity.start(InstructorSupervisingReportsActivity.this, semesterid, student);
            }
        });

        // Without a network no request is made; the connection error text and the retry button are
        // shown instead.
        if (Utils.isNetworkConnected()) getStudentDetails();
        else {
            noData.setVisibility(View.VISIBLE);
            tryagainbtn.setVisibility(View.VISIBLE);
            noData.setText(R.string.connectionerror);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A null action bar throws here; the exception is printed and the title stays as it
            // was.
            getSupportActionBar().setTitle(R.string.title_activity_supervising);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Values wrapped in String.valueOf are turned into text before display, and the card is made
     * visible only after every field has been set.
     */
    private void setData(InstructorsSupervisingStudentDetailsResponse.Data data) {
        name.setText(data.getStudentName());
        percentage.setText(String.valueOf(data.getCompletionPercentage()));
        extend.setText(String.valueOf(data.getProgressGrade()));
        difficulties.setText(data.getDeficulties());
        contacting.setText(String.valueOf(data.getContactigGrade()));
        expectedCompletion.setText(String.valueOf(data.getExpectedGraduationSemester()));
        recommend.setText(data.getRecommendations());
        notes.setText(data.getRemarks());
        card.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the screen and still returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ids go into static fields and the Intent before startActivity, so onCreate reads them
     * when the new instance is created or recreated.
     */
    public static void start(Context context, int sem, int std) {
        Intent intent = new Intent(context, InstructorSupervisingReportsActivity.class);
        semesterid = sem;
        student = std;
        intent.putExtra("semesterid", sem);
        intent.putExtra("student", std);
        context.startActivity(intent);
    }

    private void getStudentDetails() {
        // Shows the spinner and hides earlier error views before each attempt.
        progressBar.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryagainbtn.setVisibility(View.GONE);

        ApiInterface ApiService = ApiClient.getClientOracle().create(ApiInterface.class);
        // Sends the stored user id, semester, student, a limit of 25, offset 0 and the saved
        // language; only the first returned row is ever displayed.
        Call<InstructorsSupervisingStudentDetailsResponse> call = ApiService.getInstructorsSupervisingStudentDetails(PrefManager.getUserId(InstructorSupervisingReportsActivity.this), semesterid, student, 25, 0, PrefManager.readLanguage(this));
        call.enqueue(new Callback<InstructorsSupervisingStudentDetailsResponse>() {
            @Override
            public void onResponse(Call<InstructorsSupervisingStudentDetailsResponse> call, Response<InstructorsSupervisingStudentDetailsResponse> response) {
                InstructorsSupervisingStudentDetailsResponse responseBody;
                // checkTokenValidation gets the status code on every response, with the body's
                // message when there is one and null otherwise.
                if (response.body() != null && response.body().getMessage() != null) {
                    Utils T = new Utils();
                    T.checkTokenValidation(response.code(), response.body().getMessage());
                } else {
                    Utils T = new Utils();
                    T.checkTokenValidation(response.code(), null);
                }
                // The spinner is hidden before the outcome is checked, so it goes away on every
                // response.
                progressBar.setVisibility(View.GONE);

                responseBody = response.body();

                // A null body with a successful code makes getStatus throw, and the catch reports
                // it as an API error.
                if (response.isSuccessful()) {
                    try {
                        if (responseBody.getStatus().equals("success")) {
                            // A success status with an empty list is treated as an error; when
                            // rows exist, only index 0 is used.
                            if (responseBody.getData().size() > 0)
                                setData(responseBody.getData().get(0));
                            else {
                                noData.setVisibility(View.VISIBLE);
                                noData.setText(R.string.apiError);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noData.setText(R.string.apiError);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);
                        noData.setText(R.string.apiError);
                    }
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noData.setText(R.string.apiError);
                }
            }

            @Override
            public void onFailure(Call<InstructorsSupervisingStudentDetailsResponse> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                // A network failure also shows the retry button, which the API error paths leave
                // hidden.
                noData.setVisibility(View.VISIBLE);
                tryagainbtn.setVisibility(View.VISIBLE);
                noData.setText(R.string.connectionerror);
            }
        });
    }
}
