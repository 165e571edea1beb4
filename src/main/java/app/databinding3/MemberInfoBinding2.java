/*
 * Binds a MemberInfoModel to a layout of three text views. setMemberInfo stores the model, marks
 * bit 1 and requests a rebind, and invalidateAll marks bit 2. Whenever either bit is set,
 * executeBindings writes the model's member text into nameView and its prefix into roleView.
 * Nothing is observed, so changes inside the model show only after setMemberInfo or invalidateAll
 * runs again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.conversation.MemberInfoModel;

public class MemberInfoBinding2 extends MemberInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only tv_next, at slot 3, is found by id. Slot 0 is the root and slots 1 and 2 come from
        // the layout's binding tags, so four slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_next, 3);
    }
    /**
     * Held privately in this class and used only to clear its tag in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MemberInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MemberInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (TextView) bindings[2]
  , (TextView) bindings[1]
  , (TextView) bindings[3]
  );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.roleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 98 returns false, so the caller learns this layout has no such
        // variable.
        if (98 == variableId){
            setMemberInfo((MemberInfoModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The lock matters because executeBindings reads and clears mDirtyFlags under the same
     * monitor.
     */
    public void setMemberInfo(@Nullable MemberInfoModel memberInfo) {
        this.mMember = memberInfo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MemberInfoModel memberInfo = this.mMember;

        String memberText = null;
        String memberTextPrefix = null;

        // Mask 0x3 covers both bits. Example: a null model, or invalidateAll before any model is
        // set, leaves both strings null, so both text views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (memberInfo != null) {
                memberText = memberInfo.getMemberText();
                memberTextPrefix = memberInfo.getMemberTextPrefix();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, memberText);
            TextViewBindingAdapter.setText(this.roleView, memberTextPrefix);
        }
    }
}
