/*
 * Holds a repository through its base class and, once initModel has run, the presenter and a
 * context. It makes no requests itself, and both fields stay null until initModel is called.
 */
package uqu.edu.sa.features.Intervensions.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Intervensions.mvp.contract.IntervensionsContract;
import uqu.edu.sa.features.Intervensions.mvp.presenter.IntervensionsPresenter;

public class IntervensionsModel extends BaseModel implements IntervensionsContract.Model {

    IntervensionsPresenter presenter;
    Context context;

    public IntervensionsModel(ICommonRepository iCommonRepository) {
        super(iCommonRepository);
    }

    @Override
    public void initModel(IntervensionsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }
}
