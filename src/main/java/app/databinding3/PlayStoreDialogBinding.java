/*
 * Binding for R.layout.dialog_playstore_redirection: a rating bar, title and message texts, and
 * three text options in a root LinearLayoutCompat, with one bindable GoodFeedbackDialog. The
 * static inflate methods build it from that layout, with the one-argument form supplying the
 * default component. setFeedback is abstract, and getFeedback returns the stored field.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.GoodFeedbackDialog;
import com.willy.ratingbar.BaseRatingBar;

public abstract class PlayStoreDialogBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * The rating bar comes from the com.willy.ratingbar library, typed as its BaseRatingBar class.
     */
    @NonNull
    public final BaseRatingBar ratingBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    /**
     * positiveText, laterText and noText are plain TextViews, so any click handling is attached to
     * them rather than to Button widgets.
     */
    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView laterText;
    @NonNull
    public final TextView noText;
    
    // Bound fields
    @Bindable
    protected GoodFeedbackDialog feedback;
    
    public abstract void setFeedback(@Nullable GoodFeedbackDialog feedback);
    
    /**
     * Five TextView parameters follow the rating bar, so the compiler cannot catch a swap; keep
     * the order title, message, positive, later, no.
     */
    protected PlayStoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat root, BaseRatingBar ratingBar, TextView titleText, TextView messageText, TextView positiveText, TextView laterText, TextView noText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.laterText = laterText;
        this.noText = noText;
    }
    
    @NonNull
    public static PlayStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static PlayStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToParent false, the dialog view comes back detached, and
        // its root layout params are not resolved against a parent.
        return ViewDataBinding.<PlayStoreDialogBinding>inflateInternal(inflater, com.miretra.android.R.layout.dialog_playstore_redirection, null, false, component);
    }
    
    /**
     * Returns the field as stored, so it may be null.
     */
    @Nullable
    public GoodFeedbackDialog getFeedback() {
        return feedback;
    }
}
