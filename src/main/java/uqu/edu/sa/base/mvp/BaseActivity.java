/*
 * Base screen for the MVP layer that shows the subclass's layout, binds its views and then hands
 * control to the subclass through onViewReady. It also implements the keyboard and Play services
 * hooks of BaseIView for every screen. The presenter is held here but is set by subclasses.
 */
package uqu.edu.sa.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base activity of the MVP screens. onCreate sets the layout from getContentView(), binds the
 * views, then calls onViewReady, all before the subclass's own onCreate code runs.
 */
public abstract class BaseActivity<P extends BaseIPresenter> extends AppCompatActivity implements BaseIView {

    /**
     * Never assigned in this class, so getPresenter returns null until a subclass sets it.
     */
    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract int getContentView();

    public abstract void onViewReady(@Nullable Bundle savedInstanceState, Intent intent);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Runs after binding, so onViewReady can use the bound views and read extras from the
        // starting intent.
        onViewReady(savedInstanceState, getIntent());
    }

    @Override
    public void hideKeyboard() {
        // With no focused view there is no window token to close the keyboard on, so the call does
        // nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Play services are not checked on this host; screens are told they are there, as
     * BaseFragment does.
     */
    @Override
    public boolean checkPlayServices() {
        return true;
    }
}
