/*
 * Serializable followers payload: label text, an optional Follower list and a mutual-follower
 * count, with defaults for absent fields.
 */
package com.miretra.android.appdata.dto.profile

import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.serialization.Serializable

@Serializable
data class FollowersReponseDTO(
    val followedByString : String?="",
    val followersProfiles : List<Follower>?=null,
    val mutualFollowersCount : Int?=0
) {
    /**
     * Only cta has no default, so decoding a Follower fails when the input lacks it.
     */
    @Serializable
    data class Follower(
        val profile: UserProfileModel?=null,
        val userId: String?="",
        val cta : Cta
    ) {
        // Serialized, but kept out of equals, hashCode, toString and copy
        var isPlaceHolder : Boolean = false
    }
}
