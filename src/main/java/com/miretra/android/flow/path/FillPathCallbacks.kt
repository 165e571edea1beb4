package com.miretra.android.flow.path

/**
 * The journal screen's answers to the share-option sheet (ShareOptionSelectionBottomDialog.setPathListener):
 * who the entry is shared with.
 */
interface FillPathCallbacks {
    fun onAllFriendSelected()
    fun onHideFromFriendSelected(loadSavedGroup: Boolean)
    fun onPublicSelected()
    fun onGroupsSelected(selectedGroup: List<String>)
}
