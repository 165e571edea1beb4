/*
 * Pairs a GroupInfoModel with two boolean flags used for group creation.
 */
package com.miretra.android.appdata.dto.response.group

data class CreateGroupModel(
    val groupInfoModel: GroupInfoModel,
    val isInviteViaGroupLink: Boolean,
    val isCreateGroupWithNLWUsers: Boolean
)
