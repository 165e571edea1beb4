/*
 * Holds one user's follower and following counts, each as a number and a string.
 */
package com.miretra.android.appdata.socket.model.response

data class FollowersFollowingCountSocketModel(
    val followersCount: Int,
    val followingCount: Int,
    val userId: String,
    val followerCountString: String,
    val followingCountString: String
)
