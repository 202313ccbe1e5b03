/*
 * Works with Firestore for one council session's interventions, which are stored as documents in
 * the collection "session-<id>" under the document "councils-<id>" of the councils collection.
 * listenOnIntervensions registers a live snapshot listener that parses every document into an
 * IntervensionStoreMember and pushes the full list to the view. Update and delete calls report
 * their outcome back through the view's callbacks, with the ids passed back unchanged. The
 * listener registration is the only state kept between calls. onDestroy removes only the most
 * recent registration.
 */
package uqu.edu.sa.features.Intervensions.mvp.presenter;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import javax.annotation.Nullable;

import uqu.edu.sa.Model.IntervensionStoreMember;
import uqu.edu.sa.base.mvp.BasePresenter;
import uqu.edu.sa.features.Intervensions.mvp.contract.IntervensionsContract;

public class IntervensionsPresenter extends BasePresenter<IntervensionsContract.Model, IntervensionsContract.View> implements IntervensionsContract.Presenter {

    /**
     * Obtained once in the constructor and reused by every query.
     */
    FirebaseFirestore db;
    IntervensionsContract.Model model;
    IntervensionsContract.View rootView;
    /**
     * Null until listenOnIntervensions runs, which is why onDestroy checks it.
     */
    ListenerRegistration intervensionsListener;


    public IntervensionsPresenter(IntervensionsContract.View rootView, IntervensionsContract.Model model) {
        super(rootView, model);
        this.model = model;
        this.rootView = rootView;
        db = FirebaseFirestore.getInstance();
    }

    @Override
    public void onViewReady() {

    }





    @Override
    public void updateIntervension(int councilsFbId, int sessionFbId, String dockId, int i, int userId) {

        // Only the state field of the named document is written. A Firestore update on a document
        // that no longer exists fails and lands in the failure branch.
        db.collection("councils").document("councils-" + councilsFbId).collection("session-" + sessionFbId).document(dockId)
                .update("state", i)
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Without an executor argument these callbacks run on the main
                                // thread, so the view may touch its widgets directly.
                                rootView.onUpdateIntervension(true,councilsFbId,sessionFbId,i,userId);
                            }
                        }
                )
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        rootView.onUpdateIntervension(false,councilsFbId,sessionFbId,i,userId);
                    }
                });

    }

    @Override
    public void clearIntervensions(ArrayList<IntervensionStoreMember> intMembers, int councilsFbId, int sessionFbId) {
        CollectionReference intervensionsCollection = db.collection("councils").document("councils-" + councilsFbId).collection("session-" + sessionFbId);
        // 1 marks a successful delete, 0 a failed one
        final ArrayList<Integer> res = new ArrayList<>();
        // The list is refilled by the snapshot listener as the deletes land, so its size is taken now.
        final int total = intMembers.size();
        for (int s = 0; s < intMembers.size(); s++) {
            // getDocument returns the Firestore document id that the snapshot listener stored for
            // this member.
            DocumentReference intervensionDock = intervensionsCollection.document(intMembers.get(s).getDocument());
            intervensionDock.delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    res.add(1);
                    reportClear(res, total);
                }
            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            res.add(0);
                            reportClear(res, total);

                        }
                    });
        }
        // The result is reported once the last delete callback arrives. An empty intMembers has
        // nothing to delete and reports true.
        if (intMembers.isEmpty()) {
            rootView.onClearIntervensions(true);
        }
    }

    /**
     * Does nothing until res holds one entry per member. It then reports false if any entry is 0
     * and true otherwise. Because every callback adds exactly one entry before calling it, only
     * the callback that completes the count reaches a report.
     */
    private void reportClear(ArrayList<Integer> res, int total) {
        if (res.size() != total) {
            return;
        }
        for (int i = 0; i < res.size(); i++) {
            if (res.get(i) == 0) {
                rootView.onClearIntervensions(false);
                return;
            }
        }
        rootView.onClearIntervensions(true);
    }

    @Override
    public void clearOneIntervension(String selectedDock, int councilsFbId, int sessionFbId, int state, int userId) {

        // Deletes one document and passes state and userId back to the view, which uses them on
        // success to send a push.
        db.collection("councils").document("councils-" + councilsFbId).collection("session-" + sessionFbId).document(selectedDock).delete()
                .addOnSuccessListener(
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                rootView.onClearOneIntervensions(true,councilsFbId,sessionFbId,state,userId);
                            }
                        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        rootView.onClearOneIntervensions(false,councilsFbId,sessionFbId,state,userId);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Removing the registration stops snapshot events from reaching a view that has been
        // destroyed.
        super.onDestroy();
        if (intervensionsListener != null) {
            intervensionsListener.remove();
        }
    }

    @Override
    public void listenOnIntervensions(int councilsFbId, int sessionFbId) {
        // The listener stays registered until onDestroy, so onEvent fires on every later change to
        // the session collection as well as on the first load.
        intervensionsListener = db.collection("councils").document("councils-" + councilsFbId).collection("session-" + sessionFbId)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value,
                                        @Nullable FirebaseFirestoreException e) {


                        // A fresh list is built for each event, so every callback delivers the
                        // collection's full current contents rather than only the changes.
                        ArrayList<IntervensionStoreMember> intMembers = new ArrayList<>();
                        // If value is null, as it is when the listener reports an error, the first
                        // access throws and the catch leaves the list empty, so the view receives
                        // an empty list. A document missing userId, userName or state also throws
                        // here, which ends the loop with only the documents parsed before it.
                        try {

                            for (int i = 0; i < value.getDocuments().size(); i++) {
                                IntervensionStoreMember intervensionStoreMember = new IntervensionStoreMember();

                                // Numbers are read through toString and Integer.valueOf. A stored
                                // 3 or "3" parses, but 3.0 becomes "3.0" and throws.
                                intervensionStoreMember.setUserId(Integer.valueOf(value.getDocuments().get(i).getData().get("userId").toString()));
                                intervensionStoreMember.setUserName((value.getDocuments().get(i).getData().get("userName").toString()));
                                intervensionStoreMember.setState(Integer.valueOf(value.getDocuments().get(i).getData().get("state").toString()));
                                // The document id, not a field, becomes the key that the view
                                // later passes to update and delete.
                                intervensionStoreMember.setDocument(value.getDocuments().get(i).getId());
                                intMembers.add(intervensionStoreMember);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        rootView.onGetIntervensions(intMembers);

                    }
                });
    }

    @Override
    public synchronized void showMainDialog() {
        rootView.showMainDialog();

    }

    @Override
    public synchronized void hideMainDialog() {
        rootView.hideMainDialog();
    }
}
