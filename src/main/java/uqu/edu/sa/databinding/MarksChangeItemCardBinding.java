/*
 * Holds the views of one marks change card and the bindable item shown on it. The concrete
 * subclasses implement setDataObj and write the item's values into the text views. inflate builds
 * the card from R.layout.marks_change_item_card, and bind wraps a view already inflated from it;
 * the library decides which concrete class to create. Every view reference is final and set once
 * in the constructor, so a card keeps the same views for its whole life and only the bound item
 * changes.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one student card in the new-request list; holds the views by id and the bound item.
 */
abstract public class MarksChangeItemCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView courseName;
    @NonNull
    public final android.widget.TextView dash;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout itemView;
    @NonNull
    public final android.widget.LinearLayout newChangesLay;
    @NonNull
    public final android.widget.TextView newMarkTV;
    @NonNull
    public final android.widget.TextView newStatusTV;
    /**
     * The concrete bindings fill this view with the item's confirmed mark, not with a separate
     * earlier value.
     */
    @NonNull
    public final android.widget.TextView previousDegree;
    @NonNull
    public final android.widget.TextView previousDegreeText;
    @NonNull
    public final android.widget.TextView semesterName;
    @NonNull
    public final android.widget.TextView semesterText;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView studentId;
    @NonNull
    public final android.widget.TextView studentName;
    /**
     * This is a plain View, kept without a more specific widget type.
     */
    @NonNull
    public final android.view.View view;
    // variables
    @Bindable
    protected uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem mDataObj;


    /**
     * _localFieldCount is the number of observable slots to reserve; the concrete bindings pass 1,
     * for the item.
     */
    protected MarksChangeItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.TextView courseName
        , android.widget.TextView dash
        , android.widget.ImageView imageView
        , android.widget.LinearLayout itemView
        , android.widget.LinearLayout newChangesLay
        , android.widget.TextView newMarkTV
        , android.widget.TextView newStatusTV
        , android.widget.TextView previousDegree
        , android.widget.TextView previousDegreeText
        , android.widget.TextView semesterName
        , android.widget.TextView semesterText
        , android.widget.TextView status
        , android.widget.TextView statusText
        , android.widget.TextView studentId
        , android.widget.TextView studentName
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.courseName = courseName;
        this.dash = dash;
        this.imageView = imageView;
        this.itemView = itemView;
        this.newChangesLay = newChangesLay;
        this.newMarkTV = newMarkTV;
        this.newStatusTV = newStatusTV;
        this.previousDegree = previousDegree;
        this.previousDegreeText = previousDegreeText;
        this.semesterName = semesterName;
        this.semesterText = semesterText;
        this.status = status;
        this.statusText = statusText;
        this.studentId = studentId;
        this.studentName = studentName;
        this.view = view;
    }
    /**
     * Implementations store the item, watch it for changes and request a rebind. The views change
     * only on the next binding pass, not during this call.
     */
    public abstract void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem DataObj);
    @Nullable
    public uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeItem getDataObj() {
        return mDataObj;
    }
    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters for the card's root and the card is not added to it.
     */
    @NonNull
    public static MarksChangeItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MarksChangeItemCardBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_item_card, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent at all, so the card's root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static MarksChangeItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MarksChangeItemCardBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_item_card, null, false, bindingComponent);
    }
    /**
     * The view must be the root of marks_change_item_card, because the overload below casts the
     * library's result to this type without checking.
     */
    @NonNull
    public static MarksChangeItemCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeItemCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MarksChangeItemCardBinding)bind(bindingComponent, view, uqu.edu.sa.R.layout.marks_change_item_card);
    }
}
