/*
 * Converts a CometChat User into a DMUserModel, using its avatar as the profile image and taking
 * metadata from CometChatUtils.
 */
package com.miretra.android.longwalksdm.domain.model

import com.cometchat.pro.models.User
import app.chat3.CometChatUtils

fun User.toLWChatUserModel(): DMUserModel {
    return DMUserModel(
        uid = this.uid,
        name = this.name,
        profileImage = this.avatar,
        metadata = CometChatUtils.getMetaData(this),
    )
}
