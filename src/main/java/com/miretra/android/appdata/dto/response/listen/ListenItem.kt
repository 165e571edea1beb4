/*
 * Combines a member profile and two listen counters with two call-to-action entries, and compares
 * items only by the member's user id.
 */
package com.miretra.android.appdata.dto.response.listen

import com.miretra.android.lwcore.model.UserProfileModel

data class ListenItem(
    val member: Member,
    val cta1: Cta,
    val cta2: Cta
) {
    data class Member(
        val profile: UserProfileModel,
        val userId: String? = "",
        var listeningToUser: Int,
        val listenedByUser: Int
    )

    // Items are identified by the member's user id only
    override fun equals(other: Any?): Boolean {
        return member.userId == (other as ListenItem).member.userId
    }

    override fun hashCode(): Int {
        // A null user id hashes to zero and equals another null id, so all items without an id
        // count as the same item.
        return member.userId.hashCode()
    }

    enum class ListenType(val value: Int) {
        NO_ICON(0),
        FILLED_ICON(1),
        EMPTY_ICON(2)
    }
}
