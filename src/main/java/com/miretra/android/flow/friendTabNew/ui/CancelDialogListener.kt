/*
 * Click listener that dismisses the CommonDialog it was built with, set as that dialog's cancel
 * action.
 */
package com.miretra.android.flow.friendTabNew.ui

import android.view.View
import com.miretra.android.lwcommonui.view.CommonDialog

internal class CancelDialogListener(private val dialog: CommonDialog): View.OnClickListener {
    override fun onClick(view: View?) {
        this.dialog.dismiss()
    }
}
