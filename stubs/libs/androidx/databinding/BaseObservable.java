// Stand-in for the androidx data-binding runtime's BaseObservable (only databinding-common is served):
// an Observable that tells its callbacks when one property (notifyPropertyChanged) or all of them
// (notifyChange, property id 0) changed. The registry is transient, so serializable models stay so.
package androidx.databinding;

public class BaseObservable implements Observable {
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }
}
