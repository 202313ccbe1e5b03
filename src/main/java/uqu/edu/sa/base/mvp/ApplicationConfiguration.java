/*
 * Abstract configuration hook that tells whether the app runs in debug mode.
 */
package uqu.edu.sa.base.mvp;

public abstract class ApplicationConfiguration {
    public abstract boolean isDebug();
}
