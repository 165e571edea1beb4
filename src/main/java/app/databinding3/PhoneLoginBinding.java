/*
 * Finds the phone-login layout's views and passes them into the fields of PhoneEntryBinding, with
 * a ScrollView as the root. The static table gives each view id its slot in the bindings array.
 * mapBindings fills that array from the root, and the private constructor hands the views to the
 * superclass. executeBindings writes to no view and only clears mDirtyFlags. The one variable it
 * accepts, id 146, is a user name that is only stored.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

public class PhoneLoginBinding extends PhoneEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slots 1 to 12 are found by view id; slot 0, the root ScrollView, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.back_button, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_user_name, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 4);
        sViewsWithIds.put(com.miretra.android.R.id.ccp, 5);
        sViewsWithIds.put(com.miretra.android.R.id.et_phone_number, 6);
        sViewsWithIds.put(com.miretra.android.R.id.iv_correct, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_proceed, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_tc, 9);
        sViewsWithIds.put(com.miretra.android.R.id.tv_google_login, 10);
        sViewsWithIds.put(com.miretra.android.R.id.iv_login, 11);
        sViewsWithIds.put(com.miretra.android.R.id.tv_login, 12);
    }

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the superclass in its parameter order, not in slot order. Slot 2, the
        // back ImageButton, comes first and slot 3 comes last.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (CountryCodePicker) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (146 == variableId) {
            // Any other id returns false, which tells the caller that the variable does not belong
            // to this layout.
            setUserName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserName(String UserName) {
        this.userName = UserName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so after the first pass hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0x0L;
        }
    }
}
