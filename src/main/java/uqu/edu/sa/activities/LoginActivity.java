/*
 * Checks the two fields and the network, then sends one login call carrying the user name, the
 * password, this device's details and its push token. A successful answer is written to the
 * preferences by saveSession. The user name is kept to prefill the field next time, and restartApp
 * relaunches the app in a fresh task so it picks up the new session. Any other answer or a failed
 * call shows a message under the form and enables the button again. saveSession and restartApp are
 * static and need only a Context.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.LoginResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * Log in with the university user name and password. The server checks them and registers this
 * device for pushes in the same call; the session is kept in PrefManager and the app starts again
 * at its launcher screen, which builds the drawer of the user's kind.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText username, password;
    private Button loginBtn;
    private ProgressBar progressBar;
    private TextView error;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Keeps the session of a logged-in user: what the drawer, its header and the screens read, and
     * the token every later call carries.
     */
    public static void saveSession(Context context, LoginResponse.Data user) {
        PrefManager.setUserLoggedIn(context, true);
        PrefManager.setUserToken(context, user.getUserauthtoken());
        // The id is cast to int before it is stored; the group id below is stored the same way.
        PrefManager.setUserId(context, (int) user.getUserId());
        PrefManager.setUserEmailId(context, user.getEmailId());
        PrefManager.setUserName(context, user.getNameEn());
        PrefManager.setUserNameAR(context, user.getNameAr());
        // With no main department the faculty names are not written, so any earlier values stay in
        // the preferences.
        if (user.getMainDept() != null) {
            PrefManager.setUserFac(context, user.getMainDept().getMainDeptNameEn());
            PrefManager.setUserFacAR(context, user.getMainDept().getMainDeptNameAr());
        }
        PrefManager.setUserGroup(context, user.getUsertype());
        PrefManager.setGroupId(context, (int) user.getGroupId());
        PrefManager.initFavServicesKeys(context);
        // The token is also kept on ApiClient in memory, next to the stored copy.
        ApiClient.userToken = user.getUserauthtoken();
    }

    /**
     * Starts the app again at its launcher screen (the manifest's launcher activity) in a new task.
     */
    public static void restartApp(Context context) {
        Intent restart = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null launch intent, as when the package has no launcher activity, leaves the app as it
        // is.
        if (restart != null) {
            // NEW_TASK with CLEAR_TASK removes every activity of the task before the launcher
            // screen starts, so no screen built under the old session or language stays on the
            // back stack.
            context.startActivity(restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        App.setLanguage(this);
        setContentView(R.layout.login_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.login);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        username = findViewById(R.id.et_username);
        password = findViewById(R.id.et_password);
        loginBtn = findViewById(R.id.btn_login);
        progressBar = findViewById(R.id.progressBar);
        error = findViewById(R.id.tv_error);
        // Prefills the user name saved by the last successful login.
        username.setText(PrefManager.getLoggedUsername(this));
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void login() {
        // The user name is trimmed, but the password is sent exactly as typed, keeping any leading
        // or trailing spaces.
        final String user = username.getText().toString().trim();
        final String pass = password.getText().toString();
        error.setVisibility(View.GONE);
        // Both checks run before returning, so two empty fields get their error marks together.
        if (user.isEmpty()) {
            username.setError(getString(R.string.empty_field));
        }
        if (pass.isEmpty()) {
            password.setError(getString(R.string.empty_field));
        }
        if (user.isEmpty() || pass.isEmpty()) {
            return;
        }
        if (!Utils.isNetworkConnected()) {
            showError(getString(R.string.connectionerror));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until the call answers or fails, so one tap sends at most one
        // request at a time.
        loginBtn.setEnabled(false);
        // A stored token of "---" is sent as null, as the call below shows.
        String deviceToken = PrefManager.getFirebaseToken(this);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The device fields are those MainActivity sends with updateDeviceToken; unknown ones stay out.
        api.login(user, pass, null, Build.VERSION.RELEASE, Build.SERIAL, Build.MODEL, Build.BRAND,
                getString(R.string.app_name), "android", deviceToken.equals("---") ? null : deviceToken, null)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        loginBtn.setEnabled(true);
                        LoginResponse body = response.body();
                        // Retrofit gives a null body for non-2xx answers too, so an HTTP error
                        // lands here with the generic message.
                        if (body == null) {
                            showError(getString(R.string.apiError));
                        } else if ("success".equals(body.getStatus()) && body.getData() != null) {
                            saveSession(LoginActivity.this, body.getData());
                            PrefManager.setLoggedUserName(LoginActivity.this, user);
                            // The stored password is blanked; only the user name is kept.
                            PrefManager.setLoggedPassword(LoginActivity.this, "");
                            // The new task is started first, and finish then closes this screen.
                            restartApp(LoginActivity.this);
                            finish();
                        } else {
                            showError(body.getMessage() != null ? body.getMessage() : getString(R.string.apiError));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // Retrofit calls onFailure for no connection, timeouts and unreadable
                        // answers, and all of them are shown as a connection error.
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        loginBtn.setEnabled(true);
                        showError(getString(R.string.connectionerror));
                    }
                });
    }

    /**
     * The error view is hidden at the start of each attempt and is shown again only here.
     */
    private void showError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
