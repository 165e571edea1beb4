/*
 * Taggable user entry that wraps member detail made of a profile and a user id.
 */
package com.miretra.android.lwcore.model

data class TaggableUserModel(
    val member: MemberDetail
) {
    data class MemberDetail(
        val profile: UserProfileModel,
        val userId: String
    )
}
