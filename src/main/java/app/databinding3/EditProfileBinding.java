/*
 * Maps an edit-profile screen rooted at a ScrollView into 16 binding slots. It passes the back,
 * save and next buttons, the two name fields with their clear icons, a hidden keyboard EditText, a
 * barrier, a group and the title texts to the superclass. The layout carries no binding
 * expressions, so executeBindings only clears the dirty flags. The constructor still calls
 * invalidateAll, which schedules one rebind, and hasPendingBindings reports true until that pass
 * runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class EditProfileBinding extends SearchBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 15, and slot 0 is the root ScrollView; the
        // constructor's casts must use the same numbers, for example fName in slot 9 is passed as
        // the seventh view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.barrier_bottom, 4);
        sViewsWithIds.put(R.id.group_edit_profile, 5);
        sViewsWithIds.put(R.id.text_welcome_top, 6);
        sViewsWithIds.put(R.id.text_welcome_bottom, 7);
        sViewsWithIds.put(R.id.tv_fName_title, 8);
        sViewsWithIds.put(R.id.fName, 9);
        sViewsWithIds.put(R.id.iv_cross_fName, 10);
        sViewsWithIds.put(R.id.tv_lName_title, 11);
        sViewsWithIds.put(R.id.lName, 12);
        sViewsWithIds.put(R.id.iv_cross_lName, 13);
        sViewsWithIds.put(R.id.btn_next_screen, 14);
        sViewsWithIds.put(R.id.edt_hack_keyboard, 15);
    }

    private final android.widget.ScrollView scrollRoot;

    private long dirtyFlags = -1;
    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, one more than the highest index used above, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The root is the only view kept in this class; every other slot belongs to the
        // superclass.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a bind pass only clears the pending state that
            // hasPendingBindings checks.
            dirtyFlags = 0;
        }
    }
}
