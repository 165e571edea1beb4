/*
 * Binds the views of send_path_fragment and one SendCardViewModel variable. mapBindings fills a
 * 4-slot array: the root, the toolbar, the private message field and the FillPathEditText path.
 * setVariable stores the view model under id 151 and calls invalidateAll, which schedules
 * executeBindings. That pass loads the view model's cardContent into the path, so the path text
 * appears only after the view model is set and a binding pass has run.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.view.widgets.FillPathEditText;
import com.miretra.android.viewmodel.sendcard.path.SendCardViewModel;

/**
 * Binding of the send_path_fragment layout: the toolbar, the private message field and the fill-in path; the
 * view model's chosen card is shown in the path (blanks to fill).
 */
public class SendPathFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.miretra.android.R.id.ev_private_msg, 2);
        sViewsWithIds.put(com.miretra.android.R.id.send_card_path, 3);
    }

    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final EditText evPrivateMsg;
    @NonNull
    public final FillPathEditText sendCardPath;

    /**
     * Null until setVariable receives id 151; while it is null, executeBindings leaves the path
     * untouched.
     */
    @Nullable
    protected SendCardViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public SendPathFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SendPathFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (RelativeLayout) bindings[1];
        this.evPrivateMsg = (EditText) bindings[2];
        // The path field must be the app's FillPathEditText, because executeBindings calls its
        // getAnswersList and setPathString.
        this.sendCardPath = (FillPathEditText) bindings[3];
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
        // Any other id returns false and changes nothing. A value that is not a SendCardViewModel
        // throws ClassCastException on the cast, and null clears the stored view model.
        if (151 == variableId) {
            mViewModel = (SendCardViewModel) variable;
            invalidateAll();
            return true;
        }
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
        // The path is set once, on the first binding with a view model.
        if (mViewModel != null && sendCardPath.getAnswersList().isEmpty()) {
            // A rebind after the path already holds answers, such as one caused by a second
            // setVariable, keeps those answers instead of resetting the path.
            sendCardPath.setPathString(mViewModel.cardContent());
        }
    }
}
