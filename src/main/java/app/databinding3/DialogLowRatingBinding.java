/*
 * Binds the dialog_low_rating layout: a rating bar, a review EditText, title and subtitle texts,
 * and cancel and submit texts. It also holds a BadFeedbackDialog model passed in through
 * setBadFeedback. The inflate pair creates the binding from the layout resource. Callers read the
 * entered review or rating directly through the public fields.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.BadFeedbackDialog;
import com.willy.ratingbar.BaseRatingBar;

public abstract class DialogLowRatingBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final EditText edtAppReview;

    public final BaseRatingBar ratingBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView cancelText;

    public final TextView submitText;

    protected BadFeedbackDialog mBadFeedback;

    protected DialogLowRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, EditText edtAppReview, BaseRatingBar ratingBar,
            TextView titleText, TextView subtitleText, TextView cancelText, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.edtAppReview = edtAppReview;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelText = cancelText;
        this.submitText = submitText;
    }

    /**
     * Implemented by the concrete subclass. getBadFeedback only returns mBadFeedback, so it
     * reflects this call only if the subclass stores the argument there.
     */
    public abstract void setBadFeedback(BadFeedbackDialog badFeedback);

    public BadFeedbackDialog getBadFeedback() {
        return mBadFeedback;
    }

    public static DialogLowRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLowRatingBinding inflate(LayoutInflater inflater,
            Object component) {
        // The root is inflated with a null parent and is not attached, so the caller must attach
        // getRoot() wherever it is shown.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_low_rating, null, false, component);
    }
}
