/*
 * Puts NewMessageFragmnet in the content area. Once its view is up, the screen takes the
 * fragment's toolbar as the action bar and adds a badge at its end showing the unread count stored
 * in the preferences. The badge is held in a static field, so setNotifCounter updates whichever
 * badge this screen created last.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.NewMessageFragmnet;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

/**
 * The user's messages (NewMessageFragmnet, whose layout carries this screen's toolbar) with the
 * unread count on the toolbar.
 */
public class NotificationsActivity extends AppCompatActivity {

    /**
     * Null until onPostCreate has run; setNotifCounter's catch absorbs the NullPointerException
     * that a call made before then raises.
     */
    public static TextView counter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationsActivity.class));
    }

    /**
     * Shows the unread count; over 999 shows "999", 0 or less (or no number) hides the badge.
     */
    public static void setNotifCounter(String count) {
        try {
            // Examples: "1500" shows 999, "12" shows 12, and "0" or "-3" hides the badge.
            if (Integer.parseInt(count) > 999) {
                count = "999";
            }
            counter.setText(count);
            counter.setVisibility(Integer.parseInt(count) <= 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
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
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewMessageFragmnet.newInstance()).commitNow();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's view exists from onStart on; its toolbar becomes this screen's.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.notifications);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Inflated with the toolbar as parent only for its layout params, then added with END
        // gravity so it sits at the toolbar's end.
        counter = (TextView) getLayoutInflater().inflate(R.layout.notifications_counter, toolbar, false);
        toolbar.addView(counter, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        // The badge starts from the count kept in the preferences.
        setNotifCounter(PrefManager.getNotifCount(this));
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
