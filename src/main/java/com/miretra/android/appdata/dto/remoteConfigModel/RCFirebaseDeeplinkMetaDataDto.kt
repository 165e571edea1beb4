/*
 * Holds four nullable metadata strings; @SerializedName binds inviteFriendDefaultMessage to the
 * invite_friend_default_message JSON key.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

import com.google.gson.annotations.SerializedName

data class RCFirebaseDeeplinkMetaDataDto(
    val descriptionText: String?,
    val imgUrl: String?,
    val title: String?,
    @SerializedName("invite_friend_default_message")
    val inviteFriendDefaultMessage: String?,
)
