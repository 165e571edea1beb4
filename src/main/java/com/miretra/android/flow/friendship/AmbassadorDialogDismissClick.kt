/*
 * Click listener that only closes the given bottom dialog.
 */
package com.miretra.android.flow.friendship

import android.view.View

import com.miretra.android.dialog.CommonBottomDialog

internal class AmbassadorDialogDismissClick(private val dialog : CommonBottomDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
