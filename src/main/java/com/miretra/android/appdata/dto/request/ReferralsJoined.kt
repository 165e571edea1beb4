package com.miretra.android.appdata.dto.request

import app.binding.AppUtils

/**
 * Only type is required. user_id falls back to AppUtils.getUserId(), evaluated anew for
 * every instance built without it; an explicit null leaves it out of the JSON.
 */
data class  ReferralsJoined(
        val type: String,
        val senderUserId: String? = null,
        val referredAt: Long? = null,
        val groupId:String? = null,
        val groupTitle:String? = null,
        val groupName:String? = null,
        val hostId:String? = null,
        val conversationGroupId:String? = null,
        val packName:String? = null,
        val packId:String? = null,
        val user_id: String? = AppUtils.getUserId(),
        val link:String? = null,
        val clubId:String? = null,
        val clubAutoJoin:Boolean? = null
)
