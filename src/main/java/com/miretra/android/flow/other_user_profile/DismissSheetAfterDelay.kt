/*
 * Waits five seconds, then dismisses the bottom sheet only if it is still visible.
 */
package com.miretra.android.flow.other_user_profile

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay

internal suspend fun BottomSheetDialogFragment.dismissSheetAfterDelay() {
    delay(5000)
    if (isVisible)
        dismiss()
}
