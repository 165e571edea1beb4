/*
 * Binds a ClubWelcomeCoachMarkModel to a three-view layout: the model's description goes to
 * messageText and the label of its cta goes to titleText, both through AppBindingKt.setTextOrHide.
 * setModel and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the object's lock and, if either bit was set, reads the
 * model and pushes both values. A null model passes null to both views, and a null cta passes null
 * only to titleText.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClubWelcomeCoachMarkBinding2 extends ClubWelcomeCoachMarkBinding { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Constructor
    public ClubWelcomeCoachMarkBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views into an array by slot index; there
        // are no included layouts and no id lookups, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClubWelcomeCoachMarkBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 titleText and 2 messageText. The leading 0 means no
        // observable fields are tracked, which is why onFieldChange returns false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but this call replaces it with only the
        // invalidateAll bit 0x2, so the first executeBindings fills both views even before
        // setModel is called.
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
            mDirtyFlags = 0x2L;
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
        // Only variable id 98 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (98 == variableId) {
            setModel((com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel Model) {
        this.mCoachMarkModel = Model;
        synchronized(this) {
            // OR-ing keeps an unprocessed invalidateAll bit, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The setters take the same lock, so a setter that runs during this pass sets a fresh bit
        // after the copy and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel coachMarkModel = this.mCoachMarkModel;
        java.lang.String coachMarkModelCtaLabel = null;
        com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel.Cta coachMarkModelCta = null;
        java.lang.String coachMarkModelDescription = null;

        // 0x3 is the model bit plus the invalidateAll bit; either one triggers the reads and the
        // view updates below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (coachMarkModel != null) {
                    // read coachMarkModel.cta
                    coachMarkModelCta = coachMarkModel.getCta();
                    // read coachMarkModel.description
                    coachMarkModelDescription = coachMarkModel.getDescription();
                }


                if (coachMarkModelCta != null) {
                    // read coachMarkModel.cta.label
                    coachMarkModelCtaLabel = coachMarkModelCta.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.AppBindingKt.setTextOrHide(this.messageText, coachMarkModelDescription);
            app.binding.AppBindingKt.setTextOrHide(this.titleText, coachMarkModelCtaLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachMarkModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
