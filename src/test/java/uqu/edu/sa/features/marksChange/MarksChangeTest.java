package uqu.edu.sa.features.marksChange;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.R;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MainMarksChangeFragment;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MarksChangeFollowUpRequestFragment;
import uqu.edu.sa.features.marksChange.mvvm.views.Fragments.MarksChangeNewRequestFragment;
import uqu.edu.sa.testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uqu.edu.sa.activities.SendMessagesTest.row;
import static uqu.edu.sa.activities.SendMessagesTest.rows;

/**
 * Mark changes from the instructor's drawer (3018): a new request for a student's mark, and the
 * follow-up of the requests sent, where one still waiting may be deleted.
 */
public class MarksChangeTest extends ServerTest {

    private AppCompatActivity host;

    @Test
    public void instructorRequestsANewMarkForAStudent() throws IOException {
        RecyclerView list = tab(MarksChangeNewRequestFragment.class).getView().findViewById(R.id.recyclerView);
        await("the students", () -> rows(list).size() == 2);
        assertTrue(rows(list).get(0).contains("سلمان فهد العتيبي"));
        Dialog popup = popup(list, "سلمان فهد العتيبي");
        ((EditText) popup.findViewById(R.id.markET)).setText("65");
        ((EditText) popup.findViewById(R.id.reasonET)).setText("إعادة جمع الدرجات");
        popup.findViewById(R.id.saveBtn).performClick();
        assertTrue(rows(list).get(0).contains("65"));

        View send = tab(MarksChangeNewRequestFragment.class).getView().findViewById(R.id.send_layout);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        await("the answer", () -> host.getString(R.string.request_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        await("the list without the student asked for", () -> rows(list).size() == 1);
        JsonElement request = requests().get(requests().size() - 1);
        assertEquals(441015001, request.getAsJsonObject().get("student_id").getAsInt());
        assertEquals(65, request.getAsJsonObject().get("new_mark").getAsInt());
        assertEquals(1, request.getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void aNewMarkIsRefusedBeforeTheStatusesCameAndOverOneHundred() throws IOException {
        RecyclerView list = tab(MarksChangeNewRequestFragment.class).getView().findViewById(R.id.recyclerView);
        await("the students", () -> rows(list).size() == 2);
        row(list, "فيصل عمر الشهري").findViewById(R.id.card).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.markET)).setText("101");
        ((EditText) popup.findViewById(R.id.reasonET)).setText("خطأ");
        popup.findViewById(R.id.saveBtn).performClick();
        assertTrue(popup.isShowing());
        Spinner statuses = popup.findViewById(R.id.statusSpinner);
        await("the statuses", () -> statuses.getAdapter() != null && statuses.getAdapter().getCount() == 4);
        popup.findViewById(R.id.saveBtn).performClick();
        assertEquals(host.getString(R.string.mark_greaterthan_100), ((TextInputLayout) popup.findViewById(R.id.markTIl)).getError().toString());
        assertEquals(View.GONE, tab(MarksChangeNewRequestFragment.class).getView().findViewById(R.id.send_layout).getVisibility());
    }

    @Test
    public void aFilterWhoseChoicesFailToComeSaysSo() throws IOException {
        RecyclerView list = tab(MarksChangeNewRequestFragment.class).getView().findViewById(R.id.recyclerView);
        await("the students", () -> rows(list).size() == 2);
        System.setProperty("uqu.server", "http://127.0.0.1:9"); // nothing answers there
        ApiClient.retrofitoracel = null;
        shadowOf(host).clickMenuItem(R.id.action_filter);
        await("the error", () -> host.getString(R.string.apiError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, tab(MarksChangeNewRequestFragment.class).getView().findViewById(R.id.loadingimage).getVisibility());
    }

    @Test
    public void instructorDeletesARequestStillWaitingButNotOneReviewed() throws IOException {
        RecyclerView list = tab(MarksChangeFollowUpRequestFragment.class).getView().findViewById(R.id.recyclerView);
        await("the requests", () -> rows(list).size() == 3);
        assertTrue(rows(list).get(0).contains("ريم خالد المالكي"));
        assertTrue(rows(list).get(2).contains("فيصل عمر الشهري"));

        // approved already (status 3)
        row(list, "فيصل عمر الشهري").findViewById(R.id.card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        assertEquals(host.getString(R.string.can_not_delete), ShadowToast.getTextOfLatestToast());

        row(list, "ريم خالد المالكي").findViewById(R.id.card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        await("the answer", () -> host.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list).size());
        assertEquals(2, requests().size());
        assertNull(find(7003));
    }

    /** The tab of the screen the drawer item shows, in a host with an action bar as MainActivity has. */
    private <F extends Fragment> F tab(Class<F> type) throws IOException {
        if (host == null) {
            loginAs("instructor");
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
            host = controller.setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MainMarksChangeFragment()).commitNow();
        }
        await("the tab", () -> child(type) != null);
        return child(type);
    }

    private <F extends Fragment> F child(Class<F> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The change popup of a student's card, once its statuses came (the first, "passed", chosen). */
    private static Dialog popup(RecyclerView list, String student) {
        row(list, student).findViewById(R.id.card).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        Spinner statuses = popup.findViewById(R.id.statusSpinner);
        await("the statuses", () -> statuses.getAdapter() != null && statuses.getAdapter().getCount() == 4);
        return popup;
    }

    private List<JsonElement> requests() {
        List<JsonElement> all = new ArrayList<>();
        server.data("messages").getAsJsonObject("mark_change").getAsJsonArray("requests").forEach(all::add);
        return all;
    }

    private JsonElement find(int seq) {
        for (JsonElement request : requests()) {
            if (request.getAsJsonObject().get("seq").getAsInt() == seq) {
                return request;
            }
        }
        return null;
    }
}
