/*
 * Describes a conversation participant: optional identity and contact fields, mutable admin,
 * removal and reminder flags, and per-item category and progress state.
 */
package com.miretra.android.appdata.dto.response.conversation

import app.binding.ContactCategory
import com.miretra.android.ui.common.state.UiProgressState
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class ConUser(
    val userId: String? = null,
    val profile: UserProfileModel? = null,
    val number: String? = null,
    val email: String? = null,
    val local_contact_name: String? = null,
    val phone: ContactsModel? = null,
    var isRemovedAllowed: Boolean = false,
    var isReminded: Boolean = false,
    var isAdmin: Boolean = false,
    @Transient
    var type: ContactCategory? = null,
    @Transient
    var uiProgressState: UiProgressState = UiProgressState.DEFAULT,
)
