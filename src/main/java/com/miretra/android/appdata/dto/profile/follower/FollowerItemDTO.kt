/*
 * Serializable follower entry holding an optional member and a reassignable Cta.
 */
package com.miretra.android.appdata.dto.profile.follower

import com.miretra.android.appdata.dto.profile.Cta
import kotlinx.serialization.Serializable

@Serializable
data class FollowerItemDTO(
    val member: FollowerMemberDTO? = null,
    var cta: Cta? = null
) {
    // Serialized, but not part of equals/hashCode/toString/copy
    var adapterPosition: Int = -1
}
