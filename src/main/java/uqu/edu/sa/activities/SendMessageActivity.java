/*
 * Lets the user write a subject and text for the address passed in the intent and hands them to a
 * mail app; nothing is sent from here. The address is shown read-only and kept in a final local so
 * the click listener can use it.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;

/**
 * Writes a message to one of the university's addresses (from the contact cards): the subject and the
 * text go to the mail app, addressed to that email.
 */
public class SendMessageActivity extends AppCompatActivity {

    private static final String EXTRA_EMAIL = "email";
    private EditText subject, message;

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, SendMessageActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.send_message_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.send_message);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        final String email = getIntent().getStringExtra(EXTRA_EMAIL);
        ((TextView) findViewById(R.id.tv_to)).setText(email);
        subject = findViewById(R.id.et_subject);
        message = findViewById(R.id.et_message);
        Button send = findViewById(R.id.btn_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must have non-whitespace text; otherwise a short toast is shown and
                // no intent is built.
                if (subject.getText().toString().trim().isEmpty() || message.getText().toString().trim().isEmpty()) {
                    Toast.makeText(SendMessageActivity.this, R.string.empty_field, Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_SENDTO with a mailto URI limits the targets to apps that handle email
                // addresses, and the recipient comes from the URI.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                // The trimmed values are the ones sent, matching what was checked above.
                mail.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString().trim());
                mail.putExtra(Intent.EXTRA_TEXT, message.getText().toString().trim());
                // The chooser lets the user pick the mail app each time; this screen stays open
                // behind it.
                startActivity(Intent.createChooser(mail, getString(R.string.send_message)));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
