/*
 * Receives a title and two lists of ShareItem through the intent that start builds. Each list is
 * shown in its own RecyclerView through a ShareContactsAdapter, which holds the entries and their
 * status flags. When the share button is pressed, the click handler reads the entries back through
 * getServices. The entries whose status is 1 are joined into one plain text, so the ticks made in
 * the rows decide what reaches the share sheet.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.ShareItem;
import uqu.edu.sa.R;
import uqu.edu.sa.adapters.ShareContactsAdapter;
import uqu.edu.sa.utils.App;

/**
 * Lets the user tick the phone numbers and emails of a contact card and share them as text, under the
 * card's title.
 */
public class ShareContactsActivity extends AppCompatActivity {

    /**
     * Extra keys used by both start and onCreate; if the two used different names, the title and
     * lists would arrive null.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PHONES = "phones";
    private static final String EXTRA_MAILS = "mails";
    private ShareContactsAdapter phonesAdapter, mailsAdapter;

    /**
     * The lists travel as Serializable extras, and each list keeps its order on the screen.
     */
    public static void start(Context context, String title, ArrayList<ShareItem> phones, ArrayList<ShareItem> mails) {
        Intent intent = new Intent(context, ShareContactsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PHONES, phones);
        intent.putExtra(EXTRA_MAILS, mails);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so whatever it sets is in place when the layout is
        // inflated.
        App.setLocal(this);
        setContentView(R.layout.share_contacts_activity);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The unchecked casts rely on start having put an ArrayList of ShareItem under each of
        // these keys.
        phonesAdapter = new ShareContactsAdapter((ArrayList<ShareItem>) getIntent().getSerializableExtra(EXTRA_PHONES), this);
        mailsAdapter = new ShareContactsAdapter((ArrayList<ShareItem>) getIntent().getSerializableExtra(EXTRA_MAILS), this);
        RecyclerView phones = findViewById(R.id.phones_list);
        phones.setLayoutManager(new LinearLayoutManager(this));
        phones.setAdapter(phonesAdapter);
        RecyclerView mails = findViewById(R.id.mails_list);
        mails.setLayoutManager(new LinearLayoutManager(this));
        mails.setAdapter(mailsAdapter);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each ticked entry adds a line that begins with a newline, e.g. an entry named N
                // with data D adds "\nN: D"; phones always come before mails.
                StringBuilder text = new StringBuilder();
                for (ShareItem item : phonesAdapter.getServices()) {
                    if (item.getStatus() == 1) text.append('\n').append(item.getName()).append(": ").append(item.getData());
                }
                for (ShareItem item : mailsAdapter.getServices()) {
                    if (item.getStatus() == 1) text.append('\n').append(item.getName()).append(": ").append(item.getData());
                }
                // An empty builder means no entry in either list had status 1, so no share sheet
                // opens.
                if (text.length() == 0) {
                    Toast.makeText(ShareContactsActivity.this, R.string.choose_contacts_to_share, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The title is prepended with no separator, but every entry line starts with a
                // newline, so the text reads as the title followed by one entry per line; the same
                // title names the chooser.
                ShareCompat.IntentBuilder.from(ShareContactsActivity.this)
                        .setType("text/plain")
                        .setChooserTitle(title)
                        .setText(title + text)
                        .startChooser();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back and returns to the screen that started this one.
        onBackPressed();
        return true;
    }
}
