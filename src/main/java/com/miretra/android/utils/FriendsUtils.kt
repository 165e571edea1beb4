package com.miretra.android.utils

import com.miretra.android.repository.LWFriendsRepo

object FriendsUtils {
    /** The signed-in user's friends stored on the device: user id to name. */
    @JvmStatic
    fun getLwFriendsMap(repo: LWFriendsRepo): HashMap<String, String> =
        repo.getLWFriends().associateTo(HashMap()) { it.userId to it.name.orEmpty() }
}
