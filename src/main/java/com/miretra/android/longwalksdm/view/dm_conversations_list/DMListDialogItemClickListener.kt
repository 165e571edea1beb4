package com.miretra.android.longwalksdm.view.dm_conversations_list

/**
 * A DMListDialog item tap by its 0-based position in the dialog's list (the chat screen's
 * three-dot menu: 0 mute toggle, 1 block or unblock, 2 report).
 */
interface DMListDialogItemClickListener {
    fun onItemClick(position: Int)
}
