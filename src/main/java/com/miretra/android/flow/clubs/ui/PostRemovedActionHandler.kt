/*
 * Handles actions from a removed-post row: UNDO only shows a global toast, and every other action
 * is ignored, as are the position and removed item.
 */
package com.miretra.android.flow.clubs.ui

import app.binding.showGlobalToast
import app.club.ui.PostRemovedViewHolder
import com.miretra.android.flow.clubs.model.JalnoRaRemoved

internal object PostRemovedActionHandler : (Int, JalnoRaRemoved, PostRemovedViewHolder.PostRemovedAction) -> Unit {
    override fun invoke(
        position: Int,
        postRemovedItem: JalnoRaRemoved,
        postAction: PostRemovedViewHolder.PostRemovedAction,
    ) {
        when (postAction) {
            PostRemovedViewHolder.PostRemovedAction.UNDO -> showGlobalToast("undo handled")
            else -> {}
        }
    }
}
