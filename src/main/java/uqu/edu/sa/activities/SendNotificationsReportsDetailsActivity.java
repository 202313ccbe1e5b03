/*
 * Shows one sent message read from the intent and opens its receivers with the same status labels.
 * start copies the labels into a HashMap so they travel as a Serializable extra. onCreate reads
 * both back, maps the send type and status to text, and builds a three-line summary above the
 * body.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import uqu.edu.sa.Model.RasilReportsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;

/**
 * One sent message: its title, kind, date, status, signature, number of receivers and text, with
 * a button to its receivers.
 */
public class SendNotificationsReportsDetailsActivity extends AppCompatActivity {

    public static void start(Context context, RasilReportsItem report, Map<String, String> statuses) {
        Intent starter = new Intent(context, SendNotificationsReportsDetailsActivity.class);
        starter.putExtra("report", report);
        starter.putExtra("statuses", new HashMap<>(statuses));
        context.startActivity(starter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_notifications_reports_details);
        App.setLocal(this);
        App.setLanguage(this);
        // Read back with getSerializableExtra, so RasilReportsItem must stay Serializable for
        // start and this line to agree.
        RasilReportsItem report = (RasilReportsItem) getIntent().getSerializableExtra("report");
        Map<String, String> statuses = (Map<String, String>) getIntent().getSerializableExtra("statuses");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.details);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String type = report.getType();
        // Only the exact strings SMS and EMAIL are matched; any other value, null included, shows
        // the push label.
        int typeName = "SMS".equals(type) ? R.string.sender_sms : "EMAIL".equals(type) ? R.string.sender_mail : R.string.sender_push;
        // Labels are keyed by the status number as text: status 2 looks up "2", and a status
        // missing from the map shows the bare number.
        String status = statuses.containsKey(String.valueOf(report.getStatus())) ? statuses.get(String.valueOf(report.getStatus())) : String.valueOf(report.getStatus());
        ((TextView) findViewById(R.id.tv_title)).setText(report.getTitle());
        ((TextView) findViewById(R.id.tv_info)).setText(getString(typeName) + " | " + report.getDate() + "\n"
                + getString(R.string.status) + ": " + status + " | #" + report.getSignature() + "\n"
                + getString(R.string.lbl_receivers) + " " + report.getTotalReceivers());
        ((TextView) findViewById(R.id.tv_body)).setText(report.getBody());
        // The receivers screen gets the report id and the same label map, so its rows use the same
        // texts as this one.
        findViewById(R.id.btn_receivers).setOnClickListener(v -> RasilReceiversActivity.start(this, report.getId(), statuses));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
