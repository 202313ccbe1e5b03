/*
 * Follows a guest through the contact screen in one test. The university card's phone starts a
 * call, and picking a department fills the department card. That card's mail row opens
 * SendMessageActivity, and its share button opens ShareContactsActivity. Each start request is
 * read in order from the hosting activity's shadow and replayed into a freshly built activity. The
 * final mail and share intents are read as the EXTRA_INTENT wrapped in the intent each screen
 * starts.
 */
package uqu.edu.sa.general;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.SendMessageActivity;
import uqu.edu.sa.activities.ShareContactsActivity;
import uqu.edu.sa.fragment.ContantUsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ContactUsTest extends GeneralTest {

    @Test
    public void aGuestCallsTheUniversityThenWritesToAndSharesADepartment() {
        // CALL_PHONE is granted first, so the phone click can start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContantUsFragment contacts = show(new ContantUsFragment());
        View screen = contacts.getView();
        TextView mail = screen.findViewById(R.id.uniMail);
        await("the university's card", () -> mail.getText().length() > 0);
        assertEquals("info@uqu.edu.sa", mail.getText().toString());
        screen.findViewById(R.id.uniPhone).performClick();
        Intent call = shadowOf(contacts.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0125270000", call.getDataString());

        screen.findViewById(R.id.contacts_filter).performClick();
        // Choosing a department fills its card, whose phone arrives asynchronously.
        pick("عمادة القبول والتسجيل");
        TextView phone = screen.findViewById(R.id.subPhone);
        await("the department's card", () -> phone.getText().length() > 0);
        assertEquals("0125271111", phone.getText().toString());

        // write to the department
        screen.findViewById(R.id.sub_email_layout).performClick();
        Intent write = shadowOf(contacts.getActivity()).getNextStartedActivity();
        Activity message = Robolectric.buildActivity(SendMessageActivity.class, write).setup().get();
        assertEquals("dar@uqu.edu.sa", ((TextView) message.findViewById(R.id.tv_to)).getText().toString());
        message.findViewById(R.id.btn_send).performClick();
        // With an empty subject and message, pressing send starts nothing.
        assertNull("an empty message is not sent", shadowOf(message).getNextStartedActivity());
        ((EditText) message.findViewById(R.id.et_subject)).setText("القبول");
        ((EditText) message.findViewById(R.id.et_message)).setText("متى يبدأ التسجيل؟");
        message.findViewById(R.id.btn_send).performClick();
        // Once both fields are filled, the started intent wraps a mailto intent addressed to the
        // department and carrying the message text.
        Intent mailApp = shadowOf(message).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:dar@uqu.edu.sa", mailApp.getDataString());
        assertEquals("متى يبدأ التسجيل؟", mailApp.getStringExtra(Intent.EXTRA_TEXT));

        // share the second phone number of the department
        screen.findViewById(R.id.sharebtn).performClick();
        Intent share = shadowOf(contacts.getActivity()).getNextStartedActivity();
        Activity sharing = Robolectric.buildActivity(ShareContactsActivity.class, share).setup().get();
        RecyclerView phones = sharing.findViewById(R.id.phones_list);
        // The department has two numbers, so the list binds two rows.
        await("the numbers", () -> phones.getChildCount() == 2);
        ((CheckedTextView) phones.getChildAt(1).findViewById(R.id.fav_item)).performClick();
        sharing.findViewById(R.id.btn_share).performClick();
        Intent text = shadowOf(sharing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("عمادة القبول والتسجيل\nشؤون الطلاب: 0125271112", text.getStringExtra(Intent.EXTRA_TEXT));
    }
}
