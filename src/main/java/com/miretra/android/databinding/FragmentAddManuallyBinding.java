/*
 * Holds the views of fragment_add_manually and binds no variables. mapBindings walks the inflated
 * tree once and fills a 6-slot array: slot 0 is the root and slots 1–5 are the views listed in
 * sViewsWithIds, which the constructor casts into the public fields. The dirty flag only marks and
 * clears a single bit, since executeBindings has nothing to set.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.hbb20.CountryCodePicker;

/**
 * Binding of the fragment_add_manually layout: the toolbar, the country code picker and number field, and the add / pick-from-contacts buttons, found by id.
 */
public class FragmentAddManuallyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these slot numbers must match the
        // indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.miretra.android.R.id.ccp, 2);
        sViewsWithIds.put(com.miretra.android.R.id.et_phone_number, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tvAddFriends, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tvPicFromList, 5);
    }

    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final TextView tvAddFriends;
    @NonNull
    public final TextView tvPicFromList;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddManuallyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAddManuallyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (RelativeLayout) bindings[1];
        this.ccp = (CountryCodePicker) bindings[2];
        this.etPhoneNumber = (EditText) bindings[3];
        this.tvAddFriends = (TextView) bindings[4];
        this.tvPicFromList = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after the layout's tag on slot 0 is cleared, so the
        // binding can later be looked up from the root view.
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
        // The layout has no variables, so every id is refused.
        return false;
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
