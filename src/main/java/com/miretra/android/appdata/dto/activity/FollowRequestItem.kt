/*
 * Pairs an optional FollowRequestMember with two optional Cta values for kotlinx serialization,
 * each defaulting to null.
 */
package com.miretra.android.appdata.dto.activity

import com.miretra.android.appdata.dto.profile.Cta
import kotlinx.serialization.Serializable

@Serializable
data class FollowRequestItem(
    val member: FollowRequestMember? = null,
    var cta1: Cta? = null,
    var cta2: Cta? = null
)
