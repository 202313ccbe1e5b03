// Stand-in for AwesomeValidation (the library is not served here): validate() checks the whole text of
// each field against the pattern added for it. With UNDERLABEL a failed field gets a label with the
// message, in the under-label colour, placed under it in the nearest LinearLayout that holds it (or the
// field's own error when there is none); the next validate() or clear() takes the labels away.
package com.basgeekball.awesomevalidation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<EditText> fields = new ArrayList<>();
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private Context context;
    private int underlabelColor = Color.RED;

    /** UNDERLABEL is the one style the app uses. */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUnderlabelColorByResource(int colorResId) {
        underlabelColor = ContextCompat.getColor(context, colorResId);
    }

    public void addValidation(EditText editText, String regex, String errMsg) {
        addValidation(editText, Pattern.compile(regex), errMsg);
    }

    public void addValidation(EditText editText, Pattern pattern, String errMsg) {
        fields.add(editText);
        patterns.add(pattern);
        messages.add(errMsg);
    }

    public boolean validate() {
        clear();
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            EditText field = fields.get(i);
            if (!patterns.get(i).matcher(field.getText().toString()).matches()) {
                valid = false;
                showError(field, messages.get(i));
            }
        }
        return valid;
    }

    public void clear() {
        for (TextView label : labels) {
            if (label.getParent() instanceof ViewGroup) {
                ((ViewGroup) label.getParent()).removeView(label);
            }
        }
        labels.clear();
        for (EditText field : fields) {
            field.setError(null);
        }
    }

    private void showError(EditText field, String message) {
        View anchor = field;
        while (anchor.getParent() instanceof ViewGroup && !(anchor.getParent() instanceof LinearLayout)) {
            anchor = (View) anchor.getParent();
        }
        if (!(anchor.getParent() instanceof LinearLayout)) {
            field.setError(message);
            return;
        }
        LinearLayout parent = (LinearLayout) anchor.getParent();
        TextView label = new TextView(context != null ? context : field.getContext());
        label.setText(message);
        label.setTextColor(underlabelColor);
        parent.addView(label, parent.indexOfChild(anchor) + 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        labels.add(label);
    }
}
