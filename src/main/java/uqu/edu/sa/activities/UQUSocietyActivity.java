/*
 * Hosts the fragment made by UQUSocietyFragment.newInstance(1) in the main_content container,
 * below a toolbar with an up arrow that acts as back.
 */
package uqu.edu.sa.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.UQUSocietyFragment;
import uqu.edu.sa.utils.App;

/**
 * The society search (UQUSocietyFragment, start type 1 as the drawer item 2001 opens it) on a screen of
 * its own, under its own toolbar.
 */
public class UQUSocietyActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UQUSocietyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.setLocal(this);
        setContentView(R.layout.uqu_society_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, UQUSocietyFragment.newInstance(1)).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
