package uqu.edu.sa.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import uqu.edu.sa.R;

/**
 * The application: keeps the application context for code that has none at hand, applies the
 * saved language, and sets the default font before the first screen is inflated.
 */
public class App extends Application {

    public static Context mcontext;

    @Override
    public void onCreate() {
        super.onCreate();
        mcontext = this;
        setLocal(this);
        // English uses ElMessiri, every other language DroidKufi, as the screens choose them.
        String font = PrefManager.readLanguage(this).equals("en") ? "ElMessiri-Medium.ttf" : "DroidKufi-Regular.ttf";
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(font)
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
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
        if (mcontext != null && mcontext != context) {
            LocaleHelper.setLocale(mcontext, language);
        }
    }

    /**
     * Lays an activity out right to left for Arabic and left to right otherwise.
     */
    public static void setLanguage(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().setLayoutDirection(
                    PrefManager.readLanguage(context).equals("ar") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }
}
