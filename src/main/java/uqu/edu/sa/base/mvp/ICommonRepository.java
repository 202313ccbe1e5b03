/*
 * Repository contract pairing a local data source with the remote API interface.
 */
package uqu.edu.sa.base.mvp;

import uqu.edu.sa.APIHandler.ApiInterface;

public interface ICommonRepository {
    LocalDataSource getLocalDataSource();

    ApiInterface getRemoteDataSource();
}
