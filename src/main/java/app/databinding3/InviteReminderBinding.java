/*
 * Binds a card that shows two strings: setTitle fills labelView and setSubTitle fills footerView.
 * Each setter stores its string in an inherited field, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits and updates only the matching text view.
 * Nothing is registered for observation, so onFieldChange never marks anything dirty.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InviteReminderBinding extends CardItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with an id but no binding expression: the invite image takes slot 3 and the reminder
     * button slot 4 of the five-slot array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_invite, 3);
        sViewsWithIds.put(com.miretra.android.R.id.btn_set_reminder, 4);
    }
    /**
     * The CardView root, bindings[0], is kept here because the base class has no field for it.
     */
    private final androidx.cardview.widget.CardView mboundView0;

    // one bit per bound variable; 0x4 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InviteReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InviteReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields, so no model is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4, so the first pass binds both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 maps to the title and 130 to the subtitle; any other id returns false.
        if (98 == variableId) {
            setTitle((String) variable);
        }
        else if (130 == variableId) {
            setSubTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.PrimaryText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = PrimaryText;
        java.lang.String subTitle = SecondaryText;

        // 0x5 is the title bit 0x1 or a full rebind 0x4, and 0x6 is the subtitle bit 0x2 or 0x4.
        // Example: after only setSubTitle the flags are 0x2, so 0x2 & 0x5 is 0 and labelView is
        // left alone while footerView gets the new text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, subTitle);
        }
    }

    public void setSubTitle(String SubTitle) {
        this.SecondaryText = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
}
