/*
 * Group membership change: a group id and an action, plus optional member ids or local contacts.
 */
package com.miretra.android.appdata.dto.request.conversation

import com.miretra.android.reusables.model.LocalContactModel

data class AddRemoveUserGroupRequest(val groupId:String, val action:String, val members:Array<String>? = null, val contacts:Array<LocalContactModel>? = null)
