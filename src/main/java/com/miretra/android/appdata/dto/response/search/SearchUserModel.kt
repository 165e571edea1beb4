/*
 * Describes one user in a search result, as mapped by Gson from JSON fields, plus local fields
 * that track list display and progress state.
 */
package com.miretra.android.appdata.dto.response.search

import app.binding.ContactSourceType
import com.miretra.android.ui.common.state.UiProgressState
import com.google.gson.annotations.SerializedName
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Gson skips fields marked transient, so type and uiProgressState keep their defaults after
 * parsing; relationship and following bind to JSON keys matching their property names.
 */
data class SearchUserModel(
    @SerializedName("profile")
    val profile: UserProfileModel,

    @SerializedName("userId")
    val userId: String,

    var relationship: RelationshipCtaModel? = null,

    val following: Boolean,

    @Transient
    var type: ContactSourceType? = null,

    @Transient
    var uiProgressState: UiProgressState = UiProgressState.DEFAULT,

    @SerializedName("description")
    val description: String? = null
)
