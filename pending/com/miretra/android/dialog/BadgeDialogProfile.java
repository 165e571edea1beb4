/*
 * Shows a dialog built from the list_common_dialog layout that the user cannot cancel, so the only
 * way onward is the tv_handler view. The host supplies that view's click listener through
 * setHandlerListener. The listener must be set before onActivityCreated, where initUI reads it
 * once. On each resume, onResume sizes the window to the info_popup_width dimension and makes its
 * background transparent.
 */
package com.miretra.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.databinding.ListCommonDialogBinding;

import k.h0.d.l_2;

public final class BadgeDialogProfile extends LWMasterDialogFragment {
    private View.OnClickListener dialogHandlerListener;

    /**
     * Back presses and outside taps no longer close the dialog. The stored listener is copied onto
     * tv_handler, so a null listener leaves that view with no click action.
     */
    private final void initUI() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        ((TextView) getView().findViewById(ViewIds.tv_handler)).setOnClickListener(this.dialogHandlerListener);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.initUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.g(inflater, "inflater");
        ViewDataBinding binding = (ListCommonDialogBinding) DataBindingUtil.inflate(inflater, R.layout.list_common_dialog, container, false);
        l_2.c(binding, "binding");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the size is applied again whenever the window is shown.
        // The -2 is WRAP_CONTENT, so the height follows the content.
        int dialogWidth = this.getResources().getDimensionPixelSize(R.dimen.info_popup_width);
        Dialog dialogPopup = this.getDialog();
        Window window = dialogPopup != null ? dialogPopup.getWindow() : null;
        // If the dialog or its window is missing, the code calls l_2.p() and then throws null,
        // which Java raises as a NullPointerException.
        if (window == null) {
            l_2.p();
            throw (RuntimeException) null;
        } else {
            window.setLayout(dialogWidth, -2);
            Dialog dialog = this.getDialog();
            Window dialogWindow = dialog != null ? dialog.getWindow() : null;
            if (dialogWindow == null) {
                l_2.p();
                throw (RuntimeException) null;
            } else {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public final void setHandlerListener(View.OnClickListener listener) {
        l_2.g(listener, "listener");
        this.dialogHandlerListener = listener;
    }
}
