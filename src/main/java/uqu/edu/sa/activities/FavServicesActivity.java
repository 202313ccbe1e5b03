package uqu.edu.sa.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Locale;

import uqu.edu.sa.Model.ServiceFilter;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.FavServicesSettingsAdapter;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

/**
 * Chooses which of the user's services the home screen shows as tiles. Every service of the user's
 * kind is listed with a check; saving keeps the whole list (setUserServices) and the checked ones
 * (setUserFavServices), per user.
 */
public class FavServicesActivity extends AppCompatActivity {

    /**
     * The services each kind of user can pin: the name and the identifier of the drawer item that
     * opens it in that kind's drawer.
     */
    private static final int[][] STUDENT = {{R.string.schedule, 3001}, {R.string.academic_profile, 3002},
            {R.string.study_plan, 3005}, {R.string.student_offered_courses, 3006}, {R.string.academic_changes, 3008},
            {R.string.punishments, 3010}, {R.string.expect_GPA, 3011}, {R.string.rewards, 4004},
            {R.string.allowances, 4002}, {R.string.study_plans, 2007}};
    private static final int[][] HE_STUDENT = {{R.string.schedule, 3001}, {R.string.academic_profile, 3002},
            {R.string.supervising_report, 3007}, {R.string.scientific_messages, 3004}, {R.string.study_plan, 3005},
            {R.string.student_offered_courses, 3006}, {R.string.academic_changes, 3008}, {R.string.punishments, 3010},
            {R.string.expect_GPA, 3011}, {R.string.rewards, 4004}, {R.string.allowances, 4002}, {R.string.study_plans, 2007}};
    private static final int[][] INSTRUCTOR = {{R.string.schedule, 3001}, {R.string.academic_profile, 3002},
            {R.string.supervising_report, 3007}, {R.string.attendance, 3014}, {R.string.send_to_Students, 3015},
            {R.string.benefits, 4003}, {R.string.Salaries, 4001}, {R.string.councils, 4010}, {R.string.send_emp, 4006},
            {R.string.renewal_contracts, 4007}, {R.string.study_plans, 2007}};
    private static final int[][] EMPLOYEE = {{R.string.benefits, 4003}, {R.string.Salaries, 4001},
            {R.string.councils, 4010}, {R.string.send_emp, 4006}, {R.string.study_plans, 2007}};

    private FavServicesSettingsAdapter adapter;

    /**
     * Opens the screen; the request code comes back with RESULT_OK once the choice is saved.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FavServicesActivity.class), requestCode);
    }

    private static int[][] catalogue(Context context) {
        switch (PrefManager.getUserGroup(context)) {
            case "Student":
                int group = PrefManager.getUserGroupId(context);
                return group == 4 || group == 5 || group == 6 ? HE_STUDENT : STUDENT;
            case "Instructor":
                return INSTRUCTOR;
            case "Employee":
            case "Contractor":
                return EMPLOYEE;
            default:
                return new int[0][];
        }
    }

    private static String text(Context context, int resource, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getString(resource);
    }

    private static ArrayList<ServiceFilter> read(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ServiceFilter>>() {
        }.getType());
    }

    /**
     * The user's services as last saved; before any choice, every service of the user's kind, all
     * checked.
     */
    public static ArrayList<ServiceFilter> getServices(Context context) {
        String saved = PrefManager.getUserServices(context);
        if (!saved.equals("--")) {
            return read(saved);
        }
        ArrayList<ServiceFilter> services = new ArrayList<>();
        for (int[] service : catalogue(context)) {
            services.add(new ServiceFilter(text(context, service[0], "en"), text(context, service[0], "ar"), 1));
        }
        return services;
    }

    /**
     * The services the home screen shows.
     */
    public static ArrayList<ServiceFilter> getFavServices(Context context) {
        String saved = PrefManager.getUserFavServices(context);
        return saved.equals("--") ? getServices(context) : read(saved);
    }

    /**
     * The identifier of the drawer item that opens the service, or 0 when the user's drawer has none.
     */
    public static int getDrawerItem(Context context, ServiceFilter service) {
        for (int[] item : catalogue(context)) {
            if (text(context, item[0], "en").equals(service.getName())) {
                return item[1];
            }
        }
        return 0;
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
        setContentView(R.layout.fav_services_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.lbl_fav_services);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FavServicesSettingsAdapter(getServices(this), this);
        list.setAdapter(adapter);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        ArrayList<ServiceFilter> services = adapter.getServices();
        ArrayList<ServiceFilter> favourites = new ArrayList<>();
        for (ServiceFilter service : services) {
            if (service.getStatus() == 1) {
                favourites.add(service);
            }
        }
        PrefManager.setUserServices(this, new Gson().toJson(services));
        PrefManager.setUserFavServices(this, new Gson().toJson(favourites));
        Toast.makeText(this, R.string.filter_saved, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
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
