/*
 * Model base whose local and remote data sources both come from the repository given to it, so
 * models built on the same repository share those sources.
 */
package uqu.edu.sa.base.mvp;

import uqu.edu.sa.APIHandler.ApiInterface;

/**
 * Model base that takes its data sources from the repository it is built with.
 */
public abstract class BaseModel implements BaseIModel {

    /**
     * Set once in the constructor; both getters pass straight through to it.
     */
    protected ICommonRepository mRepository;

    public BaseModel(ICommonRepository repository) {
        mRepository = repository;
    }

    @Override
    public LocalDataSource getLocalDataSource() {
        return mRepository.getLocalDataSource();
    }

    @Override
    public ApiInterface getRemoteDataSource() {
        return mRepository.getRemoteDataSource();
    }
}
