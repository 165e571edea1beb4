/*
 * Binds a club dialog layout that holds one included bottom-note layout, and hands all view work
 * to that included binding. Its own dirty bits only record invalidation and changes reported for
 * the included binding. executeBindings clears them and runs the included binding's pending
 * bindings. Invalidation, lifecycle owner and pending-binding checks are passed down as well, so
 * the two bindings stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;

public class ClubJoinedBinding extends DialogClubViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;

    static {
        // Declares two binding slots: slot 0, the root, includes the bottom-note layout, whose
        // binding lands at index 1 of the array that mapBindings returns.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"layout_club_joined_bottom_note"}, new int[]{1}, new int[]{R.layout.layout_club_joined_bottom_note});
        VIEW_IDS = null;
    }

    @Override
    public void setClubInfo(@Nullable ClubInfoModel clubInfo) {
        this.mClubInfo = clubInfo;
    }

    public ClubJoinedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ClubJoinedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the table of observable local fields that onFieldChange is indexed by.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (ImageTextRowBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting on this binding
        // sees its edits too.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation and replaces the -1 set in the constructor.
            this.mDirtyFlags = 4L;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBottomNote((ImageTextRowBinding) object, fieldId);
    }

    private boolean onChangeBottomNote(ImageTextRowBinding ImageTextRowBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 records that the included bottom note changed; only field id 0 gets here, and
            // any other id returns false.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (98 == variableId) {
            setClubInfo((ClubInfoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because this binding sets no views itself;
            // the included binding does every view update.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.emptyView);
    }
}
