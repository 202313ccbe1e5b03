/*
 * Static and instance helpers used across screens. Connection checks use the application context
 * from App, and fonts follow the language saved in PrefManager. The date helpers reparse text with
 * English SimpleDateFormat patterns. checkTokenValidation ends a session by clearing the
 * preferences and ApiClient's static client fields, then restarts the app's task from the
 * launcher. The instance methods keep no state, so callers can create a new Utils for each call.
 */
package uqu.edu.sa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.UnregisterFirebaseTokenResponse;
import uqu.edu.sa.R;

/**
 * Helpers the screens share: connection state, fonts, dates, dialogs and the handling of an
 * ended session.
 */
public class Utils {

    /**
     * Uses the application context from App, so it can be called with no activity at hand; a
     * missing connectivity service counts as offline.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Gives the tab titles the font of the saved language.
     */
    public static void setCustomFont(Activity activity, TabLayout tabLayout) {
        // Any saved language other than "en" gets the second font.
        String font = PrefManager.readLanguage(activity).equals("en") ? "ElMessiri-Medium.ttf" : "DroidKufi-Regular.ttf";
        Typeface typeface = TypefaceUtils.load(activity.getAssets(), font);
        // Assumes the TabLayout's first child holds one view group per tab, with the title
        // TextViews inside; another view tree makes these casts throw ClassCastException.
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        // Only tabs that exist when this runs are changed, so call it after the tabs have been
        // added.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View child = tab.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
            }
        }
    }

    /**
     * The text before the first occurrence of separator, or "" when it does not occur.
     */
    public static String before(String value, String separator) {
        // Example: before("a-b-c", "-") gives "a".
        int position = value.indexOf(separator);
        return position == -1 ? "" : value.substring(0, position);
    }

    /**
     * The text after the last occurrence of separator, or "" when it does not occur.
     */
    public static String after(String value, String separator) {
        // Skips the whole separator length, so separators of several characters work too. Example:
        // after("a-b-c", "-") gives "c".
        int position = value.lastIndexOf(separator);
        return position == -1 ? "" : value.substring(position + separator.length());
    }

    /**
     * An Oracle date ("2020-09-01T00:00:00Z") as dd/MM/yyyy; other text is returned as it is.
     */
    public static String parseDateToddMMyyyy(String time) {
        // Pattern X needs a zone such as Z or +03, so text without one fails to parse and is
        // returned unchanged. The parsed instant is formatted in the device's default time zone.
        return reformat(time, "yyyy-MM-dd'T'HH:mm:ssX", "dd/MM/yyyy");
    }

    /**
     * An Ejada date ("2020-09-01", optionally followed by a time) as dd/MM/yyyy; other text is
     * returned as it is.
     */
    public static String parseDateToddMMyyyyEjada(String time) {
        // Parsing is lenient by default, so a day of 30 in February rolls over into March instead
        // of failing.
        return reformat(time, "yyyy-MM-dd", "dd/MM/yyyy");
    }

    /**
     * A council session date ("2020-09-01T10:30:00") as "2020-09-01 10:30".
     */
    public static String formateDate(String date) throws ParseException {
        // Unlike the other date helpers, a parse failure is thrown to the caller, and a null date
        // throws NullPointerException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date));
    }

    /**
     * Any parse failure, or a null input, returns the input itself, so callers may get raw text or
     * null back.
     */
    private static String reformat(String time, String inputPattern, String outputPattern) {
        try {
            return new SimpleDateFormat(outputPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * HTTP 406 means the server no longer accepts the user's token: the session has ended. The
     * device's push token is released, the saved session and the cached clients are dropped, the
     * user is told, and the app starts again at its launcher screen as a guest. The sample
     * accounts are kept, as in MainActivity. Any other code is left to the caller.
     */
    public void checkTokenValidation(int code, Object message) {
        // Uses the application context, because this runs from network callbacks where there may
        // be no activity.
        Context context = App.getContext();
        String account = PrefManager.getUserEmailId(context);
        // Because the logged-in flag is cleared below, a second 406 that arrives after logout
        // returns here and does nothing.
        if (code != 406 || !PrefManager.isUserLoggedIn(context)
                || "sampleuser1".equals(account) || "sampleuser2".equals(account)) {
            return;
        }
        // Asks the notification server to drop this device's push token. The call is built before
        // the client fields are cleared below, and its reply is neither awaited nor used, so the
        // local logout goes ahead whether it succeeds or not.
        ApiClient.getClientNotificationServer().create(ApiInterface.class)
                .unregisterFireBaseToken(PrefManager.getFirebaseToken(context), Build.SERIAL)
                .enqueue(new Callback<UnregisterFirebaseTokenResponse>() {
                    @Override
                    public void onResponse(Call<UnregisterFirebaseTokenResponse> call, Response<UnregisterFirebaseTokenResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<UnregisterFirebaseTokenResponse> call, Throwable t) {
                    }
                });
        // Cleared before the toast and the restart, so every screen started afterwards sees a
        // guest.
        PrefManager.setUserLoggedIn(context, false);
        PrefManager.setUserId(context, 0);
        PrefManager.setUserToken(context, "");
        PrefManager.setUserCard(context, "");
        PrefManager.clearUserServices(context);
        // The token and every cached client field are cleared together, so none of these fields
        // still holds a client from the ended session.
        ApiClient.userToken = "";
        ApiClient.retrofitNotif = null;
        ApiClient.retrofit = null;
        ApiClient.retrofitDev = null;
        ApiClient.retrofitDevToken = null;
        ApiClient.retrofitoracel = null;
        ApiClient.retrofitords = null;
        ApiClient.retrofitCouncils = null;
        ApiClient.retrofitEjada = null;

        // The server's message is shown when it is a non-empty string; in any other case, null
        // included, the app's session_expired text is shown.
        String text = message instanceof String && !((String) message).isEmpty()
                ? (String) message : context.getString(R.string.session_expired);
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes every open screen so the user cannot go back into the ended session.
        Intent restart = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (restart != null) {
            context.startActivity(restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /**
     * Shows message with an OK button; with closeScreen the activity is closed once the user has
     * read it.
     */
    public void confirmationDialogBox(String message, Context context, boolean closeScreen) {
        // With setCancelable(false), neither back nor a touch outside dismisses it, so closing
        // always goes through the OK handler.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    // Only an Activity context can be finished; for any other context the dialog
                    // just closes.
                    if (closeScreen && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /**
     * Shows the unread count on the launcher icon, for launchers that take the badge broadcast.
     */
    public void setNotificationCount(Context context, int count) {
        // The broadcast needs the launcher activity's class name, so without a launch intent
        // nothing is sent.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
        context.sendBroadcast(intent);
    }

    /**
     * The text as a black-on-white QR code, a square of 250dp.
     */
    public Bitmap encodeToQrCode(String text, Context context) throws WriterException {
        // Converts 250dp to pixels: at density 2.0 (xhdpi) each side is 500 pixels.
        int size = (int) (250 * context.getResources().getDisplayMetrics().density);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // One ARGB int per pixel, row by row at index y * size + x; at 500 pixels a side this is
        // 250,000 ints.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // BitMatrix.get takes the column first, while the array is filled row by row.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
