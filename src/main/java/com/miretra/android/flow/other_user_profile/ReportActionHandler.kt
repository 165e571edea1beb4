/*
 * Runs when the block/report confirmation is accepted. It closes the sheet, tracks a block click
 * event, then shows the fragment's loader and starts blocking the user.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import app.events.BlockUserClickedEvent
import app.binding.AppUtils

/**
 * (PositiveNegativeActionBottomSheet) -> Unit. Block/report confirmation handler.
 */
internal class ReportActionHandler(
    private val action: String,
    private val fragment: OtherUserDetailsFragment,
) : (PositiveNegativeActionBottomSheet) -> Unit {

    override fun invoke(bottomsheet: PositiveNegativeActionBottomSheet) {
        bottomsheet.dismiss()
        // The report action logs the chosen category and subcategory, or "NA" for either when
        // null, plus the feedback flag.
        if (action == fragment.REPORT) {
            BlockUserClickedEvent(
                fragment.getRelation(), AppUtils.getCurrentUserId(), fragment.userId, fragment.getNavigatedFrom(),
                fragment.mSelectedCategory ?: "NA", fragment.mSelectedSubCategory ?: "NA", fragment.isFeedbackEntered, action
            ).track()
        } else {
            // Any other action logs "NA", "NA" and false in place of the report details.
            BlockUserClickedEvent(fragment.getRelation(), AppUtils.getCurrentUserId(), fragment.userId, fragment.getNavigatedFrom(), "NA", "NA", false, action).track()
        }
        // Both branches reach here, so blocking follows every confirmation.
        fragment.setLoader()
        fragment.blockUserAfterReporting()
    }
}
