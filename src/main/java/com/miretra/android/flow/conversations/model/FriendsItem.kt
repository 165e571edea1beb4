/*
 * Friend entry joining a required profile to an optional phone contact, email and remind flag.
 */
package com.miretra.android.flow.conversations.model

import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.ui.common.state.UiProgressState

/**
 * uiProgressState is mutable and its field is JVM-transient, yet equals, hashCode and copy still
 * include it.
 */
data class FriendsItem (
    val remindStatus: Boolean? = false,
    val phone: ContactsModel? = null,
    val profile: UserProfileModel,
    val userId: String = "",
    val email: String? = null,
    @Transient
    var uiProgressState: UiProgressState = UiProgressState.DEFAULT
)
