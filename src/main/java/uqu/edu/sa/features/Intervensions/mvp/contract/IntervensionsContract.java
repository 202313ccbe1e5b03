/*
 * Declares the three roles of the interventions screen. The view receives Firestore results and
 * dialog requests. The presenter issues listen, update and delete requests keyed by council and
 * session ids. The model is only initialised with the presenter and a context.
 */
package uqu.edu.sa.features.Intervensions.mvp.contract;

import android.content.Context;

import java.util.ArrayList;

import uqu.edu.sa.Model.IntervensionStoreMember;
import uqu.edu.sa.base.mvp.BaseIModel;
import uqu.edu.sa.base.mvp.BaseIPresenter;
import uqu.edu.sa.base.mvp.BaseIView;
import uqu.edu.sa.features.Intervensions.mvp.presenter.IntervensionsPresenter;

public interface IntervensionsContract {

    public interface View extends BaseIView {

        void onGetIntervensions(ArrayList<IntervensionStoreMember> intMembers);

        /**
         * The boolean carries the outcome, and the ids, state and user are passed back so that the
         * view can act on the same item.
         */
        void onUpdateIntervension(boolean b, int councilsFbId, int sessionFbId, int state, int userId);

        void onClearIntervensions(boolean b);

        /**
         * This callback has the same shape as onUpdateIntervension but reports a single delete.
         */
        void onClearOneIntervensions(boolean res, int councilsFbId, int sessionFbId, int state, int userId);

        void showMainDialog();

        void hideMainDialog();
    }

    public interface Presenter extends BaseIPresenter {

        void listenOnIntervensions(int councilsFbId, int sessionFbId);

        void updateIntervension(int councilsFbId, int sessionFbId, String dockId, int i, int userId);

        void clearIntervensions(ArrayList<IntervensionStoreMember> intMembers, int councilsFbId, int sessionFbId);

        void clearOneIntervension(String dockId, int councilsFbId, int sessionFbId, int state, int userId);

        void showMainDialog();

        void hideMainDialog();

    }

    public interface Model extends BaseIModel {
        void initModel(IntervensionsPresenter presenter, Context context);
    }
}
