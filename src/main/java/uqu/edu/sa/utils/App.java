/*
 * Runs at process start, before any screen. It saves the application context for static use,
 * applies the saved language to it, and installs the default font interceptor through ViewPump,
 * which handles the font of every inflated view. setLocal and setLanguage are static helpers that
 * screens use to reapply the language, and getDefaultTracker creates the analytics tracker lazily.
 */
package uqu.edu.sa.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import uqu.edu.sa.R;

/**
 * The application: keeps the application context for code that has none at hand, applies the
 * saved language, sets the default font before the first screen is inflated, and holds the
 * analytics tracker.
 */
public class App extends Application {

    public static Context mcontext;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before setLocal so that its comparison sees this same context and the locale is
        // applied only once.
        mcontext = this;
        setLocal(this);
        // English uses ElMessiri, every other language DroidKufi, as the screens choose them.
        String font = PrefManager.readLanguage(this).equals("en") ? "ElMessiri-Medium.ttf" : "DroidKufi-Regular.ttf";
        // The fontPath attribute lets a view name its own font in layout XML, overriding this
        // default.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(font)
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    /**
     * The app's analytics tracker, made once; the app has no tracking id of its own, so its
     * package name stands for it.
     */
    public synchronized Tracker getDefaultTracker() {
        // synchronized stops two first callers from creating two trackers.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }

    public static Context getContext() {
        return mcontext;
    }

    /**
     * Applies the saved language to the given context and to the application's resources.
     */
    public static void setLocal(Context context) {
        String language = PrefManager.readLanguage(context);
        LocaleHelper.setLocale(context, language);
        // Skips the second call when the given context is the application context itself or when
        // that context is not set yet.
        if (mcontext != null && mcontext != context) {
            LocaleHelper.setLocale(mcontext, language);
        }
    }

    /**
     * Lays an activity out right to left for Arabic and left to right otherwise.
     */
    public static void setLanguage(Context context) {
        // Other contexts are left unchanged, because only an activity has a window to lay out.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().setLayoutDirection(
                    PrefManager.readLanguage(context).equals("ar") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }
}
