/*
 * Maps the label picked in the other-user options sheet to the matching fragment action by its
 * text, ignoring the index; "Cancel" and any other label do nothing.
 */
package com.miretra.android.flow.friendship

import com.miretra.android.dialog.BottomListDialog

internal class BottomListItemSelection(
private val owner : BottomListOpenClick
) : BottomListDialog.b {
    override fun onSelectionListener(index: Int, message: String) {
        when (message) {
            "Report" -> owner.fragment.reportThisUser()
            "Block" -> owner.fragment.blockThisUser()
            "End Friendship" -> owner.fragment.unFriendUser()
            "Unblock" -> owner.fragment.unBlockThisUser()
        }
    }
}
