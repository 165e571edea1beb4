/*
 * Holds one user entry from a search result plus the mutable row state a list uses to show it:
 * selection, the action label, accept and reject button visibility and texts, loading state, and
 * the row's position within its section.
 */
package com.miretra.android.appdata.dto.response

import app.binding.LoadState
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.lwcore.model.UserProfileModel

data class SearchedUserData (
    val id : String,
    val profile: UserProfileModel,
    var isSelected: Boolean = false,
    var userType: Int = 0,
    var action: String = "add",
    var acceptVisible: Boolean = false,
    var acceptTextBefore: String = "",
    var acceptTextAfter: String = "",
    var rejectVisible: Boolean = false,
    @Transient var uiProgressState: LoadState = LoadState.DEFAULT,
    @Transient var searchChar:String? = null,
    var relationship: RelationshipCtaModel? = null,
    var isShowHorizontalLine: Boolean = true,
    val description: String? = null,
    val userId:String? = null,
    @Transient var isLastItem:Boolean=false,
    @Transient var currentItemPositionInSection:Int = 0,
    var isInvited: Boolean = false,
    val invitedAt: String? = null,
)
