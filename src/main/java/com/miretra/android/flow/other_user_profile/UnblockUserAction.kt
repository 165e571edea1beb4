/*
 * Confirmation handler for the unblock sheet. It unblocks only when the relationship data's
 * call-to-action type matches the unblock action.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import app.binding.FollowAction as BlockAction

/** (PositiveNegativeActionBottomSheet) -> Unit. Unblock user confirmation handler. */
internal class UnblockUserAction(
    private val data: ActionOnRelationshipModel.Result.Data,
    private val fragment: OtherUserDetailsFragment,
) : (PositiveNegativeActionBottomSheet) -> Unit {

    override fun invoke(bottomsheet: PositiveNegativeActionBottomSheet) {
        // A null cta or any other type skips the loader and unblock.
        if (data.cta?.type == BlockAction.UN_BLOCK_CAP_INIT.action) {
            fragment.setLoader()
            fragment.unBlockThisUser()
        }
        // The sheet closes in every case, after any unblock call has been started.
        bottomsheet.dismiss()
    }
}
