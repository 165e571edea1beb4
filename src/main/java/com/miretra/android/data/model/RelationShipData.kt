/*
 * @Parcelize generates the Parcelable read and write code for this relationship record, so fields
 * can change without hand-written parcel steps.
 */
package com.miretra.android.data.model

import android.os.Parcelable
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.parcelize.Parcelize

/**
 * relationshipCurrentStatus has no default, so every constructor call must pass it, even as null.
 */
@Parcelize
data class RelationShipData (
    var relationshipId: String?=null,
    var phone: ContactsModel?=null,
    var paths_together: Int?=null,
    var relationshipAt:String?=null,
    var userId:String?=null,
    var remind:Boolean?=null,
    var profile: UserProfileModel?=null,
    var relationshipCurrentStatus:String?
) : Parcelable
