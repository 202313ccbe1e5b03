/*
 * Checks the message sender lookup. ask shows a fresh sender fragment, picks a channel in the type
 * dialog, fills in the signature and the receiver, and presses discover. A known email signature
 * must show the sender card. Invalid input must show the field errors, and an unknown SMS
 * signature must show the no-data message.
 */
package uqu.edu.sa.general;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.WhoSenderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WhoSenderTest extends GeneralTest {

    private View ask(String channel, String signature, String receiver) {
        // Each call shows a new fragment, so a second ask in the same test starts with empty
        // fields and no earlier errors.
        View screen = show(new WhoSenderFragment()).getView();
        screen.findViewById(R.id.type_filter).performClick();
        pick(channel);
        ((EditText) screen.findViewById(R.id.et_senderSignature)).setText(signature);
        ((EditText) screen.findViewById(R.id.et_senderReceiver)).setText(receiver);
        screen.findViewById(R.id.senderDiscover).performClick();
        return screen;
    }

    @Test
    public void theSenderOfAnEmailIsFoundByItsSignature() {
        View screen = ask("البريد الإلكتروني", "#UQU-7F3A21", "s441012345@uqu.edu.sa");
        await("the sender's card", () -> screen.findViewById(R.id.senderCard).getVisibility() == View.VISIBLE);
        assertEquals("عمادة القبول والتسجيل", ((TextView) screen.findViewById(R.id.senderName)).getText().toString());
        assertEquals("تذكير بموعد الحذف والإضافة", ((TextView) screen.findViewById(R.id.senderMessage)).getText().toString());
    }

    @Test
    public void anEmptySignatureOrAWrongAddressIsRefusedAndAnUnknownMessageIsSaidSo() {
        // A signature of one space counts as empty and the receiver is not an address, so both
        // error texts must be on screen right after the tap, with no wait for an answer.
        View screen = ask("البريد الإلكتروني", " ", "not-an-address");
        assertTrue(texts(screen).contains("أدخل توقيع الرسالة"));
        assertTrue(texts(screen).contains("أدخل بريداً إلكترونياً صحيحاً"));

        View sms = ask("رسالة نصية", "UQU-7F3A21", "0551234567");
        TextView noData = sms.findViewById(R.id.tv_no_data);
        await("the answer", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("لم ترسل الجامعة رسالة بهذا التوقيع إلى هذا المستلم", noData.getText().toString());
    }
}
