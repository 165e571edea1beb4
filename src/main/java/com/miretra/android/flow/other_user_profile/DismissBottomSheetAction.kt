/*
 * Shared, stateless handler for a bottom sheet button whose only job is closing the sheet.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.utils.PositiveNegativeActionBottomSheet

/** (PositiveNegativeActionBottomSheet) -> Unit. Simply dismisses the bottom sheet. */
internal object DismissBottomSheetAction : (PositiveNegativeActionBottomSheet) -> Unit {
    override fun invoke(bottomsheet: PositiveNegativeActionBottomSheet) = bottomsheet.dismiss()
}
