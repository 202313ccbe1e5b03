/*
 * Stores the councils presenter and context that initModel hands over, and passes the repository
 * on to BaseModel.
 */
package uqu.edu.sa.features.Councils.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Councils.mvp.contract.CouncilsContract;
import uqu.edu.sa.features.Councils.mvp.presenter.CouncilsPresenter;

public class CouncilsModel extends BaseModel implements CouncilsContract.Model {

    CouncilsPresenter presenter;

    Context context;

    public CouncilsModel(ICommonRepository repository) {
        super(repository);

    }

    @Override
    public void initModel(CouncilsPresenter mPresenter , Context context) {
        this.presenter = mPresenter;
        this.context = context;

    }

}
