/*
 * Model contract that exposes a local data source and the remote API interface.
 */
package uqu.edu.sa.base.mvp;

import uqu.edu.sa.APIHandler.ApiInterface;

public interface BaseIModel {
        LocalDataSource getLocalDataSource();

        ApiInterface getRemoteDataSource();
}
