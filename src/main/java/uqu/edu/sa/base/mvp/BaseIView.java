/*
 * View contract for hiding the soft keyboard and checking Play Services availability.
 */
package uqu.edu.sa.base.mvp;

public interface BaseIView {


        void hideKeyboard();

        boolean checkPlayServices();
}
