package uqu.edu.sa.general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.testing.ServerTest;

/**
 * Base of the general-services tests: what the user reads on a screen.
 */
public abstract class GeneralTest extends ServerTest {

    /** The texts of the shown text views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
