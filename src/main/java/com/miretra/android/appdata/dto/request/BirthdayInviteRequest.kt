/*
 * Carries a birthday invite from a sender, with the link and the birthday user's id and name;
 * every field is required.
 */
package com.miretra.android.appdata.dto.request

data class BirthdayInviteRequest(
    val type: String,
    val senderUserId: String,
    val link: String,
    val birthdayUserId: String,
    val birthdayUserName: String,
    val user_id: String
)
