/*
 * Click listener that dismisses its CommonDialog on any click; the clicked view is ignored.
 */
package com.miretra.android.flow.path

import android.view.View

import com.miretra.android.dialog.CommonDialog

/**
 * Common dialog's dismiss listener.
 */
private class CommonDialogDismissListener(private val dialog: CommonDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
