/*
 * Opens the options sheet on another user's profile. The labels come from the fragment's current
 * relationship status, and the selection handler gets this listener so it can reach the fragment.
 */
package com.miretra.android.flow.friendship

import android.view.View

internal class BottomListOpenClick(
val fragment: ShowOtherUserProfileFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val options : Array<String> =
            when {
                // Resulting labels: "blocked" gives Unblock and Cancel; "friends" gives Block, End
                // Friendship and Cancel; any other status gives Block and Cancel.
                fragment.newGoingToRelationshipStatus == "blocked" ->{
                    when {
                        fragment.newGoingToRelationshipStatus == "friends" -> arrayOf("Unblock", "End Friendship", "Cancel")
                        else -> arrayOf("Unblock", "Cancel")
                    }
                }
                else -> {
                    when {
                        fragment.newGoingToRelationshipStatus == "friends" -> arrayOf("Block", "End Friendship", "Cancel")
                        else -> arrayOf("Block", "Cancel")
                    }
                }
            }
        // These labels must match the strings that BottomListItemSelection switches on, or a pick
        // does nothing.
        fragment.showBottomListDialogForOtherUser(options,fragment.childFragmentManager,BottomListItemSelection(this))
    }
}
