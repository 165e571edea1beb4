/*
 * Binds a coach-mark overlay. setCoachMark stores the model and marks bit 0x1, and invalidateAll
 * marks 0x2. executeBindings copies the CTA label, message and title into three text views
 * whenever either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.data.model.CoachMark;
import com.miretra.android.data.model.home.Cta;

public class CoachMarkBinding5 extends CoachMarkBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 4);
    }

    /**
     * Bit 0x1 is a coach-mark change and 0x2 a full refresh; the constructor's invalidateAll
     * replaces the -1 start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CoachMarkBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: ll_root is found by id into slot 4, the rest from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoachMarkBinding5(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText, 0 the root coachMarkLayout, 4 the ll_root row, 2 primaryText
        // and 1 secondaryText; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.coachMarkLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 is handled; any other id returns false without touching state.
        if (98 == variableId) {
            setCoachMark((CoachMark) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoachMark(@Nullable CoachMark CoachMark) {
        this.coachMark = CoachMark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setCoachMark during the pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String coachMarkMessage = null;
        String coachMarkTitle = null;
        CoachMark coachMark = this.coachMark;

        String ctaLabel = null;

        // A null coachMark leaves all three strings null. A coach mark without a cta still
        // supplies message and title but leaves the label null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (coachMark != null) {
                // read coachMark.message
                coachMarkMessage = coachMark.getMessage();
                // read coachMark.title
                coachMarkTitle = coachMark.getTitle();
                // read coachMark.cta
                Cta coachMarkCta = coachMark.getCta();

                if (coachMarkCta != null) {
                    // read coachMark.cta.label
                    ctaLabel = coachMarkCta.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The mapping crosses names: titleText shows the CTA label, primaryText the message
            // and secondaryText the coach mark's title.
            TextViewBindingAdapter.setText(this.titleText, ctaLabel);
            TextViewBindingAdapter.setText(this.primaryText, coachMarkMessage);
            TextViewBindingAdapter.setText(this.secondaryText, coachMarkTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x2 still matches mask 0x3, so the next pass rewrites all
            // three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
