/*
 * Generic fragment base that holds a presenter of type P and supplies default view behaviour: a
 * Play Services check that always passes and no navigation view.
 */
package uqu.edu.sa.base.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

public abstract class BaseFragment<P extends BaseIPresenter> extends Fragment implements BaseIView {

    static {
        // Runs once when the class loads and switches on vector drawables from resources for the
        // whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected P mPresenter;
    private Unbinder mUnbinder;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean checkPlayServices() {
        return true;
    }


    public abstract void onViewReady(@Nullable Bundle bundle, @androidx.annotation.Nullable Intent intent);

    protected NavigationView getNavigationView() {
        return null;
    }
}
