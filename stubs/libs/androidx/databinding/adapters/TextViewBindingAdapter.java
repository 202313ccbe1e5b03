// Stand-in for the data-binding adapters library's TextViewBindingAdapter (androidx.databinding:
// databinding-adapters, not served here): android:text, set only when the text really changes, so the
// cursor and listeners are not disturbed by a rebind that brings the same text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindingAdapter {
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is always set here; the library skips it when it equals the old text.
        if (!(text instanceof Spanned) && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
