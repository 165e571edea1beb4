/*
 * A stateless singleton callback for actions on a removed post. It takes an index, the removed
 * item and the action chosen. Only the UNDO action has an effect, showing a global toast, and
 * every other action does nothing.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import app.binding.showGlobalToast
import com.miretra.android.flow.clubs.model.JalnoRaRemoved
import app.club.ui.PostRemovedViewHolder

internal object PostRemovedUndoHandler : (Int, JalnoRaRemoved, PostRemovedViewHolder.PostRemovedAction) -> Unit {

    fun handleAction(index: Int, postRemovedItem: JalnoRaRemoved, postAction: PostRemovedViewHolder.PostRemovedAction) {
        when (postAction) {
            PostRemovedViewHolder.PostRemovedAction.UNDO -> {
                showGlobalToast("undo handled")
            }
            else -> {}
        }
    }

    /**
     * Implementing the function type lets this object be passed wherever such a three-argument
     * callback is expected; it delegates straight to handleAction.
     */
    override fun invoke(p1: Int, p2: JalnoRaRemoved, p3: PostRemovedViewHolder.PostRemovedAction) {
        handleAction(p1, p2, p3)
    }
}
