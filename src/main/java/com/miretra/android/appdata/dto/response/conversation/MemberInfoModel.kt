/*
 * A plain class, not a data class, so two instances compare equal only when they are the same
 * object.
 */
package com.miretra.android.appdata.dto.response.conversation

class MemberInfoModel (
    val memberText: String,
    val memberTextPrefix: String
)
