/*
 * Styles a material bottom sheet when its dialog is shown: it gives the design_bottom_sheet
 * container a rounded-top background and opens it fully expanded. skipCollapsed together with
 * hideable makes a downward swipe hide the sheet rather than stop at a collapsed height.
 */
package com.miretra.android.flow.home.ui

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R

internal class BottomSheetShowListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The lookup happens in onShow, once the dialog's views exist.
        val bottomSheet =
            dialog
                .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.top_corner_rounded_28dp)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSkipCollapsed(true)
        behavior.setHideable(true)
    }
}
