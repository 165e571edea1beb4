/*
 * The same four metadata strings, none nullable, with the invite field in snake_case.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class RCFirebaseDeeplinkMetaDataModel(
    val descriptionText: String,
    val imgUrl: String,
    val title: String,
    val invite_friend_default_message: String
)
