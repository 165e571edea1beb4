/*
 * Shared base for fill-path dialog fragments: it applies dialog_theme in onCreate, leaves init and
 * setUpListeners empty for subclasses, and keeps one flag that subclasses set and read about
 * whether the custom shared user list changed.
 */
package com.miretra.android.flow.path;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.BaseViewModel;
import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.R;

import org.koin.core.KoinComponent;

public class BaseFillPathFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends LWBaseDialogFragment<VM, DB> implements KoinComponent {
    private boolean isCustomSharedAllUserListChanged = false;

    @Override
    public void init() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, and it is set in onCreate so it takes effect
        // before the dialog is built.
        setStyle(0, R.style.dialog_theme);
    }

    @Override
    public void setUpListeners() {
    }

    protected final boolean isCustomSharedAllUserListChanged() {
        return isCustomSharedAllUserListChanged;
    }

    protected final void setCustomSharedAllUserListChanged(boolean customSharedAllUserListChanged) {
        isCustomSharedAllUserListChanged = customSharedAllUserListChanged;
    }
}
