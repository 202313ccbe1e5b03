/*
 * Sets the default locale and rewrites the resource configuration of the given context in place,
 * so that later string lookups and the layout direction follow the chosen language.
 */
package uqu.edu.sa.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language to the resources of a context, so strings and layout direction follow it.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration, so only the locale and the direction
        // change.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The direction is taken from the locale, so a right-to-left language flips the layout.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
