/*
 * Extends AnsweredBy with remind, contact, category and upload-state fields, forwarding userId and
 * profile with an empty displayText.
 */
package com.miretra.android.lwcore.model

import app.image.FriendCategory
import app.image.UploadStatus

class AnswerByWithRemindStatus(
    var remindStatus: Boolean = false,
    userId: String,
    profile: UserProfileModel,
    val email: String? = "",
    val phone: ContactsModel?,
    var type: FriendCategory = FriendCategory.FRIEND,

    @Transient
    var uiProgressState: UploadStatus = UploadStatus.DEFAULT
) : AnsweredBy(
    userId = userId,
    profile = profile,
    displayText = ""
)
