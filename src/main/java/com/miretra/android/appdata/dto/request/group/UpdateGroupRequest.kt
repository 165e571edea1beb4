package com.miretra.android.appdata.dto.request.group

// GROUP
data class UpdateGroupRequest(
      val members : List<String>?,
      val invitedNLW : List<InvitedNLWGroup>? = null,
      val name : String? = null,
      val profileImageURL : String? = null,
      val groupId : String
)
