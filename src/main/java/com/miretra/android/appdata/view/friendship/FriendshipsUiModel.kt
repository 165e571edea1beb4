package com.miretra.android.appdata.view.friendship

/**
 * Holds only constants; the class has no instance state.
 */
class FriendshipsUiModel {
    companion object {
        const val MIRETRA_CONTACT = "miretra_contact"
        const val PENDING_RELATION = "pending_relation"
    }
}
