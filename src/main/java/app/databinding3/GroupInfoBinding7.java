/*
 * Binds the screen for editing a group's name and photo. Views and the included toolbar binding
 * are gathered into twelve slots and passed to GroupInfoBinding6. setGroupInfo and setPosition
 * each set their own dirty bit. executeBindings updates only the views whose bits are set, then
 * runs the included binding's pass. invalidateAll and hasPendingBindings also cover that included
 * binding, so the two stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse;

/**
 * Binding of the update_group_name_photo_view layout, over the fields and setters of
 * GroupInfoBinding6; its views are found by id (the group's picture is the name icon the fragment
 * loads a picked photo into).
 */
public class GroupInfoBinding7 extends GroupInfoBinding6 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root's layout includes one other layout, whose binding goes into slot 7. That is why
        // slot 7 is missing from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{7},
                new int[]{com.miretra.android.R.layout.common_toolbar});
        // Ids map to slots 1 to 6 and 8 to 11. Each slot must match its cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.card, 1);
        sViewsWithIds.put(com.miretra.android.R.id.inputName, 2);
        sViewsWithIds.put(com.miretra.android.R.id.start_guideline, 3);
        sViewsWithIds.put(com.miretra.android.R.id.end_guideline, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_name_icon, 5);
        sViewsWithIds.put(com.miretra.android.R.id.avatar, 6);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 8);
        sViewsWithIds.put(com.miretra.android.R.id.subtitle_text, 9);
        sViewsWithIds.put(com.miretra.android.R.id.count_text, 10);
        sViewsWithIds.put(com.miretra.android.R.id.date_text, 11);
    }

    /**
     * 0x1 comes from invalidateAll, 0x2 from setGroupInfo and 0x4 from setPosition. The initial
     * all-bits value is narrowed to 0x1 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public GroupInfoBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GroupInfoBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (EditText) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (BaseButtonImageBinding) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Registers the included binding with this one so it is treated as part of this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the included toolbar, so a full refresh reaches its views as well.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either this binding or its included one has work
        // left.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 49 carries the group and id 3 the position. Any other id returns false.
        if (49 == variableId) {
            setGroupInfo((GroupInfoResponse) variable);
            return true;
        }
        if (3 == variableId) {
            // The cast accepts null, which setPosition stores and the count text then skips.
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroupInfo(@Nullable GroupInfoResponse groupInfo) {
        this.groupInfo = groupInfo;
        synchronized (this) {
            // Bit 0x2 lets a pass redo the name and picture without also rewriting the count.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x4 limits the pass to the count text.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the group response is observed, so a changed group has to be set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The group's name to edit and its picture, set when the group is handed in (not as the
        // name's length changes while it is typed).
        if ((dirtyFlags & 0x3L) != 0 && groupInfo != null) {
            // The mask 0x3 matches invalidateAll or setGroupInfo. Calling only setPosition gives
            // flags 0x4, and 0x4 & 0x3 is 0, so the name being edited is not overwritten. A null
            // group leaves both views unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputText, groupInfo.getName());
            app.binding.ImageBinding.setImage(icon, groupInfo.getProfileImageURL());
        }
        // The name's length against the 25 characters a group name takes, as the create-group
        // screen counts it.
        if ((dirtyFlags & 0x5L) != 0 && position != null) {
            // The mask 0x5 matches invalidateAll or setPosition. For example, a position of 7
            // shows "7/25". A group change alone (0x2 & 0x5 = 0) leaves the count unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countText, position + "/" + 25);
        }
        // Runs the included toolbar's pending pass on every pass of this binding, even one with no
        // bits of its own set.
        executeBindingsOn(emptyState);
    }
}
