/*
 * Declares the binding for one follow-up item card. It holds fourteen views from the
 * marks_change_following_item_card layout as final public fields, plus one bindable item,
 * mDataObj, whose setter the concrete subclasses supply. The static inflate and bind helpers
 * create or attach an instance, and the variants taking a bindingComponent are deprecated in
 * favour of those using the default component.
 */
package uqu.edu.sa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class MarksChangeFollowingItemCardBinding extends ViewDataBinding {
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
    public final android.widget.TextView newDegree;
    @NonNull
    public final android.widget.TextView newDegreeText;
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
    @NonNull
    public final android.view.View view;
    // variables
    @Bindable
    protected uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem mDataObj;


    /**
     * Views arrive in the same order as the fields are declared, and subclasses pick each one from
     * the array built by mapBindings. Swapping two arguments of the same type would still compile
     * but would bind the wrong view.
     */
    protected MarksChangeFollowingItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.TextView courseName
        , android.widget.TextView dash
        , android.widget.ImageView imageView
        , android.widget.LinearLayout itemView
        , android.widget.TextView newDegree
        , android.widget.TextView newDegreeText
        , android.widget.TextView semesterName
        , android.widget.TextView semesterText
        , android.widget.TextView status
        , android.widget.TextView statusText
        , android.widget.TextView studentId
        , android.widget.TextView studentName
        , android.view.View view
    ) {
        // _localFieldCount sizes the table of observed objects that the superclass keeps for
        // change listening.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.courseName = courseName;
        this.dash = dash;
        this.imageView = imageView;
        this.itemView = itemView;
        this.newDegree = newDegree;
        this.newDegreeText = newDegreeText;
        this.semesterName = semesterName;
        this.semesterText = semesterText;
        this.status = status;
        this.statusText = statusText;
        this.studentId = studentId;
        this.studentName = studentName;
        this.view = view;
    }
    /**
     * Implementations store the item and schedule a rebind; null is accepted.
     */
    public abstract void setDataObj(@Nullable uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem DataObj);
    /**
     * Returns the last item given to setDataObj, or null before any was set.
     */
    @Nullable
    public uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem getDataObj() {
        return mDataObj;
    }
    @NonNull
    public static MarksChangeFollowingItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeFollowingItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the card layout, adding it to root when attachToRoot is true; the concrete
        // binding returned is the one registered for the inflated layout variant.
        return ViewDataBinding.<MarksChangeFollowingItemCardBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_following_item_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MarksChangeFollowingItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeFollowingItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no parent layout params and is not attached.
        return ViewDataBinding.<MarksChangeFollowingItemCardBinding>inflateInternal(inflater, uqu.edu.sa.R.layout.marks_change_following_item_card, null, false, bindingComponent);
    }
    @NonNull
    public static MarksChangeFollowingItemCardBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout, such as a recycled item view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MarksChangeFollowingItemCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view's layout maps to this binding type.
        return (MarksChangeFollowingItemCardBinding)bind(bindingComponent, view, uqu.edu.sa.R.layout.marks_change_following_item_card);
    }
}
