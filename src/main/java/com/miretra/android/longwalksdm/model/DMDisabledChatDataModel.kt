/*
 * Groups five optional DialogText entries, one per named case; any may be null, so readers must
 * handle each one being absent.
 */
package com.miretra.android.longwalksdm.model

data class DMDisabledChatDataModel(
    val deletedUser: DialogText?,
    val dmToggleOff: DialogText?,
    val dmToggleOffByMiretra: DialogText?,
    val declinedByOther: DialogText?,
    val unfollow: DialogText?
)
