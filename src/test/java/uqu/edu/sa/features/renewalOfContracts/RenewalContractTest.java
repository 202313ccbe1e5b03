package uqu.edu.sa.features.renewalOfContracts;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.MainActivity;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments.RenewalContractRequestFragment;
import uqu.edu.sa.features.renewalOfContracts.mvvm.views.fragments.RenewalFollowFragment;
import uqu.edu.sa.fragment.HomeFragment;
import uqu.edu.sa.testing.ServerTest;
import uqu.edu.sa.utils.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Renewal of contract (instructor drawer item 4007): the request and its follow-up. */
public class RenewalContractTest extends ServerTest {

    private MainActivity main;

    /** Opens drawer item 4007 as Constant.setRequestedFragment does. */
    private void openRenewal() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, new RenewalContractRequestFragment()).addToBackStack(null).commitAllowingStateLoss();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private JsonObject renewal() {
        return server.data("employee").getAsJsonArray("renewals").get(0).getAsJsonObject();
    }

    @Test
    public void theInstructorRequestsRenewalThenAcceptsTheOfferWhichAFailedTryDidNot() throws Exception {
        loginAs("instructor");
        PrefManager.saveLanguage(context, "en");
        openRenewal();
        await("the instructor's data", () -> texts(shown().getView()).contains("Dr. Majed Ali Alghamdi"));
        assertTrue(texts(shown().getView()).contains("Associate professor"));

        click(shown().getView(), main.getString(R.string.lbl_request_renewal));
        await("the follow-up", () -> shown() instanceof RenewalFollowFragment
                && texts(shown().getView()).contains("18,400") && texts(shown().getView()).contains("Dean's recommendation"));
        assertEquals(1, renewal().get("is_renew_count").getAsInt());

        System.setProperty("uqu.server", "http://127.0.0.1:9"); // nothing answers there
        ApiClient.retrofitoracel = null;
        click(shown().getView(), main.getString(R.string.lbl_accept_offer));
        await("the failure", () -> main.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, renewal().get("confirm_status").getAsInt());

        System.setProperty("uqu.server", server.url());
        ApiClient.retrofitoracel = null;
        click(shown().getView(), main.getString(R.string.lbl_accept_offer));
        await("the answer", () -> main.getString(R.string.request_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, renewal().get("confirm_status").getAsInt());
        assertFalse(texts(shown().getView()).contains(main.getString(R.string.lbl_accept_offer)));
    }

    @Test
    public void declineNeedsAReasonAndIsSentOnceAndRenewalIsNotOfferedToOthers() throws Exception {
        loginAs("instructor");
        openRenewal();
        await("the form", () -> texts(shown().getView()).contains("د. ماجد علي الغامدي"));
        click(shown().getView(), main.getString(R.string.lbl_not_renewal));
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.renewRequestReasonSendBtn).performClick();
        assertTrue(reason.isShowing());
        assertEquals(0, renewal().get("is_not_renew_count").getAsInt());

        ((EditText) reason.findViewById(R.id.notRenewalReasonET)).setText("  انتقال إلى جامعة أخرى ");
        reason.findViewById(R.id.renewRequestReasonSendBtn).performClick();
        await("home", () -> shown() instanceof HomeFragment);
        assertEquals("انتقال إلى جامعة أخرى", renewal().get("refuse_reason").getAsString());

        openRenewal();
        await("the sent notice", () -> texts(shown().getView()).contains(main.getString(R.string.already_not_renewal_sent)));

        loginAs("employee");
        openRenewal();
        await("the not-available alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks the shown view whose text is that. */
    private static void click(View root, String text) {
        for (View view : all(root)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** The texts the user sees under root. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root != null) {
            for (View view : all(root)) {
                if (view instanceof TextView && view.isShown()) {
                    texts.add(((TextView) view).getText().toString());
                }
            }
        }
        return texts;
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }
}
