/*
 * Closes whichever positive/negative action bottom sheet it is handed by calling dismiss on it,
 * with no other side effects.
 */
package com.miretra.android.flow.home.ui

import com.miretra.android.utils.PositiveNegativeActionBottomSheet

/** Dismisses the given bottom sheet. */
internal object BottomSheetDismisser : (PositiveNegativeActionBottomSheet) -> Unit {
    override fun invoke(bottomsheet: PositiveNegativeActionBottomSheet) {
        bottomsheet.dismiss()
    }
}
