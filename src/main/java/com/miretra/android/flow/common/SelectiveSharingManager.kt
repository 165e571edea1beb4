package com.miretra.android.flow.common

import androidx.lifecycle.MutableLiveData
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.utils.SharingOption

/**
 * Who the post being written is shared with: all friends, public, all friends but the hidden ones,
 * or the selected groups. The share-option sheets change it, the fill screen observes it, and the
 * last choice is kept in AppPrefs so loadSharingState brings it back for the next post.
 */
class SelectiveSharingManager {
    /** The SharingOption title in force. */
    val selectedSharingOption = MutableLiveData<String>()

    /** Friends the post is hidden from. */
    val selectedFriends = MutableLiveData<List<String>>()

    /** Groups the post is shared to. */
    val selectedGroups = MutableLiveData<ArrayList<String>>()

    val selectiveShareEnabled = MutableLiveData<Boolean>()

    fun loadSharingState() {
        selectedSharingOption.value = AppPrefs.getString(SHARE_OPTION_KEY).ifEmpty { SharingOption.FRIENDS.title }
        selectedFriends.value = AppPrefs.promptShareFriendsHidden ?: emptyList()
        selectedGroups.value = ArrayList(AppPrefs.promptSharedToGroups ?: emptyList())
        selectiveShareEnabled.value = true
    }

    fun updateSharingOption(option: SharingOption) {
        AppPrefs.put(SHARE_OPTION_KEY, option.title)
        selectedSharingOption.value = option.title
    }

    fun updateHiddenUsers(userIds: List<String>) {
        AppPrefs.promptShareFriendsHidden = userIds
        selectedFriends.value = userIds
        updateSharingOption(if (userIds.isEmpty()) SharingOption.FRIENDS else SharingOption.HIDE_FROM)
    }

    fun updateSelectedGroups(groupIds: List<String>) {
        AppPrefs.promptSharedToGroups = groupIds
        selectedGroups.value = ArrayList(groupIds)
        updateSharingOption(if (groupIds.isEmpty()) SharingOption.FRIENDS else SharingOption.GROUPS)
    }

    /** The groups listed in the groups sheet, before Done picks the option. */
    fun setSelectedGroupIds(groupIds: List<String>) {
        selectedGroups.value = ArrayList(groupIds)
    }

    private companion object {
        const val SHARE_OPTION_KEY = "selective_share_option"
    }
}
