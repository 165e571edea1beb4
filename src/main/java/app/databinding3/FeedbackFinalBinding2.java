/*
 * Binds a FeedbackFinalModel and a nullable Boolean flag to a card holding four text views. The
 * model's title and description go to titleText and bodyText through setTextOrHide, and the flag
 * decides whether subtitleText, footerText and bodyText are VISIBLE or GONE. Each setter raises
 * its own dirty bit, so executeBindings can refresh only the text pair or only the visibility
 * group. The invalidateAll bit 0x4 is part of both masks and refreshes everything. The flags are
 * copied and cleared under the object's lock before any view is touched.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeedbackFinalBinding2 extends FeedbackFinalBinding { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    // Constructor
    public FeedbackFinalBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root card at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedbackFinalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root card has no field in the parent binding, so it is held here, and only so that
        // its tag can be cleared.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two ids are accepted, 98 for the model and 125 for the flag; any other id returns false.
        if (98 == variableId) {
            setFeedback((com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel) variable);
        }
        else if (125 == variableId) {
            // A null value is accepted; a value of another type throws ClassCastException.
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedback(@Nullable com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel Feedback) {
        this.mFeedbackModel = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        // The flag is stored as a Boolean, so null is allowed; executeBindings turns null into
        // false when it unboxes the value.
        this.mIsFeedbackSubmitted = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel feedbackModel = this.mFeedbackModel;
        java.lang.Boolean isFeedbackSubmitted = this.mIsFeedbackSubmitted;
        boolean isFeedbackSubmittedUnboxed = false;
        int isFeedbackSubmittedViewVISIBLEViewGONE = 0;
        java.lang.String feedbackModelTitle = null;
        java.lang.String feedbackModelDescription = null;

        // 0x5 is the model bit plus invalidateAll, so a call to setVisible alone (0x2) skips
        // re-reading the model.
        if ((dirtyFlags & 0x5L) != 0) {

                if (feedbackModel != null) {
                    // read feedbackModel.title
                    feedbackModelTitle = feedbackModel.getTitle();
                    // read feedbackModel.description
                    feedbackModelDescription = feedbackModel.getDescription();
                }
        }
        // 0x6 is the flag bit plus invalidateAll. safeUnbox turns a null flag into false, so null
        // hides the three views.
        if ((dirtyFlags & 0x6L) != 0) {

                isFeedbackSubmittedUnboxed = ViewDataBinding.safeUnbox(isFeedbackSubmitted);
            // The 0x10 and 0x8 bits record in the local copy which branch the flag took; they are
            // not written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(isFeedbackSubmittedUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isFeedbackSubmitted ? View.VISIBLE : View.GONE
                isFeedbackSubmittedViewVISIBLEViewGONE = (isFeedbackSubmittedUnboxed ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // bodyText is in this group and also receives setTextOrHide below; when both masks
            // match, the text call runs after this visibility call.
            this.subtitleText.setVisibility(isFeedbackSubmittedViewVISIBLEViewGONE);
            this.footerText.setVisibility(isFeedbackSubmittedViewVISIBLEViewGONE);
            this.bodyText.setVisibility(isFeedbackSubmittedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText is outside the visibility group, so it depends only on the model's title.
            app.binding.AppBindingKt.setTextOrHide(this.bodyText, feedbackModelDescription);
            app.binding.AppBindingKt.setTextOrHide(this.titleText, feedbackModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackModel
        flag 1 (0x2L): isFeedbackSubmitted
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): isFeedbackSubmitted false
        flag 4 (0x10L): isFeedbackSubmitted true
    flag mapping end*/
}
