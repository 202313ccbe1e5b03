/*
 * Holds the presenter and context that the session details screen hands over, and passes the
 * repository on to BaseModel.
 */
package uqu.edu.sa.features.SessionsDetails.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.SessionsDetails.mvp.contract.SessionsDetailsContract;
import uqu.edu.sa.features.SessionsDetails.mvp.presenter.SessionsDetailsPresenter;

public class SessionsDetailsModel extends BaseModel implements SessionsDetailsContract.Model {
    /**
     * Both fields stay null until initModel runs, since the constructor only receives the
     * repository.
     */
    SessionsDetailsPresenter presenter;
    Context context;

    public SessionsDetailsModel(ICommonRepository repositoryManager) {
        super(repositoryManager);
    }


    public void initModel(SessionsDetailsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
