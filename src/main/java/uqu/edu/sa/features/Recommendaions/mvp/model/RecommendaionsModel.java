/*
 * Model for the recommendations screen that passes its repository to BaseModel and keeps the
 * presenter and context that initModel supplies.
 */
package uqu.edu.sa.features.Recommendaions.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Recommendaions.mvp.contract.RecommendaionsContract;
import uqu.edu.sa.features.Recommendaions.mvp.presenter.RecommendaionsPresenter;

public class RecommendaionsModel extends BaseModel implements RecommendaionsContract.Model {

    Context context;
    RecommendaionsPresenter presenter;

    public RecommendaionsModel(ICommonRepository repository) {
        super(repository);
    }

    @Override
    public void initModel(RecommendaionsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
