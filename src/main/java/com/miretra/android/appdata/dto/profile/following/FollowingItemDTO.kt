/*
 * Holds one row of a following list: the followed member and an optional call to action.
 */
package com.miretra.android.appdata.dto.profile.following

import com.miretra.android.appdata.dto.profile.Cta
import kotlinx.serialization.Serializable

/**
 * Both constructor fields default to null, so either may be missing from a decoded payload.
 */
@Serializable
data class FollowingItemDTO(
    val member: FollowingMemberDTO? = null,
    var cta: Cta? = null
    ) {
    // Serialized, but not part of equals/hashCode/toString/copy
    var adapterPosition: Int = -1
}
