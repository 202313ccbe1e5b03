/*
 * Model for the topic details screen; the constructor passes the repository to the base model, and
 * initModel must be called afterwards to give it the presenter and a Context.
 */
package uqu.edu.sa.features.TopicDetails.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.TopicDetails.mvp.contract.TopicDetailsContract;
import uqu.edu.sa.features.TopicDetails.mvp.presenter.TopicDetailsPresenter;

public class TopicDetailsModel extends BaseModel implements TopicDetailsContract.Model {

    Context context;
    TopicDetailsPresenter presenter;


    public TopicDetailsModel(ICommonRepository repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void initModel(TopicDetailsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

}
