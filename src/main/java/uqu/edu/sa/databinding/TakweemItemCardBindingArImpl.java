/*
 * Binds one calendar item card for the Arabic layout: the model's title and date fill two text
 * views, and a tap on the card reaches the handler with the current model. Setters mark changes as
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views they cover.
 */
package uqu.edu.sa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Arabic (layout-ar) variant of takweem_item_card: model.title and model.date into the two texts, and a tap on
 * the card calls handler.onClick(view, model).
 */
public class TakweemItemCardBindingArImpl extends TakweemItemCardBinding {

    /**
     * There are no included layouts and no views kept by id, so mapBindings finds the three views
     * by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Change bits: 0x1 is the model, 0x2 the handler and 0x4 a full refresh. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public TakweemItemCardBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TakweemItemCardBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View callbackArg_0) {
                _internalCallbackOnClick(1, callbackArg_0);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. The text mask 0x5 includes 0x4, so the next
                // pass redoes both the listener and the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR values: 29 model, 24 handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException from the cast; an unknown id returns
        // false and changes nothing.
        if (29 == variableId) {
            setModel((uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel) variable);
        }
        else if (24 == variableId) {
            setHandler((uqu.edu.sa.features.universityCalendar.model.UniversityCalendarCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable uqu.edu.sa.features.universityCalendar.model.UniversityCalendarCallBack Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new handler changes no view and simply
            // takes effect on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelDate = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves both strings null, which blanks the texts.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.date
                    modelDate = model.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: after setModel alone the bits are 0x1. Since 0x1 & 0x5 is 1, both texts are
        // reset, and since 0x1 & 0x4 is 0, the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        uqu.edu.sa.features.universityCalendar.model.UniversityCalendarCallBack handler = mHandler;
        uqu.edu.sa.features.universityCalendar.model.UniversityCalendarModel model = mModel;
        // With no handler the tap is ignored; the model, possibly null, is read at the moment of
        // the tap.
        if (handler != null) {
            handler.onClick(callbackArg_0, model);
        }
    }
}
