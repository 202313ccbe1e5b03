/*
 * Shows the saved language as a checked radio button. Saving a different choice stores it, applies
 * it and restarts the app; saving the same choice just closes the screen. The ViewPump wrapper in
 * attachBaseContext and App.setLocal/setLanguage run before the layout is inflated, so the screen
 * itself appears in the current language.
 */
package uqu.edu.sa.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uqu.edu.sa.R;
import uqu.edu.sa.utils.App;
import uqu.edu.sa.utils.PrefManager;

/**
 * Chooses the app's language, Arabic or English. The drawer's labels and side are fixed when it is
 * built, so a new language starts the app again at its launcher screen.
 */
public class LangActivity extends AppCompatActivity {

    private RadioGroup languages;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LangActivity.class));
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
        setContentView(R.layout.lang_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.lbl_language);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        languages = findViewById(R.id.rg_languages);
        // Any stored value other than "en" checks Arabic, so a missing or unknown language shows
        // as Arabic.
        languages.check(PrefManager.readLanguage(this).equals("en") ? R.id.rb_english : R.id.rb_arabic);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String language = languages.getCheckedRadioButtonId() == R.id.rb_english ? "en" : "ar";
                // Comparing with the stored value avoids a restart when the user saves the
                // language already in use.
                if (!language.equals(PrefManager.readLanguage(LangActivity.this))) {
                    PrefManager.saveLanguage(LangActivity.this, language);
                    // LocaleHelper applies it to this screen and to the application's resources.
                    App.setLocal(LangActivity.this);
                    // The restart comes only after the language is saved, so the launcher screen
                    // reads the new value when it builds the drawer.
                    LoginActivity.restartApp(LangActivity.this);
                }
                // finish runs on both paths, so saving an unchanged language simply goes back.
                finish();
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
}
