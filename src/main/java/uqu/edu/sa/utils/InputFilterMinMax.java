/*
 * An Android InputFilter that builds the text an edit would produce and lets the edit through only
 * when that text parses as an int within the inclusive bounds; a refused edit inserts nothing and
 * the field keeps its old text.
 */
package uqu.edu.sa.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole resulting text is a whole number between min and max.
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    /**
     * Bounds arrive as strings and are parsed once here; text that is not a number throws
     * NumberFormatException when the filter is built.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Puts the inserted source in place of the replaced range dstart..dend. Example: with text
        // "12" and the cursor at 2, typing "5" gives "125".
        String result = dest.toString().substring(0, dstart) + source.subSequence(start, end)
                + dest.toString().substring(dend);
        // Empty text is accepted, so the field can always be cleared, even when 0 is out of range.
        if (result.isEmpty()) {
            return null;
        }
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // Returning "" cancels the edit and null keeps it as typed. Text such as "-" alone, or a
        // number too large for an int, fails to parse and is refused.
        return "";
    }
}
