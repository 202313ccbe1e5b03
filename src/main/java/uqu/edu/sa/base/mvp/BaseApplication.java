/*
 * Application subclass whose creation only defers to the platform's default startup.
 */
package uqu.edu.sa.base.mvp;

import android.app.Application;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
