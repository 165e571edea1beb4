/*
 * Wires the dialog_club_join views into the ClubJoinDialogBinding base. mapBindings finds the root
 * and seven views by id, the constructor hands them to the superclass in slot order, and
 * setVariable routes id 98 to setClubInfo. setClubInfo only stores the model, and executeBindings
 * clears the dirty flags without writing to any view, so any use of clubInfo happens in code that
 * reads the field.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;

/**
 * Binding of the dialog_club_join layout, over the fields and setters of ClubJoinDialogBinding. The
 * layout's variables are stored for the code that reads them; its views are found by id.
 */
public class ClubInviteBinding extends ClubJoinDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot of the bindings array that the private constructor casts and
        // passes to the superclass; changing a slot here means changing the cast at the same
        // index.
        sViewsWithIds.put(com.miretra.android.R.id.join_button, 1);
        sViewsWithIds.put(com.miretra.android.R.id.card_view, 2);
        sViewsWithIds.put(com.miretra.android.R.id.club_image, 3);
        sViewsWithIds.put(com.miretra.android.R.id.name_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.member_text, 5);
        sViewsWithIds.put(com.miretra.android.R.id.description_text, 6);
        sViewsWithIds.put(com.miretra.android.R.id.location_text, 7);
    }

    private long mDirtyFlags = -1L;

    public ClubInviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ClubInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CardView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The root's mapping tag has just been cleared; setRootTag then ties this binding to the
        // root view.
        setRootTag(root);
        // Marks bit 0x1 and requests a rebind, whose only effect here is to reset the flags.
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
        if (98 == variableId) {
            // A null value passes the cast; a value of another type for id 98 throws
            // ClassCastException.
            setClubInfo((ClubInfoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClubInfo(@Nullable ClubInfoModel clubInfo) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.clubInfo = clubInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
