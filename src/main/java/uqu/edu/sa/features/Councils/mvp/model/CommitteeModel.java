/*
 * Stores the committee presenter and context that initModel hands over, and passes the repository
 * on to BaseModel.
 */
package uqu.edu.sa.features.Councils.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Committee.mvp.presenter.CommitteePresenter;
import uqu.edu.sa.features.Councils.mvp.contract.CommitteeContract;

public class CommitteeModel extends BaseModel implements CommitteeContract.Model {

    CommitteePresenter presenter;

    Context context;

    public CommitteeModel(ICommonRepository repository) {
        super(repository);

    }

    @Override
    public void initModel(CommitteePresenter mPresenter , Context context) {
        this.presenter = mPresenter;
        this.context = context;

    }

}
