/*
 * Stores the presenter and context it is given and does nothing else; the repository goes to
 * BaseModel.
 */
package uqu.edu.sa.features.Attachments.mvp.model;

import android.content.Context;

import uqu.edu.sa.base.mvp.BaseModel;
import uqu.edu.sa.base.mvp.ICommonRepository;
import uqu.edu.sa.features.Attachments.mvp.contract.AttachmentsContract;
import uqu.edu.sa.features.Attachments.mvp.presenter.AttachmentsPresenter;

/**
 * Holds the presenter and context given through initModel; both stay null until that call.
 */
public class AttachmentsModel extends BaseModel implements AttachmentsContract.Model {

    /**
     * Package-private, so other classes in this package can read them directly.
     */
    Context context;
    AttachmentsPresenter presenter;


    public AttachmentsModel(ICommonRepository repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void initModel(AttachmentsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

}
