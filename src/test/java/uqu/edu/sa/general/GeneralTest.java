/*
 * Shared helpers for the general-service tests, which read what a screen shows and drive its
 * filter dialogs. texts collects the visible texts under a view. pick clicks a row in the newest
 * dialog. choose keeps tapping a filter until a new dialog appears and then calls pick.
 */
package uqu.edu.sa.general;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import uqu.edu.sa.R;

import uqu.edu.sa.testing.ServerTest;

/**
 * Base of the general-services tests: what the user reads on a screen.
 */
public abstract class GeneralTest extends ServerTest {

    /** The texts of the shown text views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so nothing under a GONE or INVISIBLE
        // parent is collected, even when a child is marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Empty text views are left out, so an unset label adds no blank entry to the list.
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

    /** Picks the row with that text in the filter dialog shown last (filter_popup_layout). */
    protected static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.item_list);
        // When the newest dialog has no item list, the failure message lists the texts that dialog
        // does show, which makes a wrong dialog easy to spot.
        if (list == null) throw new AssertionError(texts(dialog.getWindow().getDecorView()));
        await("the choices of the dialog", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.tv_versionname);
            if (((TextView) row).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(text + " is not among " + texts(list));
    }

    /** Taps the filter until its choices have loaded and its dialog shows, then picks the row with that text. */
    protected static void choose(View filter, String text) {
        // The dialog count taken before tapping marks which dialog is new. Each check of the
        // condition taps only while no new dialog has shown, so a tap made before the choices
        // loaded is repeated, and no second dialog is stacked once one appears.
        int shown = ShadowDialog.getShownDialogs().size();
        await("the choices behind the filter", () -> {
            if (ShadowDialog.getShownDialogs().size() == shown) {
                filter.performClick();
            }
            return ShadowDialog.getShownDialogs().size() > shown;
        });
        pick(text);
    }
}
