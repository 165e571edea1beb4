/*
 * Shows an alert dialog from the fragment_dialog_fill_path_alert layout with three actions:
 * tv_try, tv_cancel and the img_close icon. Each action uses a listener that the host sets
 * beforehand through the matching setter. The listeners are copied onto the views once, in
 * onActivityCreated, so a setter called later does not change the dialog already shown.
 */
package com.miretra.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FillPathAlertDialog extends LWMasterDialogFragment {
    private View.OnClickListener dialogHandlerListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener dismissListener;

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Any listener field may still be null here, which leaves that view with no click action.
        super.onActivityCreated(bundle);
        ((TextView) this.getView().findViewById(ViewIds.tv_try)).setOnClickListener(this.dialogHandlerListener);
        ((TextView) this.getView().findViewById(ViewIds.tv_cancel)).setOnClickListener(this.cancelListener);
        ((ImageView) this.getView().findViewById(ViewIds.img_close)).setOnClickListener(this.dismissListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_dialog_fill_path_alert, container);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ill_path_alert,container)");
        return view;
    }

    /**
     * Adds nothing beyond super. Unlike the other dialogs here, this one sets no window size or
     * background.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setHandlerListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dialogHandlerListener = listener;
    }

    public final void setCancelListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cancelListener = listener;
    }

    public final void setDismissListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
    }
}
