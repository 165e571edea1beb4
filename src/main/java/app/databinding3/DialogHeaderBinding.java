/*
 * Fills a bottom-sheet dialog from five strings. setVariable routes four variable ids to their
 * setters, and setDismissText is reached only by calling it directly. Each setter stores its value
 * and calls rebind, which sets the dirty bit and schedules a pass. executeBindings then writes all
 * five values on every pass, whichever setter triggered it, and the dirty flag under this object's
 * lock is the only state the setters and the pass share.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_bottom_js_intervention layout, over the fields and setters of
 * JsInterventionDialogBinding; its views are found by id.
 */
public class DialogHeaderBinding extends JsInterventionDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; these seven ids fill slots 1 to 7, in the order the superclass
        // constructor takes its views.
        sViewsWithIds.put(com.miretra.android.R.id.coordinator, 1);
        sViewsWithIds.put(com.miretra.android.R.id.constraint, 2);
        sViewsWithIds.put(com.miretra.android.R.id.image, 3);
        sViewsWithIds.put(com.miretra.android.R.id.primary_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.secondary_text, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tertiary_text, 6);
        sViewsWithIds.put(com.miretra.android.R.id.footer_text, 7);
    }

    private long mDirtyFlags = -1L;

    public DialogHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-String value fails its cast with ClassCastException. Null passes, is stored, and
        // reaches the views on the next pass.
        if (41 == variableId) {
            setMessage((java.lang.String) variable);
            return true;
        }
        if (130 == variableId) {
            setSubTitle((java.lang.String) variable);
            return true;
        }
        if (134 == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        if (30 == variableId) {
            setCtaText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCtaText(@Nullable java.lang.String ctaText) {
        this.ctaText = ctaText;
        rebind();
    }

    /**
     * No variable id routes here, so the image source changes only through this direct call.
     */
    @Override
    public void setDismissText(@Nullable java.lang.String dismissText) {
        this.dismissText = dismissText;
        rebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.message = message;
        rebind();
    }

    @Override
    public void setSubTitle(@Nullable java.lang.String subTitle) {
        this.subTitle = subTitle;
        rebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        rebind();
    }

    /**
     * Shared by all five setters: setting the bit under the lock before requestRebind makes the
     * scheduled pass see the change.
     */
    private void rebind() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are written keeps a bit that a setter sets during the pass
            // for a following pass.
            mDirtyFlags = 0;
        }
        // The sheet's heading and message, its picture (the dialog hands the image url in as
        // dismissText) and the two call-to-action labels: title on the first, ctaText on the second.
        if (dirtyFlags != 0) {
            // Each value has a fixed view: message goes to tertiaryText, subTitle to footerText,
            // title to primaryText and ctaText to secondaryText. So setMessage("Hi") followed by
            // one pass leaves Hi in tertiaryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tertiaryText, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, subTitle);
            app.binding.ImageBinding.setImageOrHide(image, dismissText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryText, ctaText);
        }
    }
}
