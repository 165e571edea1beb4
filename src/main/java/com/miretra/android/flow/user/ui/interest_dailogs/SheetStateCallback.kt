/*
 * Shifts the sheet's vertical offset when BottomSheetBehavior changes state: back to 0 while
 * settling, 20 px down once expanded, and 20 px up once collapsed, the last two over 200 ms. Other
 * states and slide progress leave the offset unchanged.
 */
package com.miretra.android.flow.user.ui.interest_dailogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            bottomSheet.animate().translationY(0f)
        }

        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.animate().setDuration(200).translationY(20f)
        }

        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.animate().setDuration(200).translationY(-20f)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // noop
    }
}
