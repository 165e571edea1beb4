/*
 * Binds two nullable strings, a label and a value, onto a layout that includes a header binding.
 * It shows or hides two view groups and sets two text views. setLabel and setValue store the
 * string, set a dirty bit and request a rebind. executeBindings then takes a snapshot of the bits
 * and updates only the views those bits affect. The label drives primaryGroup and hintText, while
 * the value drives secondaryGroup and errorText. The included header is invalidated, given the
 * lifecycle owner and executed together with this binding, and its title and selected state are
 * set only on a full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.dialog.binding.StateBaseBinding;

public class AccountBinding extends LabeledValueBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has nine binding slots. The view in slot 0 includes the toolbar layout into
        // slot 5, and slots 6 to 8 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[]{"app_toolbar"}
            , new int[]{5}
            , new int[]{com.miretra.android.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_email, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_mobile, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_del_acct, 8);
    }

    // Bit 0x1: toolbar binding changed; 0x2: label; 0x4: value; 0x8: full rebind requested.
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument declares one watched local field. onFieldChange treats local field 0
        // as the StateBaseBinding header include taken from slot 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (StateBaseBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings read to place these views into their slots.
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header include as a child binding so that it is invalidated and executed
        // along with this one.
        setContainedBinding(this.headerInclude);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with a full-rebind request, so the first executeBindings
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (106 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabeledValueBinding((StateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabeledValueBinding(StateBaseBinding LabeledValueBinding, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other field id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter running during this pass ORs
            // its bit into the cleared field and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The label is read into valueText and the value into labelText. The rest of the method
        // follows these local names.
        java.lang.String valueText = this.mLabel;
        java.lang.String labelText = this.mValue;
        // 0xa is the label bit 0x2 plus the full-rebind bit 0x8, so either one makes the label
        // side recompute.
        long valueTextDirty = dirtyFlags & 0xaL;
        boolean showSecondaryGroup = false;
        boolean valueTextNotNull;
            if (valueTextDirty != 0) {
                    valueTextNotNull = valueText != null;
                if(valueTextDirty != 0) {
                    if(valueTextNotNull) {
                            // 0x20 marks a non-null label and 0x10 a null one. Only 0x20 lets
                            // showPrimaryGroup test for emptiness below.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            else {
                valueTextNotNull = false;
            }
        // 0xc is the value bit 0x4 plus the full-rebind bit 0x8.
        long labelTextDirty = dirtyFlags & 0xcL;
        boolean labelTextNotNull;
            if (labelTextDirty != 0) {
                    labelTextNotNull = labelText != null;
                if(labelTextDirty != 0) {
                    if(labelTextNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                labelTextNotNull = false;
            }
        boolean labelTextNotEmpty = (dirtyFlags & 0x80L) != 0 ? !(labelText != null ? labelText.isEmpty() : false) : false;
        // Example: the label "Email" sets 0x20 and is non-empty, so the group shows. "" also sets
        // 0x20 but is empty, so the group hides. null sets only 0x10 and leaves the result false.
        boolean showPrimaryGroup = (dirtyFlags & 0x20L) != 0 ? !(valueText != null ? valueText.isEmpty() : false) : false;
        long valueBindDirty = dirtyFlags & 0xaL;
        // Forces the primary group hidden when the label side is not dirty or the label is null.
        if (valueBindDirty == 0 || !valueTextNotNull) {
            showPrimaryGroup = false;
        }
        long labelBindDirty = dirtyFlags & 0xcL;
        if (labelBindDirty != 0 && labelTextNotNull) {
            showSecondaryGroup = labelTextNotEmpty;
        }
        // Views are written only for the side that changed. A value-only change touches
        // secondaryGroup and errorText and leaves primaryGroup and hintText alone.
        if (valueBindDirty != 0) {
            AppBindingKt.setVisibleOrGone(this.primaryGroup, showPrimaryGroup);
            TextViewBindingAdapter.setText(this.hintText, valueText);
        }
        if (labelBindDirty != 0) {
            AppBindingKt.setVisibleOrGone(this.secondaryGroup, showSecondaryGroup);
            TextViewBindingAdapter.setText(this.errorText, labelText);
        }
        // The header's selected state and its title, taken from the account string resource, are
        // set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerInclude.setSelected(java.lang.Boolean.TRUE);
            this.headerInclude.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.account));
        }
        // Runs the header include's own pending bindings on every pass, after the inputs above
        // have been set.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
}
