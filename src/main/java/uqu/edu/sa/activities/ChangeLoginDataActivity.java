package uqu.edu.sa.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import uqu.edu.sa.APIHandler.Response.GetTokenResponse;
import uqu.edu.sa.APIHandler.Response.GetUserTokenResponse;
import uqu.edu.sa.APIHandler.Response.LoginResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.Utils;

/**
 * For the staff accounts only (SettingFragment shows the card to them): logs in as another user, by
 * user id (the notification server) or by employee number (the councils server). The session becomes
 * that user's and the app starts again at its launcher screen.
 */
public class ChangeLoginDataActivity extends AppCompatActivity {

    private EditText userId;
    private ProgressBar progressBar;
    private TextView error;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeLoginDataActivity.class));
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
        setContentView(R.layout.change_login_data_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.lbl_login_data);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId = findViewById(R.id.et_user_id);
        progressBar = findViewById(R.id.progressBar);
        error = findViewById(R.id.tv_error);
        findViewById(R.id.btn_by_user_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer id = readId();
                if (id != null) {
                    ApiClient.getClientNotificationServer().create(ApiInterface.class).getTokenByUserId(id)
                            .enqueue(new Callback<GetUserTokenResponse>() {
                                @Override
                                public void onResponse(Call<GetUserTokenResponse> call, Response<GetUserTokenResponse> response) {
                                    GetUserTokenResponse body = response.body();
                                    new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                                    loggedIn(body == null ? null : body.getStatus(), body == null ? null : body.getMessage(),
                                            body == null ? null : body.getData());
                                }

                                @Override
                                public void onFailure(Call<GetUserTokenResponse> call, Throwable t) {
                                    failed(t);
                                }
                            });
                }
            }
        });
        findViewById(R.id.btn_by_employee_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer id = readId();
                if (id != null) {
                    ApiClient.getClientCouncils().create(ApiInterface.class).getTokenById(id)
                            .enqueue(new Callback<GetTokenResponse>() {
                                @Override
                                public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                                    GetTokenResponse body = response.body();
                                    new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                                    loggedIn(body == null ? null : body.getStatus(), body == null ? null : body.getMessage(),
                                            body == null ? null : body.getData());
                                }

                                @Override
                                public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                                    failed(t);
                                }
                            });
                }
            }
        });
    }

    /**
     * The number typed in, or null (with the field marked) when there is none.
     */
    private Integer readId() {
        String text = userId.getText().toString().trim();
        error.setVisibility(View.GONE);
        if (!text.matches("[0-9]{1,9}")) {
            userId.setError(getString(R.string.empty_field));
            return null;
        }
        progressBar.setVisibility(View.VISIBLE);
        return Integer.valueOf(text);
    }

    private void loggedIn(String status, String message, LoginResponse.Data user) {
        progressBar.setVisibility(View.GONE);
        if ("success".equals(status) && user != null) {
            LoginActivity.saveSession(this, user);
            LoginActivity.restartApp(this);
            finish();
        } else {
            error.setText(message != null ? message : getString(R.string.apiError));
            error.setVisibility(View.VISIBLE);
        }
    }

    private void failed(Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
        error.setText(R.string.connectionerror);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
